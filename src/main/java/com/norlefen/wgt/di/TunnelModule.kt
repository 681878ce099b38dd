/*
 * Builds the app-wide tunnel graph for Hilt's singleton component. It sets up two separate root
 * shells, the kernel WireGuard backend, two AmneziaWG Go backends (plain and proxy) and a
 * TunnelProvider around each backend. TunnelManager receives all three providers with
 * ServiceManager and the repositories, and TunnelMonitor is built on TunnelManager and the
 * NetworkMonitor. The NetworkMonitor follows the saved Wi-Fi detection setting as a flow and runs
 * its privileged commands in the app shell; in this module the tunnel shell goes only to the
 * kernel backend. Bindings of the same type are told apart by qualifiers, and each provider asks
 * for the qualifier of the role it wires.
 */
package com.norlefen.wgt.di

import android.content.Context
import com.norlefen.wgt.core.service.ServiceManager
import com.norlefen.wgt.core.tunnel.KernelTunnel
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.core.tunnel.TunnelMonitor
import com.norlefen.wgt.core.tunnel.TunnelProvider
import com.norlefen.wgt.core.tunnel.UserspaceTunnel
import com.norlefen.wgt.data.model.WifiDetectionMethod
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.ProxySettingsRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import com.norlefen.wgt.util.network.NetworkUtils
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.WgQuickBackend
import com.wireguard.android.util.RootShell
import com.wireguard.android.util.ToolsInstaller
import com.zaneschepke.logcatter.LogReader
import com.zaneschepke.networkmonitor.AndroidNetworkMonitor
import com.zaneschepke.networkmonitor.NetworkMonitor
import com.zaneschepke.networkmonitor.WifiNameSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.amnezia.awg.backend.GoBackend

@Module
@InstallIn(SingletonComponent::class)
class TunnelModule {

    /**
     * Shell for the kernel backend and its tools installer. It is qualified apart from the app
     * shell, so the two are separate RootShell objects.
     */
    @Singleton
    @TunnelShell
    @Provides
    fun provideTunnelRootShell(@ApplicationContext context: Context): RootShell = RootShell(context)

    /**
     * Second RootShell, handed to the network monitor's shell hook, so that hook does not run its
     * commands through the tunnel backend's shell object.
     */
    @Singleton
    @AppShell
    @Provides
    fun provideAppRootShell(@ApplicationContext context: Context): RootShell = RootShell(context)

    /**
     * This is the unqualified Backend binding, which provideKernelProvider picks up by type alone.
     * The ToolsInstaller is built on the same tunnel shell that the backend uses.
     */
    @Singleton
    @Provides
    fun provideKernelBackend(
        @ApplicationContext context: Context,
        @TunnelShell shell: RootShell,
    ): Backend = WgQuickBackend(context, shell, ToolsInstaller(context, shell))

    @Singleton
    @Userspace
    @Provides
    fun provideAmneziaBackend(@ApplicationContext context: Context): org.amnezia.awg.backend.Backend =
        GoBackend(context = context)

    @Singleton
    @ProxyUserspace
    @Provides
    fun provideAmneziaProxyBackend(@ApplicationContext context: Context): org.amnezia.awg.backend.Backend =
        GoBackend(context = context, proxy = true)

    /**
     * Kernel TunnelProvider over the unqualified WireGuard backend. Unlike the two userspace
     * providers, it needs no settings repositories.
     */
    @Singleton
    @Kernel
    @Provides
    fun provideKernelProvider(
        @ApplicationScope applicationScope: CoroutineScope,
        backend: Backend,
    ): TunnelProvider = KernelTunnel(applicationScope = applicationScope, backend = backend)

    /**
     * UserspaceTunnel over the non-proxy Go backend. The only difference from the proxy provider
     * below is which qualified backend is injected.
     */
    @Singleton
    @Userspace
    @Provides
    fun provideUserspaceProvider(
        @ApplicationScope applicationScope: CoroutineScope,
        proxySettingsRepository: ProxySettingsRepository,
        settingsRepository: GeneralSettingRepository,
        @Userspace backend: org.amnezia.awg.backend.Backend,
    ): TunnelProvider =
        UserspaceTunnel(
            applicationScope = applicationScope,
            proxySettingsRepository = proxySettingsRepository,
            settingsRepository = settingsRepository,
            backend = backend,
        )

    @Singleton
    @ProxyUserspace
    @Provides
    fun provideProxyUserspaceProvider(
        @ApplicationScope applicationScope: CoroutineScope,
        settingsRepository: GeneralSettingRepository,
        proxySettingsRepository: ProxySettingsRepository,
        @ProxyUserspace backend: org.amnezia.awg.backend.Backend,
    ): TunnelProvider =
        UserspaceTunnel(
            applicationScope = applicationScope,
            proxySettingsRepository = proxySettingsRepository,
            settingsRepository = settingsRepository,
            backend = backend,
        )

    @Singleton
    @Provides
    fun provideServiceManager(
        @ApplicationContext context: Context,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @MainDispatcher mainDispatcher: CoroutineDispatcher,
        @ApplicationScope applicationScope: CoroutineScope,
        settingsRepository: GeneralSettingRepository,
    ): ServiceManager =
        ServiceManager(
            context = context,
            ioDispatcher = ioDispatcher,
            applicationScope = applicationScope,
            mainDispatcher = mainDispatcher,
            settingsRepository = settingsRepository,
        )

    /**
     * Takes the three TunnelProviders by qualifier. They share the TunnelProvider type, so a wrong
     * qualifier here would give TunnelManager the wrong kind of tunnel with no compile error.
     */
    @Singleton
    @Provides
    fun provideTunnelManager(
        @Kernel kernelTunnel: TunnelProvider,
        @Userspace userspaceTunnel: TunnelProvider,
        @ProxyUserspace proxyUserspaceTunnel: TunnelProvider,
        serviceManager: ServiceManager,
        tunnelsRepository: TunnelRepository,
        settingsRepository: GeneralSettingRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @ApplicationScope applicationScope: CoroutineScope,
    ): TunnelManager =
        TunnelManager(
            kernelTunnel = kernelTunnel,
            userspaceTunnel = userspaceTunnel,
            proxyUserspaceTunnel = proxyUserspaceTunnel,
            serviceManager = serviceManager,
            settingsRepository = settingsRepository,
            tunnelsRepository = tunnelsRepository,
            applicationScope = applicationScope,
            ioDispatcher = ioDispatcher,
        )

    // TunnelMonitor takes no Context; the module keeps the parameter the component passes.
    @Singleton
    @Provides
    fun provideTunnelMonitor(
        @ApplicationContext context: Context,
        tunnelManager: TunnelManager,
        networkMonitor: NetworkMonitor,
        networkUtils: NetworkUtils,
        logReader: LogReader,
        tunnelsRepository: TunnelRepository,
        settingsRepository: GeneralSettingRepository,
    ): TunnelMonitor =
        TunnelMonitor(
            settingsRepository = settingsRepository,
            tunnelsRepository = tunnelsRepository,
            tunnelManager = tunnelManager,
            networkMonitor = networkMonitor,
            networkUtils = networkUtils,
            logReader = logReader,
        )

    @Singleton
    @Provides
    fun provideNetworkMonitor(
        @ApplicationContext context: Context,
        settingsRepository: GeneralSettingRepository,
        @ApplicationScope applicationScope: CoroutineScope,
        @AppShell appShell: RootShell,
    ): NetworkMonitor =
        AndroidNetworkMonitor(
            context = context,
            applicationScope = applicationScope,
            wifiNameSource = settingsRepository.flow
                .map { it.wifiDetectionMethod.asWifiNameSource() }
                .distinctUntilChanged(),
            rootShell = { command ->
                withContext(Dispatchers.IO) { buildList { appShell.run(this, command) } }
            },
        )

    /**
     * Maps the saved detection method to a WifiNameSource. The when is exhaustive over the enum,
     * so a new WifiDetectionMethod constant will not compile until it is mapped here. ROOT and
     * SHIZUKU share ROOT_SHELL, so a setting change from ROOT to SHIZUKU makes
     * distinctUntilChanged in provideNetworkMonitor emit nothing.
     */
    private fun WifiDetectionMethod.asWifiNameSource(): WifiNameSource =
        when (this) {
            WifiDetectionMethod.DEFAULT -> WifiNameSource.NETWORK_CALLBACK
            WifiDetectionMethod.LEGACY -> WifiNameSource.WIFI_MANAGER
            WifiDetectionMethod.ROOT -> WifiNameSource.ROOT_SHELL
            // No Shizuku client here: the same privileged shell command runs in the root shell.
            WifiDetectionMethod.SHIZUKU -> WifiNameSource.ROOT_SHELL
        }
}
