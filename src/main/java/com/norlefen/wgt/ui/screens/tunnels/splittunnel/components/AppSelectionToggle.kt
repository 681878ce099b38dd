package com.norlefen.wgt.ui.screens.tunnels.splittunnel.components

import com.norlefen.wgt.domain.model.InstalledPackage

/** Forwards the new selection state of [pkg] to [onAppSelectionToggle] together with its package name. */
internal class AppSelectionToggle(
  private val onAppSelectionToggle: (packageName: String, isSelected: Boolean) -> Unit,
  private val pkg: InstalledPackage
) : (Boolean) -> Unit {
  /**
   * The package name comes from the bound package, so the caller only supplies the new checked
   * state.
   */
  override fun invoke(isSelected: Boolean) {
    onAppSelectionToggle(pkg.packageName, isSelected)
  }
}
