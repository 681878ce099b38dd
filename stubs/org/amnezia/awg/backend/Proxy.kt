// Stands in for the proxy settings that the AmneziaWG proxy backend (not served here) takes with
// a tunnel: one local proxy that the tunnel serves instead of a VPN device.
package org.amnezia.awg.backend

data class Proxy(
    val type: Type,
    /** host:port the proxy listens on, e.g. 127.0.0.1:1080. */
    val bindAddress: String,
    val username: String? = null,
    val password: String? = null,
) {
    enum class Type {
        SOCKS5,
        HTTP,
    }
}
