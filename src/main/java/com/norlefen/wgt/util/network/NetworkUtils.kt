package com.norlefen.wgt.util.network

import kotlinx.coroutines.CoroutineDispatcher

class NetworkUtils(
    private val ioDispatcher: CoroutineDispatcher,
)
