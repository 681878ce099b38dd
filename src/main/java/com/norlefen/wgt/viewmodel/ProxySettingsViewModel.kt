package com.norlefen.wgt.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.common.net.HostAndPort
import com.google.common.net.InetAddresses
import com.norlefen.wgt.R
import com.norlefen.wgt.data.entity.ProxySettings
import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.norlefen.wgt.domain.repository.ProxySettingsRepository
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import com.norlefen.wgt.util.StringValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ProxySettingsViewModel @Inject constructor(
    private val proxySettingsRepository: ProxySettingsRepository,
    private val globalEffectRepository: GlobalEffectRepository,
) : ViewModel() {

    /** The saved proxy settings (the defaults while none are saved); null until they are read. */
    val proxySettings: StateFlow<ProxySettings?> =
        proxySettingsRepository.flow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(STOP_TIMEOUT), null)

    /**
     * Saves [proxySettings], unless a bind address is not an IP address with a port: that one is
     * named in the message and nothing is saved.
     */
    fun save(proxySettings: ProxySettings) = viewModelScope.launch {
        // A null address means that proxy has no bind address and is not checked. When both are
        // bad, SOCKS5 is the one named.
        val badAddress = listOf(
            SOCKS5 to proxySettings.socks5ProxyBindAddress,
            HTTP to proxySettings.httpProxyBindAddress,
        ).firstOrNull { (_, address) -> address != null && !isBindAddress(address) }
        val message = if (badAddress != null) {
            // second is non-null here: the filter only picks non-null addresses.
            StringValue.StringResource(R.string.invalid_value, badAddress.first, badAddress.second!!)
        } else {
            // Saved only when both addresses pass.
            proxySettingsRepository.upsert(proxySettings)
            StringValue.StringResource(R.string.config_changes_saved)
        }
        globalEffectRepository.post(GlobalSideEffect.Snackbar(message))
    }

    // "host:port" with an IPv4 or bracketed IPv6 address and a port from 1 to 65535.
    private fun isBindAddress(address: String): Boolean =
        try {
            val hostAndPort = HostAndPort.fromString(address)
            hostAndPort.hasPort() && hostAndPort.port > 0 && InetAddresses.isInetAddress(hostAndPort.host)
        } catch (e: IllegalArgumentException) {
            // fromString throws on malformed input, e.g. a port above 65535 or unbalanced
            // brackets.
            false
        }

    private companion object {
        /**
         * Keeps the repository flow collected for 5 s after the last subscriber leaves, e.g.
         * across a configuration change.
         */
        const val STOP_TIMEOUT = 5_000L
        /**
         * Used as the proxy's name in the invalid_value message.
         */
        const val SOCKS5 = "SOCKS5"
        const val HTTP = "HTTP"
    }
}
