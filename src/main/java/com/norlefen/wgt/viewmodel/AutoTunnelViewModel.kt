/*
 * Backs the auto-tunnel screen by reading and writing the stored Settings row. Most setters go
 * through update, which launches a coroutine that reads the current settings, applies a copy
 * change and saves the result. settings exposes the repository flow eagerly, starting at null.
 * Starting and stopping auto-tunnelling goes to the service manager rather than through a settings
 * write. Turning Wi-Fi rules on while location services are off also raises a dialog flag, which
 * the screen clears through dismissLocationServicesDialog.
 */
package com.norlefen.wgt.viewmodel

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlefen.wgt.R
import com.norlefen.wgt.core.service.ServiceManager
import com.norlefen.wgt.data.entity.Settings
import com.norlefen.wgt.data.model.WifiDetectionMethod
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import com.norlefen.wgt.util.StringValue
import com.zaneschepke.networkmonitor.NetworkMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The auto-tunnel screen: auto-tunnelling on and off, and the rules it follows (the Settings row). */
@HiltViewModel
class AutoTunnelViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsRepository: GeneralSettingRepository,
    private val serviceManager: ServiceManager,
    private val networkMonitor: NetworkMonitor,
    private val globalEffectRepository: GlobalEffectRepository,
    private val appStateRepository: AppStateRepository,
) : ViewModel() {

    /** The stored settings; null until they are read. */
    val settings: StateFlow<Settings?> = settingsRepository.flow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Private writable flag behind showLocationServicesDialog; only setTunnelOnWifi sets it true,
     * and only dismissLocationServicesDialog clears it.
     */
    private val _showLocationServicesDialog = MutableStateFlow(false)

    /** Wi-Fi rules were turned on while location services are off (Wi-Fi names can't be read). */
    val showLocationServicesDialog: StateFlow<Boolean> = _showLocationServicesDialog.asStateFlow()

    fun dismissLocationServicesDialog() {
        _showLocationServicesDialog.value = false
    }

    /** Turns auto-tunnelling on or off, with its service. */
    fun toggleAutoTunnel() =
        viewModelScope.launch {
            // Decides from a fresh read of the stored flag, not from the settings state, which is
            // null until loaded.
            if (settingsRepository.getSettings().isAutoTunnelEnabled) serviceManager.stopAutoTunnel()
            else serviceManager.startAutoTunnel()
        }

    fun setTunnelOnWifi(enabled: Boolean) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The setting is saved whether or not the dialog is raised, and turning it off never
        // raises the dialog.
        if (enabled && !LocationManagerCompat.isLocationEnabled(locationManager)) _showLocationServicesDialog.value = true
        update { copy(isTunnelOnWifiEnabled = enabled) }
    }

    /** Adds [name] (trimmed) to the trusted Wi-Fi names; a name already there is reported. */
    fun addTrustedNetwork(name: String) =
        viewModelScope.launch {
            val ssid = name.trim()
            // A blank or whitespace-only name is dropped silently.
            if (ssid.isEmpty()) return@launch
            val settings = settingsRepository.getSettings()
            // The check is an exact, case-sensitive comparison on the trimmed name, so " Home "
            // matches a stored "Home" but "home" does not.
            if (ssid in settings.trustedNetworkSSIDs) {
                globalEffectRepository.post(GlobalSideEffect.Snackbar(StringValue.StringResource(R.string.error_ssid_exists)))
                return@launch
            }
            settingsRepository.save(settings.copy(trustedNetworkSSIDs = settings.trustedNetworkSSIDs + ssid))
        }

    fun removeTrustedNetwork(name: String) = update { copy(trustedNetworkSSIDs = trustedNetworkSSIDs - name) }

    fun setWildcards(enabled: Boolean) = update { copy(isWildcardsEnabled = enabled) }

    fun setTunnelOnMobileData(enabled: Boolean) = update { copy(isTunnelOnMobileDataEnabled = enabled) }

    fun setTunnelOnEthernet(enabled: Boolean) = update { copy(isTunnelOnEthernetEnabled = enabled) }

    fun setStopOnNoInternet(enabled: Boolean) = update { copy(isStopOnNoInternetEnabled = enabled) }

    fun setDebounceDelay(seconds: Int) = update { copy(debounceDelaySeconds = seconds) }

    fun setWifiDetectionMethod(method: WifiDetectionMethod) = update { copy(wifiDetectionMethod = method) }

    /**
     * Each call reads the latest stored settings before applying the change, so it works even
     * while the settings state is still null.
     */
    private fun update(change: Settings.() -> Settings) =
        viewModelScope.launch { settingsRepository.save(settingsRepository.getSettings().change()) }
}
