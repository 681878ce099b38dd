package com.norlefen.wgt.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlefen.wgt.R
import com.norlefen.wgt.core.shortcut.ShortcutManager
import com.norlefen.wgt.data.entity.Settings
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.domain.model.AppState
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import com.norlefen.wgt.ui.theme.Theme
import com.norlefen.wgt.util.StringValue
import com.norlefen.wgt.util.extensions.toPinHash
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The settings screens: the settings row (app mode, WARP button) and the app state (theme, language, PIN lock). */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val settingsRepository: GeneralSettingRepository,
    private val shortcutManager: ShortcutManager,
    private val appStateRepository: AppStateRepository,
    private val globalEffectRepository: GlobalEffectRepository,
) : ViewModel() {

    /** Null until the row is read. */
    val settings: StateFlow<Settings?> = settingsRepository.flow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Holds the defaults of AppState() until the repository first emits.
     */
    val appState: StateFlow<AppState> = appStateRepository.flow.stateIn(viewModelScope, SharingStarted.Eagerly, AppState())

    /** Kernel mode needs root: the caller asks for it first (SharedAppViewModel.requestRoot). */
    fun setAppMode(appMode: AppMode) = updateSettings { it.copy(appMode = appMode) }

    fun setWarpButtonVisible(visible: Boolean) = updateSettings { it.copy(isWarpButtonVisible = visible) }

    /**
     * Stored by the enum name, so renaming a Theme constant loses the saved choice.
     */
    fun setTheme(theme: Theme) {
        viewModelScope.launch { appStateRepository.setTheme(theme.name) }
    }

    /** MainActivity applies the new locale: it starts anew when the stored one changes. */
    fun setLocale(localeTag: String) {
        viewModelScope.launch { appStateRepository.setLocale(localeTag) }
    }

    /** Keeps the PIN's hash, then turns the lock on. */
    fun createPin(pin: String) {
        viewModelScope.launch {
            // The hash is saved before the lock is switched on. If saving it throws, the lock
            // stays as it was, so the lock is not turned on without a hash on this path.
            appStateRepository.setPinHash(pin.toPinHash())
            appStateRepository.setPinLockEnabled(true)
            // Posted only after both writes.
            globalEffectRepository.post(GlobalSideEffect.Snackbar(StringValue.StringResource(R.string.pin_created)))
        }
    }

    fun disablePinLock() {
        // Only the switch goes off; the stored hash is left in place.
        viewModelScope.launch { appStateRepository.setPinLockEnabled(false) }
    }

    fun setRestoreOnBootEnabled(enabled: Boolean) = updateSettings { it.copy(isRestoreOnBootEnabled = enabled) }

    /** Stores the switch and adds or removes the launcher shortcuts to match. */
    fun setShortcutsEnabled(enabled: Boolean) {
        viewModelScope.launch {
            // Saved directly rather than through updateSettings, because the shortcut change must
            // come after the save in the same coroutine.
            settingsRepository.save(settingsRepository.getSettings().copy(isShortcutsEnabled = enabled))
            if (enabled) shortcutManager.addShortcuts() else shortcutManager.removeShortcuts()
        }
    }

    /** Turning remote control on the first time creates its key (RemoteControlReceiver asks intents for it). */
    fun setRemoteControlEnabled(enabled: Boolean) {
        viewModelScope.launch {
            // An existing key is kept, so turning remote control off and on again does not change
            // it.
            if (enabled && appStateRepository.getAppState().remoteKey == null) {
                appStateRepository.setRemoteKey(UUID.randomUUID().toString())
            }
            // Written after the key, so remote control is never switched on here without one.
            appStateRepository.setRemoteControlEnabled(enabled)
        }
    }

    fun setPingMonitoringEnabled(enabled: Boolean) = updateSettings { it.copy(isPingMonitoringEnabled = enabled) }

    fun setShowDetailedPingStats(show: Boolean) {
        viewModelScope.launch { appStateRepository.setShowDetailedPingStats(show) }
    }

    fun setPingInterval(seconds: Int) = updateSettings { it.copy(tunnelPingIntervalSeconds = seconds) }

    fun setPingAttempts(attempts: Int) = updateSettings { it.copy(tunnelPingAttempts = attempts) }

    /** Null: TunnelMonitor's default timeout. */
    fun setPingTimeout(seconds: Int?) = updateSettings { it.copy(tunnelPingTimeoutSeconds = seconds) }

    // Read, changed and saved in one go, so each change starts from the stored row.
    private fun updateSettings(change: (Settings) -> Settings) {
        // The stored row is read inside the coroutine and only the field [change] sets differs
        // from it.
        viewModelScope.launch { settingsRepository.save(change(settingsRepository.getSettings())) }
    }
}
