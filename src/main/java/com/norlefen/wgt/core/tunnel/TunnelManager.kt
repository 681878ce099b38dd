package com.norlefen.wgt.core.tunnel

import com.norlefen.wgt.core.service.ServiceManager
import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.di.ApplicationScope
import com.norlefen.wgt.di.IoDispatcher
import com.norlefen.wgt.di.Kernel
import com.norlefen.wgt.di.ProxyUserspace
import com.norlefen.wgt.di.Userspace
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The app's single entry for turning tunnels on and off. It runs each tunnel on the provider that
 * the app mode picks (VPN and lock-down: userspace; proxy: proxy userspace; kernel: kernel), keeps
 * the tunnels it runs in [activeTunnels], marks TunnelConfig.isActive, and keeps the foreground
 * service running while a tunnel is up.
 */
class TunnelManager @Inject constructor(
    @Kernel private val kernelTunnel: TunnelProvider,
    @Userspace private val userspaceTunnel: TunnelProvider,
    @ProxyUserspace private val proxyUserspaceTunnel: TunnelProvider,
    private val serviceManager: ServiceManager,
    private val settingsRepository: GeneralSettingRepository,
    private val tunnelsRepository: TunnelRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Keeps the provider the tunnel was started on, so stop, restart and statistics use it even
     * after the app mode changes.
     */
    private class Running(val tunnelConfig: TunnelConfig, val provider: TunnelProvider)

    /**
     * Serialises start, stop, restart and refresh. Mutex is not reentrant, so code holding it
     * calls the *Locked helpers and never the public methods.
     */
    private val mutex = Mutex()

    /** The tunnels that are up, by tunnel id; changed under [mutex] only. */
    private val running = mutableMapOf<Int, Running>()

    private val _activeTunnels = MutableStateFlow<Map<Int, TunnelState>>(emptyMap())

    /** The tunnels that are up or on their way up or down, by TunnelConfig.id. */
    val activeTunnels: StateFlow<Map<Int, TunnelState>> = _activeTunnels.asStateFlow()

    private val _tunnelHealth = MutableStateFlow<Map<Int, TunnelHealth>>(emptyMap())

    /** What TunnelMonitor last saw of each running tunnel, by TunnelConfig.id; an entry goes with its tunnel. */
    val tunnelHealth: StateFlow<Map<Int, TunnelHealth>> = _tunnelHealth.asStateFlow()

    /**
     * Brings [tunnelConfig] up on the provider of the current app mode. Without multi-tunnel, the
     * other tunnels are taken down first. On failure (the backend's exception) the tunnel stays off.
     */
    suspend fun startTunnel(tunnelConfig: TunnelConfig): Result<Unit> =
        mutex.withLock {
            /**
             * Already running: reports success without restarting, and keeps the config it was
             * started with.
             */
            if (tunnelConfig.id in running) return@withLock Result.success(Unit)
            val settings = settingsRepository.getSettings()
            if (!settings.isMultiTunnelEnabled) {
                // The first failed stop aborts the start. Tunnels stopped before it stay down, and
                // the failed one stays up.
                running.keys.toList().forEach { id -> stopLocked(id).onFailure { return@withLock Result.failure(it) } }
            }
            val provider = providerFor(settings.appMode)
            /**
             * Read after the stops, so replacing a tunnel counts as empty and the service start is
             * called again; the service was not stopped in between.
             */
            val wasEmpty = running.isEmpty()
            setState(tunnelConfig.id, TunnelState.STARTING)
            try {
                withContext(ioDispatcher) { provider.startTunnel(tunnelConfig) }
            } catch (e: CancellationException) {
                // Cancelled: the STARTING entry goes and the cancellation propagates. The service
                // is left as it is.
                setState(tunnelConfig.id, null)
                throw e
            } catch (e: Exception) {
                setState(tunnelConfig.id, null)
                // If the stops above emptied running, no tunnel needs the service any more.
                if (running.isEmpty()) serviceManager.stopTunnelForegroundService()
                return@withLock Result.failure(e)
            }
            running[tunnelConfig.id] = Running(tunnelConfig, provider)
            setState(tunnelConfig.id, TunnelState.UP)
            markActive(tunnelConfig.id, true)
            // A backend that carries one tunnel at a time takes the others down itself.
            dropStoppedLocked(provider)
            /**
             * Started only for the first tunnel; later ones find the service already running.
             */
            if (wasEmpty) serviceManager.startTunnelForegroundService()
            Result.success(Unit)
        }

    /** Takes [tunnelConfig] down. On failure (the backend's exception) it stays up. */
    suspend fun stopTunnel(tunnelConfig: TunnelConfig): Result<Unit> =
        mutex.withLock {
            val result = stopLocked(tunnelConfig.id)
            // Checked even on failure: the service stays while any tunnel is still up.
            if (running.isEmpty()) serviceManager.stopTunnelForegroundService()
            result
        }

    /** Takes every tunnel down; the result is the first failure, if any. */
    suspend fun stopActiveTunnels(): Result<Unit> =
        mutex.withLock {
            // Every tunnel is tried even after a failure. Tunnels that fail stay in running as UP.
            val failures = running.keys.toList().mapNotNull { id -> stopLocked(id).exceptionOrNull() }
            if (running.isEmpty()) serviceManager.stopTunnelForegroundService()
            failures.firstOrNull()?.let { Result.failure(it) } ?: Result.success(Unit)
        }

    /** Changes the health entry of a running tunnel (TunnelMonitor); ignored once the tunnel is down. */
    suspend fun updateTunnelHealth(id: Int, change: (TunnelHealth) -> TunnelHealth) {
        mutex.withLock {
            val tunnel = running[id] ?: return
            // The first update for a tunnel applies change to a fresh TunnelHealth: healthy, with
            // no statistics or pings.
            _tunnelHealth.update { it + (id to change(it[id] ?: TunnelHealth(tunnel.tunnelConfig.name))) }
        }
    }

    /** The configs of the tunnels that are up, as they were started; a tunnel on its way up or down is waited for. */
    suspend fun upTunnels(): List<TunnelConfig> = mutex.withLock { running.values.map { it.tunnelConfig } }

    /** The backend's counters of a running tunnel; null when it is not running. */
    suspend fun getStatistics(tunnelConfig: TunnelConfig): TunnelStatistics? {
        // The lock is held only to look the tunnel up. The backend read runs outside it, so a slow
        // read doesn't hold up start or stop.
        val tunnel = mutex.withLock { running[tunnelConfig.id] } ?: return null
        return withContext(ioDispatcher) { tunnel.provider.getStatistics(tunnel.tunnelConfig) }
    }

    /**
     * Takes a running tunnel down and up again on its provider (TunnelMonitor, when its pings fail);
     * the foreground service keeps running. If it does not come back up it is marked down.
     */
    suspend fun restartTunnel(tunnelConfig: TunnelConfig): Result<Unit> =
        mutex.withLock {
            val tunnel = running[tunnelConfig.id] ?: return@withLock Result.success(Unit)
            // STARTING during the restart. The finally block sets UP whether or not the restart
            // worked.
            setState(tunnelConfig.id, TunnelState.STARTING)
            val result =
                try {
                    withContext(ioDispatcher) {
                        tunnel.provider.stopTunnel(tunnel.tunnelConfig)
                        tunnel.provider.startTunnel(tunnel.tunnelConfig)
                    }
                    Result.success(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Result.failure(e)
                } finally {
                    setState(tunnelConfig.id, TunnelState.UP)
                }
            // If the restart failed and the backend no longer runs the tunnel, it is removed and
            // marked inactive here. A cancellation skips this.
            dropStoppedLocked(tunnel.provider)
            if (running.isEmpty()) serviceManager.stopTunnelForegroundService()
            result
        }

    /**
     * At boot and after an app update (RestartReceiver): with restart at boot on, brings back the
     * tunnels that were active and auto-tunnelling when it is on; with it off, does nothing.
     */
    suspend fun restorePreviousState() {
        // Runs without the lock; each startTunnel takes it itself.
        val settings = settingsRepository.getSettings()
        if (!settings.isRestoreOnBootEnabled) return
        if (settings.isAutoTunnelEnabled) serviceManager.startAutoTunnelService()
        // Results are not checked. Without multi-tunnel each start stops the previous one, so of
        // three active tunnels only the last stays up.
        tunnelsRepository.getActive().forEach { startTunnel(it) }
    }

    /** Auto-tunnelling on or off for the shortcuts and remote control, which reach the services only through here. */
    suspend fun setAutoTunnelEnabled(enabled: Boolean) {
        if (enabled) serviceManager.startAutoTunnel() else serviceManager.stopAutoTunnel()
    }

    /**
     * Reads the tunnels' states back from the backends: tunnels a backend no longer runs are marked
     * down, and tunnels the current mode's backend runs that were started outside the app (e.g.
     * wg-quick on the kernel backend) are marked up.
     */
    suspend fun refreshTunnelStates() {
        mutex.withLock {
            val wasEmpty = running.isEmpty()
            val provider = providerFor(settingsRepository.getSettings().appMode)
            (running.values.map { it.provider } + provider).distinct().forEach { dropStoppedLocked(it) }
            val names = withContext(ioDispatcher) { provider.getRunningTunnelNames() }
            tunnelsRepository.getAll()
                .filter { it.name in names && it.id !in running }
                .forEach {
                    running[it.id] = Running(it, provider)
                    setState(it.id, TunnelState.UP)
                    markActive(it.id, true)
                }
            when {
                // The service changes only when the refresh moves from none to some tunnels or
                // from some to none.
                wasEmpty && running.isNotEmpty() -> serviceManager.startTunnelForegroundService()
                !wasEmpty && running.isEmpty() -> serviceManager.stopTunnelForegroundService()
            }
        }
    }

    /**
     * An exhaustive when, so a new AppMode does not compile until it gets a provider.
     */
    private fun providerFor(appMode: AppMode): TunnelProvider =
        when (appMode) {
            AppMode.VPN, AppMode.LOCK_DOWN -> userspaceTunnel
            AppMode.PROXY -> proxyUserspaceTunnel
            AppMode.KERNEL -> kernelTunnel
        }

    private suspend fun stopLocked(id: Int): Result<Unit> {
        val tunnel = running[id]
        if (tunnel == null) {
            // Not running here (e.g. still marked active from an earlier run): only the mark is wrong.
            markActive(id, false)
            return Result.success(Unit)
        }
        setState(id, TunnelState.STOPPING)
        try {
            withContext(ioDispatcher) { tunnel.provider.stopTunnel(tunnel.tunnelConfig) }
        } catch (e: CancellationException) {
            // A tunnel that fails to stop stays in running and goes back to UP.
            setState(id, TunnelState.UP)
            throw e
        } catch (e: Exception) {
            setState(id, TunnelState.UP)
            return Result.failure(e)
        }
        running.remove(id)
        // Marked first, so that whoever sees the tunnel go from activeTunnels reads it as inactive.
        markActive(id, false)
        setState(id, null)
        return Result.success(Unit)
    }

    /** Forgets the tunnels that [provider] ran and its backend no longer runs. */
    private suspend fun dropStoppedLocked(provider: TunnelProvider) {
        val names = withContext(ioDispatcher) { provider.getRunningTunnelNames() }
        // Compared by identity (===), since each mode has its own provider instance.
        running.filterValues { it.provider === provider && it.tunnelConfig.name !in names }
            .keys
            .forEach { id ->
                running.remove(id)
                setState(id, null)
                markActive(id, false)
            }
    }

    private fun setState(id: Int, state: TunnelState?) {
        // A null state removes the entry, and the tunnel's health goes with it.
        _activeTunnels.update { if (state == null) it - id else it + (id to state) }
        if (state == null) _tunnelHealth.update { it - id }
    }

    private suspend fun markActive(id: Int, active: Boolean) {
        // A config that is no longer stored is skipped. A save happens only on a real change, so
        // unchanged tunnels cause no write.
        val stored = tunnelsRepository.getById(id) ?: return
        if (stored.isActive != active) tunnelsRepository.save(stored.copy(isActive = active))
    }
}
