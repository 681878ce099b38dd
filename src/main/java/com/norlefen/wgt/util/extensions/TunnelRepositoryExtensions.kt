package com.norlefen.wgt.util.extensions

import com.norlefen.wgt.domain.model.TunnelConf
import com.norlefen.wgt.domain.repository.TunnelRepository

/**
 * Saves the tunnels as new rows after the last stored position. A name that is already taken, by a
 * stored tunnel, one in existing or one saved earlier in this call, gets the first free "name(n)",
 * so no stored tunnel is overwritten.
 */
suspend fun TunnelRepository.saveTunnelsUniquely(tunnels: List<TunnelConf>, existing: List<TunnelConf>) {
    val stored = getAll()
    // Stored rows are matched by name, the existing ones by tunName.
    val takenNames = (stored.map { it.name } + existing.map { it.tunName }).toMutableSet()
    // An empty repository starts the new rows at position 0.
    val nextPosition = (stored.maxOfOrNull { it.position } ?: -1) + 1
    val newConfigs = tunnels.mapIndexed { index, tunnel ->
        var name = tunnel.tunName
        var suffix = 1
        while (name in takenNames) {
            // For example, with "home" and "home(1)" taken, the tunnel is saved as "home(2)".
            name = "${tunnel.tunName}($suffix)"
            suffix++
        }
        takenNames += name
        // An id of 0 makes every entry a new row. The positions follow the input order.
        tunnel.copy(id = 0, tunName = name, position = nextPosition + index).toTunnelConfig()
    }
    saveAll(newConfigs)
}
