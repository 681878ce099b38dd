/*
 * Implements NotificationManager on the platform notification service. The channels are registered
 * in init from string resources through asChannel and idRes. Each notification is then built on
 * the channel whose id string idRes yields. Action buttons are broadcast PendingIntents aimed at
 * NotificationActionReceiver, and they carry the enum's name as the intent action, which the
 * receiver matches against NotificationAction.entries.
 */
package com.norlefen.wgt.core.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import com.norlefen.wgt.R
import com.norlefen.wgt.core.broadcast.NotificationActionReceiver
import com.norlefen.wgt.core.notification.NotificationManager.NotificationChannels
import com.norlefen.wgt.util.StringValue
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The platform notifications behind the app's NotificationManager; it creates its channels when built. */
class WireGuardNotification @Inject constructor(
    @ApplicationContext private val context: Context,
) : NotificationManager {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

    init {
        // Creating a channel whose id already exists only updates its name and description, so
        // building this class again adds no duplicate channels.
        notificationManager.createNotificationChannels(NotificationChannels.entries.map { it.asChannel() })
    }

    /**
     * The channel id comes from idRes, the same as in init, so it names a registered channel.
     * setOnlyAlertOnce keeps re-posts of a notification with the same id from alerting again.
     */
    override fun createNotification(
        channel: NotificationChannels,
        title: String,
        description: String,
        actions: List<Notification.Action>,
        onGoing: Boolean,
    ): Notification =
        Notification.Builder(context, context.getString(channel.idRes()))
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(title)
            .setContentText(description)
            .setOngoing(onGoing)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .apply { actions.forEach { addAction(it) } }
            .build()

    /**
     * Resolves both texts against the app context and passes no actions, so this notification has
     * no buttons.
     */
    override fun createNotification(
        channel: NotificationChannels,
        title: StringValue,
        description: StringValue,
        onGoing: Boolean,
    ): Notification = createNotification(channel, title.asString(context), description.asString(context), onGoing = onGoing)

    override fun createNotificationAction(action: NotificationAction): Notification.Action {
        val intent = Intent(context, NotificationActionReceiver::class.java).setAction(action.name)
        // The request code is the enum ordinal, so each action gets its own PendingIntent rather
        // than sharing one. FLAG_UPDATE_CURRENT reuses an existing PendingIntent with this intent,
        // and FLAG_IMMUTABLE keeps the sending side from changing it.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                action.ordinal,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        // The button is built with a null icon.
        return Notification.Action.Builder(null as Icon?, context.getString(action.titleRes()), pendingIntent).build()
    }

    override fun show(notificationId: Int, notification: Notification) {
        notificationManager.notify(notificationId, notification)
    }

    override fun remove(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    private fun NotificationChannels.asChannel(): NotificationChannel {
        val (name, description) =
            when (this) {
                NotificationChannels.VPN -> R.string.vpn_channel_name to R.string.vpn_channel_description
                NotificationChannels.AUTO_TUNNEL ->
                    R.string.auto_tunnel_channel_name to R.string.auto_tunnel_channel_description
            }
        // Low importance: the notification stays while a service runs, without sound.
        return NotificationChannel(
            context.getString(idRes()),
            context.getString(name),
            android.app.NotificationManager.IMPORTANCE_LOW,
        ).apply { this.description = context.getString(description) }
    }

    private fun NotificationChannels.idRes(): Int =
        when (this) {
            NotificationChannels.VPN -> R.string.vpn_channel_id
            NotificationChannels.AUTO_TUNNEL -> R.string.auto_tunnel_channel_id
        }

    /**
     * Both actions use the same stop label; the entries differ only in what the receiver does for
     * them.
     */
    private fun NotificationAction.titleRes(): Int =
        when (this) {
            NotificationAction.TUNNEL_OFF, NotificationAction.AUTO_TUNNEL_OFF -> R.string.stop
        }
}
