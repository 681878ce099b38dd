package com.norlefen.wgt.core.service

import android.content.Context
import android.content.Intent
import com.norlefen.wgt.core.service.autotunnel.AutoTunnelService
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.di.ApplicationScope
import com.norlefen.wgt.di.IoDispatcher
import com.norlefen.wgt.di.MainDispatcher
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Starts and stops the app's foreground services. */
class ServiceManager @Inject constructor(
    @ApplicationContext private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val settingsRepository: GeneralSettingRepository,
) {
    /**
     * Starts the service that runs while a tunnel is up: VpnForegroundService in VPN and lock-down
     * modes, TunnelForegroundService in the others (and stops the other one, left from another mode).
     */
    suspend fun startTunnelForegroundService() {
        // The when covers every AppMode with no else branch, so a new mode will not compile until
        // it is placed here.
        val (service, other) =
            when (settingsRepository.getSettings().appMode) {
                AppMode.VPN, AppMode.LOCK_DOWN -> VpnForegroundService::class.java to TunnelForegroundService::class.java
                AppMode.KERNEL, AppMode.PROXY -> TunnelForegroundService::class.java to VpnForegroundService::class.java
            }
        // Both services post under VPN_NOTIFICATION_ID, so the one left from another mode is
        // stopped first. Stopping a service that is not running does nothing.
        context.stopService(Intent(context, other))
        // The started service must call startForeground soon; BaseTunnelForegroundService does so
        // in onStartCommand.
        context.startForegroundService(Intent(context, service))
    }

    /** Stops the service that runs while a tunnel is up, whichever of the two it is. */
    fun stopTunnelForegroundService() {
        // Both are stopped because the mode may have changed since the start. Only one of the two
        // can be running.
        context.stopService(Intent(context, VpnForegroundService::class.java))
        context.stopService(Intent(context, TunnelForegroundService::class.java))
    }

    /** Whether AutoTunnelService runs; the service sets it as it is created and destroyed. */
    val autoTunnelActive = MutableStateFlow(false)

    /** Turns auto-tunnelling on: saves Settings.isAutoTunnelEnabled and starts AutoTunnelService. */
    suspend fun startAutoTunnel() {
        // The setting is saved before the start, because AutoTunnelService stops itself when it
        // reads isAutoTunnelEnabled as false.
        settingsRepository.updateAutoTunnelEnabled(true)
        startAutoTunnelService()
    }

    /** Turns auto-tunnelling off: saves Settings.isAutoTunnelEnabled and stops AutoTunnelService. */
    suspend fun stopAutoTunnel() {
        // Saved first as well, so a service started after this call stops itself on reading the
        // setting.
        settingsRepository.updateAutoTunnelEnabled(false)
        stopAutoTunnelService()
    }

    /**
     * The setting is left as it is. If it is off, the service stops itself once the settings flow
     * emits.
     */
    fun startAutoTunnelService() {
        context.startForegroundService(Intent(context, AutoTunnelService::class.java))
    }

    fun stopAutoTunnelService() {
        context.stopService(Intent(context, AutoTunnelService::class.java))
    }
}
