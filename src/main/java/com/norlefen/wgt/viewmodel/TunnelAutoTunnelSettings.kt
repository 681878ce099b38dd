package com.norlefen.wgt.viewmodel

import androidx.lifecycle.viewModelScope
import com.norlefen.wgt.domain.model.TunnelConf
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// A tunnel's own auto-tunnel settings, set from its entry on the tunnels screen. Each change reads the
// stored tunnel and saves it whole, so the changes take turns: one would otherwise undo another.
private val tunnelSettingsMutex = Mutex()

/** Saves the Wi-Fi names [tunnel] is for (TunnelConfig.tunnelNetworks). */
fun TunnelsViewModel.setTunnelNetworks(tunnel: TunnelConf, networks: Set<String>) =
    viewModelScope.launch {
        // The mutex is top-level, so it is shared by every TunnelsViewModel, not just this one.
        tunnelSettingsMutex.withLock {
            // A tunnel deleted in the meantime is skipped.
            val stored = tunnelRepository.getById(tunnel.id) ?: return@launch
            // Names are trimmed and blanks dropped. Names equal after trimming become one, e.g. "
            // Home" and "Home" give {"Home"}.
            tunnelRepository.save(stored.copy(tunnelNetworks = networks.map { it.trim() }.filter { it.isNotEmpty() }.toSet()))
        }
    }

/** Makes [tunnel] the mobile-data tunnel (the only one), or no tunnel when [enabled] is false. */
fun TunnelsViewModel.setMobileDataTunnel(tunnel: TunnelConf, enabled: Boolean) =
    viewModelScope.launch {
        tunnelSettingsMutex.withLock {
            // Read inside the lock, so the tunnel handed over is the stored one, not the screen's
            // copy.
            tunnelRepository.updateMobileDataTunnel(if (enabled) tunnelRepository.getById(tunnel.id) else null)
        }
    }

/** Makes [tunnel] the ethernet tunnel (the only one), or no tunnel when [enabled] is false. */
fun TunnelsViewModel.setEthernetTunnel(tunnel: TunnelConf, enabled: Boolean) =
    viewModelScope.launch {
        tunnelSettingsMutex.withLock {
            tunnelRepository.updateEthernetTunnel(if (enabled) tunnelRepository.getById(tunnel.id) else null)
        }
    }
