// Stands in for org.amnezia.awg.backend.BackendException of the AmneziaWG library, which is not
// served here: a backend's refusal, with its reason.
package org.amnezia.awg.backend

class BackendException(val reason: Reason) : Exception(reason.message) {
    enum class Reason(val message: String) {
        VPN_NOT_AUTHORIZED("VPN permission has not been granted"),
        TUNNEL_MISSING_CONFIG("A tunnel can't be brought up without its config"),
    }
}
