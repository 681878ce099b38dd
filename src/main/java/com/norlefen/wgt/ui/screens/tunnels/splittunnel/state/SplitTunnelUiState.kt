package com.norlefen.wgt.ui.screens.tunnels.splittunnel.state

import com.norlefen.wgt.domain.model.InstalledPackage

/** The split being edited (option and chosen package names) and the installed apps to choose from. */
data class SplitTunnelUiState(
    val splitConfig: Pair<SplitOption, Set<String>> = SplitOption.ALL to emptySet(),
    val installedPackages: List<InstalledPackage> = emptyList(),
) {
    /**
     * The chosen apps are kept when the option changes.
     */
    fun withOption(option: SplitOption) = copy(splitConfig = option to splitConfig.second)

    /**
     * Adding a name already there, or removing one that is absent, leaves the set unchanged.
     */
    fun withApp(packageName: String, isSelected: Boolean) = copy(
        splitConfig = splitConfig.first to
            if (isSelected) splitConfig.second + packageName else splitConfig.second - packageName,
    )
}
