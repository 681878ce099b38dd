/*
 * Shows the apps chosen for split tunneling as a titled horizontal row of removable chips.
 * SelectedAppsSection reads the mode and the set of selected package names, renders nothing when
 * the set is empty, and otherwise builds a title from the mode's label and the selection count.
 * Each package name is looked up in installedPackages to draw a CompactAppChip. Tapping a chip
 * hands that package name back through onAppRemove, so the caller owns the set and must pass in
 * the updated one.
 */
package com.norlefen.wgt.ui.screens.tunnels.splittunnel.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norlefen.wgt.R
import com.norlefen.wgt.domain.model.InstalledPackage
import com.norlefen.wgt.ui.screens.tunnels.splittunnel.state.SplitOption

@Composable
fun SelectedAppsSection(
    splitConfig: Pair<SplitOption, Set<String>>,
    installedPackages: List<InstalledPackage>,
    onAppRemove: (String) -> Unit
) {
    // Only the set is unpacked here; the mode is read later through splitConfig.first.
    val (_, selectedPackages) = splitConfig

    if (selectedPackages.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The count comes from the whole selection, so uninstalled packages still count: with
            // 3 selected and 1 not installed, the title shows (3) over two chips. Any other
            // SplitOption gives an empty title, but the row is still drawn.
            val sectionTitle = when (splitConfig.first) {
                SplitOption.INCLUDE -> "${stringResource(R.string.selected_apps_include)} (${selectedPackages.size})"
                SplitOption.EXCLUDE -> "${stringResource(R.string.selected_apps_exclude)} (${selectedPackages.size})"
                else -> ""
            }

            Text(
                text = sectionTitle,
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.primary
            )

            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                contentPadding = PaddingValues(horizontal = 0.dp)
            ) {
                // Chip order follows the set's iteration order, and each item scans
                // installedPackages in full.
                items(selectedPackages.toList()) { packageName ->
                    // Selected packages that are not installed get no chip
                    installedPackages.find { it.packageName == packageName }?.let { app ->
                        CompactAppChip(
                            app = app,
                            onRemove = { onAppRemove(packageName) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The chip is always shown as selected, and a tap anywhere on it removes the app. The close icon
 * has no content description, so only the app name is announced.
 */
@Composable
private fun CompactAppChip(
    app: InstalledPackage,
    onRemove: () -> Unit
) {
    FilterChip(
        selected = true,
        onClick = onRemove,
        label = {
            Text(
                text = app.name,
                style = MaterialTheme.typography.labelSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        modifier = Modifier.heightIn(min = 28.dp),
        trailingIcon = {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }
    )
}
