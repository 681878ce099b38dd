package com.norlefen.wgt.core.notification

import android.app.Notification
import com.norlefen.wgt.util.StringValue

/** The app's notifications: builds them on its channels, with action buttons, and shows or removes them. */
interface NotificationManager {
    /** A notification on [channel]; [actions] become its buttons. */
    fun createNotification(
        channel: NotificationChannels,
        title: String,
        description: String = "",
        actions: List<Notification.Action> = emptyList(),
        onGoing: Boolean = true,
    ): Notification

    /** A notification on [channel] with texts that may come from the app's resources. */
    fun createNotification(
        channel: NotificationChannels,
        title: StringValue,
        description: StringValue,
        onGoing: Boolean = true,
    ): Notification

    /** A button that sends [action] to NotificationActionReceiver. */
    fun createNotificationAction(action: NotificationAction): Notification.Action

    /**
     * Showing with an id already on screen replaces that notification.
     */
    fun show(notificationId: Int, notification: Notification)

    fun remove(notificationId: Int)

    enum class NotificationChannels {
        VPN,
        AUTO_TUNNEL,
    }

    companion object {
        /**
         * Each id keeps its notification apart from the others. NotificationMonitor uses 101, so
         * these must differ from it.
         */
        const val VPN_NOTIFICATION_ID = 100
        const val AUTO_TUNNEL_NOTIFICATION_ID = 122
    }
}
