/*
 * Shows an editable proxy form seeded from ProxySettingsViewModel's stored ProxySettings. Each
 * field lives in local Compose state keyed on the stored object, so typing changes only this local
 * copy. Save builds a copy of the stored settings with the edited values, turning blank addresses
 * and empty credentials into null, and passes it to viewModel.save. Whenever the flow emits a
 * different settings object, every local field is reset from it and unsaved edits are lost.
 */
package com.norlefen.wgt.ui.screens.settings.proxy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norlefen.wgt.R
import com.norlefen.wgt.data.entity.ProxySettings
import com.norlefen.wgt.ui.common.SectionDivider
import com.norlefen.wgt.ui.common.button.surface.SelectionItemLabel
import com.norlefen.wgt.ui.common.button.surface.SelectionLabelType
import com.norlefen.wgt.ui.common.button.surface.SurfaceSelectionGroupButton
import com.norlefen.wgt.ui.common.button.surface.switchItem
import com.norlefen.wgt.viewmodel.ProxySettingsViewModel

/**
 * Edits the proxies that proxy mode opens: SOCKS5 and HTTP on/off with their bind addresses (blank
 * = the default address) and the optional credentials they share. Nothing is stored until Save.
 */
@Composable
fun ProxySettingsScreen(viewModel: ProxySettingsViewModel = hiltViewModel()) {
    val saved by viewModel.proxySettings.collectAsStateWithLifecycle()
    // No form is drawn until the stored settings arrive.
    val settings = saved ?: return
    // Keying remember on settings reseeds this state whenever a new stored value arrives; nullable
    // strings become empty strings so each text field always has text to show.
    var socks5Enabled by remember(settings) { mutableStateOf(settings.socks5ProxyEnabled) }
    var socks5Address by remember(settings) { mutableStateOf(settings.socks5ProxyBindAddress.orEmpty()) }
    var httpEnabled by remember(settings) { mutableStateOf(settings.httpProxyEnabled) }
    var httpAddress by remember(settings) { mutableStateOf(settings.httpProxyBindAddress.orEmpty()) }
    var username by remember(settings) { mutableStateOf(settings.username.orEmpty()) }
    var password by remember(settings) { mutableStateOf(settings.password.orEmpty()) }

    // The column scrolls so the fields and the Save button stay reachable when they are taller
    // than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // These switches change only the local flags; nothing is stored until Save is pressed.
        SurfaceSelectionGroupButton(
            listOf(
                switchItem(null, R.string.socks_5_proxy, socks5Enabled) { socks5Enabled = it },
                switchItem(null, R.string.http_proxy, httpEnabled) { httpEnabled = it },
            )
        )
        // The placeholder shows the default SOCKS5 address constant, which is what a blank field
        // stands for, since Save stores a blank address as null.
        ProxyTextField(stringResource(R.string.socks_5_bind_address), socks5Address, ProxySettings.DEFAULT_SOCKS_BIND_ADDRESS) {
            socks5Address = it
        }
        ProxyTextField(stringResource(R.string.http_bind_address), httpAddress, ProxySettings.DEFAULT_HTTP_BIND_ADDRESS) {
            httpAddress = it
        }
        SectionDivider()
        SelectionItemLabel(stringResource(R.string.proxy_credentials), SelectionLabelType.TITLE)
        // Credentials show the "optional" string as a placeholder; an empty field is saved as
        // null.
        ProxyTextField(stringResource(R.string.username), username, stringResource(R.string.optional)) { username = it }
        // The password is masked only on screen; the real characters still reach onValueChange and
        // are saved as typed.
        ProxyTextField(stringResource(R.string.password), password, stringResource(R.string.optional), isPassword = true) {
            password = it
        }
        // Addresses are trimmed before the empty check but credentials are not: an address of "  "
        // is saved as null, while a username of "  " is saved as two spaces.
        Button(
            onClick = {
                viewModel.save(
                    settings.copy(
                        socks5ProxyEnabled = socks5Enabled,
                        socks5ProxyBindAddress = socks5Address.trim().ifEmpty { null },
                        httpProxyEnabled = httpEnabled,
                        httpProxyBindAddress = httpAddress.trim().ifEmpty { null },
                        username = username.ifEmpty { null },
                        password = password.ifEmpty { null },
                    )
                )
            },
            modifier = Modifier.align(Alignment.End),
        ) {
            Text(stringResource(R.string.save))
        }
    }
}

/**
 * A single-line, full-width outlined field; isPassword swaps in PasswordVisualTransformation,
 * which changes only how the text is drawn and not the value.
 */
@Composable
private fun ProxyTextField(
    label: String,
    value: String,
    placeholder: String,
    isPassword: Boolean = false,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        singleLine = true,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
    )
}
