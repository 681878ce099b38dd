package com.norlefen.wgt.core.service

import dagger.hilt.android.AndroidEntryPoint

/** The tunnel service of the VPN and lock-down modes. */
@AndroidEntryPoint(BaseTunnelForegroundService::class)
class VpnForegroundService : Hilt_VpnForegroundService()
