/*
 * Renders one row of a language picker for a Locale. The label is the language name, plus the
 * country name when there is one, both written in that locale's own language. The row shows a
 * selected marker when its language tag equals currentLocale, and a tap hands that same tag to
 * onChange.
 */
package com.norlefen.wgt.ui.screens.settings.appearance.language.components

import androidx.compose.runtime.Composable
import com.norlefen.wgt.ui.common.button.SelectionItemButton
import com.norlefen.wgt.ui.common.label.SelectedLabel
import com.norlefen.wgt.ui.LocalIsAndroidTV
import java.util.Locale

@Composable
fun languageItem(
    currentLocale: String,
    locale: Locale,
    onChange: (String) -> Unit,
) {
    val isTv = LocalIsAndroidTV.current

    // Only the first character is title-cased, using the locale's own rules, so "español" becomes
    // "Español".
    val languageName = locale.getDisplayLanguage(locale)
        .replaceFirstChar {
            if(it.isLowerCase())
                it.titlecase(locale)
            else
                it.toString()
        }
    // Only tags with a country, such as "pt-BR", get a country suffix; a bare "pt" or a
    // script-only "sr-Latn" shows the language alone.
    val countryName = if(locale.country.isNotEmpty())
        " (${locale.getDisplayCountry(locale)
            .replaceFirstChar {
                if(it.isLowerCase())
                    it.titlecase(locale)
                else
                    it.toString()
            }})"
    else ""

    SelectionItemButton(
        text = languageName + countryName,
        onClick = { onChange(locale.toLanguageTag()) },
        trailingContent = {
            if(locale.toLanguageTag() == currentLocale) {
                SelectedLabel()
            }
        },
        isTvMenuItem = isTv
    )
}
