/*
 * Shows a search field above a scrollable list of installed apps, each row reporting selection
 * changes to the caller. The typed query is local state. A derived list filters the packages by
 * that query and sorts them by whether their package name is in the selected set from
 * `splitConfig.second`. Each row gets an `AppSelectionToggle`, which attaches the row's package
 * name to the on/off value before calling `onAppSelectionToggle`.
 */
package com.norlefen.wgt.ui.screens.tunnels.splittunnel.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import com.norlefen.wgt.R
import com.norlefen.wgt.domain.model.InstalledPackage
import com.norlefen.wgt.ui.common.textbox.CustomTextField
import com.norlefen.wgt.ui.screens.tunnels.splittunnel.state.SplitOption

import java.util.Locale

/** Search field above a list of installed apps; selected apps are listed first, then by name. */
@Composable
fun AppListSection (
  splitConfig: Pair<SplitOption, Set<String>>,
  installedPackages: List<InstalledPackage>,
  onAppSelectionToggle: (packageName: String, isSelected: Boolean) -> Unit
) {
  // Kept only while this composable stays in composition; an empty or blank query means no
  // filtering.
  var query by remember { mutableStateOf("") }
  // Keyed on the package list and the config, so a new list or a changed selection rebuilds the
  // derived state. Changes to `query` are seen because `derivedStateOf` reads it inside its block.
  val filteredAndSortedPackages by remember(installedPackages, splitConfig) {
    derivedStateOf {
      // Sorting on the negated `contains` puts selected apps first, because false sorts before
      // true. Ties are ordered by lowercase name, so a selected "Zed" comes before an unselected
      // "Alpha".
      installedPackages
        .filter {
          // A case-insensitive substring match on either the display name or the package name
          // keeps the app. For example, "map" matches "com.example.maps".
          query.isBlank() ||
            it.name.contains(query, ignoreCase = true)
            || it.packageName.contains(query, ignoreCase = true)
        }.sortedWith(
          compareBy<InstalledPackage> { !splitConfig.second.contains(it.packageName) }
            .thenBy { it.name.lowercase(Locale.getDefault()) }
        )
    }
  }

  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Copies the label style with the background-contrast color so the query text stays readable
    // on the surface-colored field.
    val textStyle = MaterialTheme.typography.labelMedium.copy(
      color = MaterialTheme.colorScheme.onBackground
    )
    val textFieldInteractionSource = remember { MutableInteractionSource() }
    val textFieldHeight = 45.dp

    // Each keystroke updates `query`, which recomputes the filtered list. The Done key has no
    // extra handler because `KeyboardActions` is empty.
    CustomTextField(
      value = query,
      textStyle = textStyle,
      placeholder = { Text(stringResource(R.string.search)) },
      singleLine = true,
      onValueChange = { query = it },
      modifier = Modifier
        .fillMaxWidth()
        .height(textFieldHeight)
        .padding(horizontal = 24.dp),
      interactionSource = textFieldInteractionSource,
      background = MaterialTheme.colorScheme.surface,
      keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        imeAction = ImeAction.Done
      ),
      keyboardActions = KeyboardActions(),
      leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) }
    )

    LazyColumn(
      contentPadding = PaddingValues(top = 24.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Rows are keyed by package name, so item state follows each app when selection reorders the
      // list. Compose rejects duplicate keys, so package names must be unique. `isSelected` reads
      // the same set the sort uses.
      items(
        items = filteredAndSortedPackages,
        key = { it.packageName }
      ) { pkg ->
        AppListItemContent(
          installedPackage = pkg,
          isSelected = splitConfig.second.contains(pkg.packageName),
          onSelectionToggle = AppSelectionToggle(onAppSelectionToggle, pkg),
        )
      }
    }
  }
}
