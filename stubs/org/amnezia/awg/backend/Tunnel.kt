// Stands in for org.amnezia.awg.backend.Tunnel of the AmneziaWG library, which is not served
// here: what a backend needs to know of a tunnel, and the states it can be in.
package org.amnezia.awg.backend

interface Tunnel {
    fun getName(): String

    /** Called by the backend after it has changed this tunnel's state. */
    fun onStateChange(newState: State)

    /** The proxies a proxy backend serves this tunnel on; a VPN backend does not read them. */
    fun getProxies(): List<Proxy> = emptyList()

    enum class State {
        DOWN,
        TOGGLE,
        UP,
    }
}
