/*
 * Draws the auto-tunnel settings from the model's settings flow and sends each change back through
 * a model method for that control. The column runs top to bottom: the main switch, then the Wi-Fi
 * switches, the Wi-Fi detection method, the trusted Wi-Fi names, the switches for other network
 * states and finally the debounce delay. A location-services dialog, shown from a separate model
 * flag, can open the system location settings.
 */
package com.norlefen.wgt.ui.screens.autotunnel

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Bolt
import androidx.compose.material.icons.rounded.NetworkCheck
import androidx.compose.material.icons.rounded.PublicOff
import androidx.compose.material.icons.rounded.SettingsEthernet
import androidx.compose.material.icons.rounded.SignalCellularAlt
import androidx.compose.material.icons.rounded.Timer
import androidx.compose.material.icons.rounded.Wifi
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norlefen.wgt.R
import com.norlefen.wgt.data.model.WifiDetectionMethod
import com.norlefen.wgt.ui.common.button.surface.SurfaceSelectionGroupButton
import com.norlefen.wgt.ui.common.button.surface.switchItem
import com.norlefen.wgt.ui.common.dropdown.LabelledDropdown
import com.norlefen.wgt.ui.screens.autotunnel.components.WifiNamesEditor
import com.norlefen.wgt.ui.screens.settings.components.LocationServicesDialog
import com.norlefen.wgt.viewmodel.AutoTunnelViewModel

/** Auto-tunnelling on and off, and the rules it follows: Wi-Fi, mobile data, ethernet, no network, delay. */
@Composable
fun AutoTunnelScreen(viewModel: AutoTunnelViewModel = hiltViewModel()) {
    // Taken here because the dialog's confirm lambda runs outside composition, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    val settings by viewModel.settings.collectAsStateWithLifecycle()
    val showLocationServicesDialog by viewModel.showLocationServicesDialog.collectAsStateWithLifecycle()
    // Until the first settings arrive, the composable returns early and draws nothing, the
    // location dialog included; the next emission recomposes it with content.
    val current = settings ?: return

    // Visibility comes from the model's flag, so dismissing goes through the model. The confirm
    // action adds FLAG_ACTIVITY_NEW_TASK so the system settings screen can be started from a
    // context that is not an Activity.
    LocationServicesDialog(
        show = showLocationServicesDialog,
        onDismiss = viewModel::dismissLocationServicesDialog,
        onConfirm = { context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The main switch ignores the value it is handed and calls toggleAutoTunnel, while the
        // switches below pass their new value to a setter.
        SurfaceSelectionGroupButton(
            listOf(switchItem(Icons.Rounded.Bolt, R.string.auto_tunnel, current.isAutoTunnelEnabled) { viewModel.toggleAutoTunnel() }),
        )
        // Wildcard matching shares a group with Wi-Fi tunnelling and has no icon, since switchItem
        // is given null for it.
        SurfaceSelectionGroupButton(
            listOf(
                switchItem(Icons.Rounded.Wifi, R.string.tunnel_on_wifi, current.isTunnelOnWifiEnabled, viewModel::setTunnelOnWifi),
                switchItem(null, R.string.use_wildcards, current.isWildcardsEnabled, viewModel::setWildcards),
            ),
        )
        // Offers every WifiDetectionMethod entry in declaration order, with labels from titleRes
        // below.
        LabelledDropdown(
            title = { Text(stringResource(R.string.wifi_detection_method)) },
            leading = { Icon(Icons.Rounded.NetworkCheck, contentDescription = null) },
            onSelected = viewModel::setWifiDetectionMethod,
            options = WifiDetectionMethod.entries,
            currentValue = current.wifiDetectionMethod,
            optionToString = { stringResource(it.titleRes()) },
        )
        Text(stringResource(R.string.trusted_wifi_names))
        // Edits the global trusted names one at a time; the chips come from settings, so an added
        // or removed name shows once the model's next settings arrive.
        WifiNamesEditor(
            names = current.trustedNetworkSSIDs,
            onAdd = viewModel::addTrustedNetwork,
            onRemove = viewModel::removeTrustedNetwork,
        )
        // Three rules for other network states, each stored by its own setter.
        SurfaceSelectionGroupButton(
            listOf(
                switchItem(
                    Icons.Rounded.SignalCellularAlt,
                    R.string.tunnel_mobile_data,
                    current.isTunnelOnMobileDataEnabled,
                    viewModel::setTunnelOnMobileData,
                ),
                switchItem(
                    Icons.Rounded.SettingsEthernet,
                    R.string.tunnel_on_ethernet,
                    current.isTunnelOnEthernetEnabled,
                    viewModel::setTunnelOnEthernet,
                ),
                switchItem(Icons.Rounded.PublicOff, R.string.stop_on_no_internet, current.isStopOnNoInternetEnabled, viewModel::setStopOnNoInternet),
            ),
        )
        // Read once here rather than once per option; for the option 5 the label reads 5, a space,
        // then this localized word.
        val seconds = stringResource(R.string.seconds)
        LabelledDropdown(
            title = { Text(stringResource(R.string.debounce_delay)) },
            leading = { Icon(Icons.Rounded.Timer, contentDescription = null) },
            onSelected = viewModel::setDebounceDelay,
            options = DEBOUNCE_DELAYS,
            currentValue = current.debounceDelaySeconds,
            optionToString = { "$it $seconds" },
        )
    }
}

/**
 * Exhaustive when over the enum: a new WifiDetectionMethod entry will not compile until it gets a
 * label here.
 */
private fun WifiDetectionMethod.titleRes(): Int =
    when (this) {
        WifiDetectionMethod.DEFAULT -> R.string._default
        WifiDetectionMethod.LEGACY -> R.string.legacy
        WifiDetectionMethod.ROOT -> R.string.root
        WifiDetectionMethod.SHIZUKU -> R.string.shizuku
    }

/**
 * Eleven whole-second choices, 0 through 10 inclusive; the stored debounceDelaySeconds is matched
 * against them as currentValue.
 */
private val DEBOUNCE_DELAYS = (0..10).toList()
