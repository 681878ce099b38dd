package com.norlefen.wgt.core.notification

/** What a notification button asks NotificationActionReceiver to do; its name is the broadcast's action. */
enum class NotificationAction {
    /** Take the running tunnels down. */
    TUNNEL_OFF,

    /** Turn auto-tunnelling off. */
    AUTO_TUNNEL_OFF,
}
