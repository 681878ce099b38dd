/*
 * Parses a map of tunnel names to config text into TunnelConf objects, applies the view model's
 * global split-tunnelling settings to them, and saves them while skipping duplicates of tunnels
 * already in state. Read failures and parse failures become snackbar side effects instead of being
 * thrown.
 */
package com.norlefen.wgt.viewmodel

import com.norlefen.wgt.R
import com.norlefen.wgt.domain.model.TunnelConf
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import com.norlefen.wgt.ui.state.TunnelsUiState
import com.norlefen.wgt.util.StringValue
import com.norlefen.wgt.util.extensions.asStringValue
import com.norlefen.wgt.util.extensions.saveTunnelsUniquely

import java.io.IOException

import org.amnezia.awg.config.BadConfigException
import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<TunnelsUiState, GlobalSideEffect>.importTunnelConfigs(
    configs: Map<String, String>,
    model: TunnelsViewModel
) {
    try {
        // Each entry is parsed from its key as the name and its value as the config text; one bad
        // entry throws and aborts the whole batch, so nothing is saved.
        val newTunnelConfigs = configs.map {
            TunnelConf.tunnelConfFromQuick(it.key, it.value)
        }
        
        val tunnelsWithGlobalSettings = model.applyGlobalSplitTunnelingToConfigs(newTunnelConfigs)

        // Сохраняем конфиги без дубликатов
        model.tunnelRepository.saveTunnelsUniquely(
            tunnelsWithGlobalSettings,
            state.tunnels
        )
    } catch (e: IOException) {
        model.postSideEffect(GlobalSideEffect.Snackbar(StringValue.StringResource(R.string.read_failed)))
    } catch (e: BadConfigException) {
        model.postSideEffect(GlobalSideEffect.Snackbar(e.asStringValue()))
    }
}
