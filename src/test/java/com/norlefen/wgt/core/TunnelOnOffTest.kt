package com.norlefen.wgt.core

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norlefen.wgt.R
import com.norlefen.wgt.WireGuardAutoTunnel
import com.norlefen.wgt.core.broadcast.NotificationActionReceiver
import com.norlefen.wgt.core.notification.NotificationManager
import com.norlefen.wgt.core.service.VpnForegroundService
import com.norlefen.wgt.core.tunnel.TunnelState
import com.norlefen.wgt.core.tunnel.UserspaceTunnel
import com.norlefen.wgt.data.entity.ProxySettings
import com.norlefen.wgt.data.entity.Settings
import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.ProxySettingsRepository
import com.wireguard.crypto.KeyPair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.amnezia.awg.backend.GoBackend
import org.amnezia.awg.backend.Proxy
import org.amnezia.awg.backend.Tunnel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/** Turning a tunnel on and off through TunnelManager, its foreground service and the notification's stop button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireGuardAutoTunnel::class)
class TunnelOnOffTest {
    private val app: WireGuardAutoTunnel = ApplicationProvider.getApplicationContext()

    /** The user has granted the VPN permission (VpnService.prepare gives no intent to ask for it). */
    @Before
    fun grantVpnPermission() {
        ShadowVpnService.setPrepareResult(null)
    }

    private fun saveTunnel(name: String): TunnelConfig =
        runBlocking {
            app.tunnelsRepository.save(TunnelConfig(name = name, wgQuick = quickConfig()))
            app.tunnelsRepository.getByName(name)!!
        }

    /** Class names of the services stopped since the last call. */
    private fun stoppedServices(): List<String> =
        generateSequence { shadowOf(app).nextStoppedService }.map { it.component!!.className }.toList()

    private fun setAppMode(appMode: AppMode) =
        runBlocking { app.settingsRepository.save(app.settingsRepository.getSettings().copy(appMode = appMode)) }

    @Test
    fun `a tunnel turned on in VPN mode is up and active, and its notification's stop button takes it down`() {
        val tunnel = saveTunnel("home")
        val manager = app.tunnelManager

        assertTrue(runBlocking { manager.startTunnel(tunnel) }.isSuccess)
        assertEquals(mapOf(tunnel.id to TunnelState.UP), manager.activeTunnels.value)
        assertTrue(runBlocking { app.tunnelsRepository.getById(tunnel.id)!!.isActive })
        assertEquals(VpnForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        stoppedServices()

        // The service the manager started shows the tunnel notification with a stop button.
        val service = Robolectric.buildService(VpnForegroundService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(NotificationManager.VPN_NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        assertEquals(app.getString(R.string.tunnel_running), notification.extras.getString(Notification.EXTRA_TITLE))
        val stop = notification.actions.single()
        assertEquals(app.getString(R.string.stop), stop.title.toString())

        // The button's broadcast, delivered to the receiver, takes the tunnel down.
        val stopIntent = shadowOf(stop.actionIntent).savedIntent
        app.registerReceiver(NotificationActionReceiver(), IntentFilter(stopIntent.action), Context.RECEIVER_NOT_EXPORTED)
        app.sendBroadcast(Intent(stopIntent.action).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { withTimeout(TIMEOUT) { manager.activeTunnels.first { it.isEmpty() } } }
        assertFalse(runBlocking { app.tunnelsRepository.getById(tunnel.id)!!.isActive })
        assertTrue(VpnForegroundService::class.java.name in stoppedServices())
    }

    @Test
    fun `without multi-tunnel, turning on a second tunnel takes the first down`() {
        val first = saveTunnel("home")
        val second = saveTunnel("office")
        val manager = app.tunnelManager

        assertTrue(runBlocking { manager.startTunnel(first) }.isSuccess)
        assertTrue(runBlocking { manager.startTunnel(second) }.isSuccess)
        assertEquals(mapOf(second.id to TunnelState.UP), manager.activeTunnels.value)
        assertEquals(listOf(second.id), runBlocking { app.tunnelsRepository.getActive() }.map { it.id })

        assertTrue(runBlocking { manager.stopTunnel(second) }.isSuccess)
        assertEquals(emptyMap<Int, TunnelState>(), manager.activeTunnels.value)
    }

    @Test
    fun `a failing backend (kernel mode without a usable root) is reported and the tunnel stays off`() {
        setAppMode(AppMode.KERNEL)
        val tunnel = saveTunnel("home")

        val result = runBlocking { app.tunnelManager.startTunnel(tunnel) }

        assertTrue(result.isFailure)
        assertEquals(emptyMap<Int, TunnelState>(), app.tunnelManager.activeTunnels.value)
        assertFalse(runBlocking { app.tunnelsRepository.getById(tunnel.id)!!.isActive })
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun `in proxy mode the proxy backend gets the enabled proxies of the proxy settings`() {
        val settings = FakeSettings(Settings(appMode = AppMode.PROXY))
        val proxySettings = FakeProxySettings(ProxySettings(socks5ProxyEnabled = true, username = "me", password = "pw"))
        val backend = GoBackend(app, proxy = true)
        val provider = UserspaceTunnel(CoroutineScope(Dispatchers.Default), proxySettings, settings, backend)
        val tunnel = TunnelConfig(id = 1, name = "home", wgQuick = quickConfig())

        runBlocking { provider.startTunnel(tunnel) }

        assertEquals(setOf("home"), runBlocking { provider.getRunningTunnelNames() })
        assertEquals(
            listOf(Proxy(Proxy.Type.SOCKS5, ProxySettings.DEFAULT_SOCKS_BIND_ADDRESS, "me", "pw")),
            backend.getProxies(NamedTunnel("home")),
        )
        runBlocking { provider.stopTunnel(tunnel) }
        assertEquals(emptySet<String>(), runBlocking { provider.getRunningTunnelNames() })
    }

    private class NamedTunnel(private val tunnelName: String) : Tunnel {
        override fun getName() = tunnelName

        override fun onStateChange(newState: Tunnel.State) = Unit
    }

    private class FakeSettings(settings: Settings) : GeneralSettingRepository {
        override val flow = MutableStateFlow(settings)

        override suspend fun getSettings() = flow.value

        override suspend fun save(settings: Settings) {
            flow.value = settings
        }

        override suspend fun updateAutoTunnelEnabled(enabled: Boolean) {
            flow.value = flow.value.copy(isAutoTunnelEnabled = enabled)
        }
    }

    private class FakeProxySettings(proxySettings: ProxySettings) : ProxySettingsRepository {
        override val flow = MutableStateFlow(proxySettings)

        override suspend fun get() = flow.value

        override suspend fun upsert(proxySettings: ProxySettings) {
            flow.value = proxySettings
        }
    }

    private companion object {
        const val TIMEOUT = 5_000L

        fun quickConfig(): String =
            """
            [Interface]
            PrivateKey = ${KeyPair().privateKey.toBase64()}
            Address = 10.8.0.2/32

            [Peer]
            PublicKey = ${KeyPair().publicKey.toBase64()}
            AllowedIPs = 0.0.0.0/0
            Endpoint = 127.0.0.1:51820
            """.trimIndent()
    }
}
