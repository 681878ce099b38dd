package com.norlefen.wgt.core.service

import dagger.hilt.android.AndroidEntryPoint

/** The tunnel service of the kernel and proxy modes. */
@AndroidEntryPoint(BaseTunnelForegroundService::class)
class TunnelForegroundService : Hilt_TunnelForegroundService()
