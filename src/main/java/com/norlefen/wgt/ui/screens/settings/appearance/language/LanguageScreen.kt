/*
 * Lists the languages built into the app in a lazy column and passes a pick to setLocale; the
 * current choice comes from the model's app state.
 */
package com.norlefen.wgt.ui.screens.settings.appearance.language

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norlefen.wgt.BuildConfig
import com.norlefen.wgt.ui.screens.settings.appearance.language.components.languageItem
import com.norlefen.wgt.viewmodel.SettingsViewModel
import java.util.Locale

/** The app's languages (BuildConfig.LANGUAGES, e.g. "pt_BR"), each named in itself; a pick becomes the app's locale. */
@Composable
fun LanguageScreen(viewModel: SettingsViewModel = hiltViewModel()) {
    val appState by viewModel.appState.collectAsStateWithLifecycle()
    // Built once and kept across recompositions. Each tag's underscore becomes a hyphen, so
    // "pt_BR" becomes the language tag "pt-BR", and the list is sorted by each locale's name in
    // its own language.
    val locales = remember {
        BuildConfig.LANGUAGES.map { Locale.forLanguageTag(it.replace('_', '-')) }.sortedBy { it.getDisplayName(it) }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 24.dp),
    ) {
        // The language tag is the item key; a null stored locale is passed to languageItem as an
        // empty string.
        items(locales, key = { it.toLanguageTag() }) { locale ->
            languageItem(currentLocale = appState.locale.orEmpty(), locale = locale, onChange = viewModel::setLocale)
        }
    }
}
