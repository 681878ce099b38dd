package com.norlefen.wgt.core.tunnel

/** State of a tunnel that TunnelManager runs or is bringing up or down; a tunnel it doesn't list is down. */
enum class TunnelState {
    /**
     * STARTING also covers a restart. A failed stop goes from STOPPING back to UP.
     */
    STARTING,
    UP,
    STOPPING,
}
