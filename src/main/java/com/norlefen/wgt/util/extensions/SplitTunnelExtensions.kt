package com.norlefen.wgt.util.extensions

import com.norlefen.wgt.domain.model.AppState
import com.norlefen.wgt.domain.model.TunnelConf
import com.norlefen.wgt.ui.screens.tunnels.splittunnel.state.SplitOption

private const val INCLUDED_APPLICATIONS = "IncludedApplications"
private const val EXCLUDED_APPLICATIONS = "ExcludedApplications"

/** The tunnel's split as its [Interface] says: the included or the excluded apps, ALL when it names none. */
fun TunnelConf.splitTunnel(): Pair<SplitOption, Set<String>> {
    val tunnelInterface = toAmConfig().wgConfig.getInterface()
    return when {
        // Included apps are checked first, so when both lists are set, INCLUDE wins.
        tunnelInterface.includedApplications.isNotEmpty() -> SplitOption.INCLUDE to tunnelInterface.includedApplications
        tunnelInterface.excludedApplications.isNotEmpty() -> SplitOption.EXCLUDE to tunnelInterface.excludedApplications
        else -> SplitOption.ALL to emptySet()
    }
}

/**
 * The tunnel with its [Interface] application lines replaced: IncludedApplications or ExcludedApplications
 * with [packageNames], none for ALL. Both the WireGuard and the AmneziaWG text are rewritten.
 */
fun TunnelConf.withSplitTunnel(option: SplitOption, packageNames: Set<String>): TunnelConf {
    // The AmneziaWG text is the base when it is not blank, otherwise the WireGuard text. Every
    // existing include or exclude line is dropped; the key is compared trimmed and ignoring case.
    val lines = amQuick.ifBlank { wgQuick }.lines().filterNot { line ->
        line.substringBefore('=').trim().let {
            it.equals(INCLUDED_APPLICATIONS, ignoreCase = true) || it.equals(EXCLUDED_APPLICATIONS, ignoreCase = true)
        }
    }.toMutableList()
    val key = when (option) {
        SplitOption.ALL -> null
        SplitOption.INCLUDE -> INCLUDED_APPLICATIONS
        SplitOption.EXCLUDE -> EXCLUDED_APPLICATIONS
    }
    // INCLUDE or EXCLUDE with no apps writes no line, so the tunnel reads back as ALL.
    if (key != null && packageNames.isNotEmpty()) {
        // Without an [Interface] header, indexOfFirst gives -1 and the new line goes first.
        val header = lines.indexOfFirst { it.trim().equals("[Interface]", ignoreCase = true) }
        // For example "IncludedApplications = com.a, com.b", placed right under the header.
        lines.add(header + 1, "$key = ${packageNames.joinToString(", ")}")
    }
    // Re-parsing the edited text rebuilds both the WireGuard and the AmneziaWG text from it.
    val parsed = TunnelConf.tunnelConfFromQuick(tunName, lines.joinToString("\n"))
    // Only the two texts change; id, name and the other fields are kept.
    return copy(wgQuick = parsed.wgQuick, amQuick = parsed.amQuick)
}

/** The global split saved in the app state, null while none has been saved. */
fun AppState.globalSplitTunnel(): Pair<SplitOption, Set<String>>? =
    SplitOption.entries.find { it.name == globalSplitTunnelOption }?.let { it to globalSplitTunnelApps }
