/*
 * Replaces or clears the app's whole set of dynamic launcher shortcuts. Both suspending methods
 * make the system-service call on the injected dispatcher, so callers on the main thread are not
 * blocked.
 */
package com.norlefen.wgt.core.shortcut

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import com.norlefen.wgt.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The app's launcher shortcuts (android.content.pm.ShortcutManager dynamic shortcuts): start and
 * stop the default tunnel, start and stop auto-tunnelling. Each opens ShortcutsActivity with its action.
 */
class ShortcutManager(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Fetched once, when the object is built. The !! throws at that point if the system returns no
     * ShortcutManager.
     */
    private val shortcutManager = context.getSystemService(android.content.pm.ShortcutManager::class.java)!!

    suspend fun addShortcuts() {
        // The dispatcher switch covers the string and icon lookups as well as the system call.
        withContext(ioDispatcher) {
            // Assigning dynamicShortcuts replaces the whole set, so calling this again leaves the
            // same four shortcuts rather than duplicates. Each id is its action string, so the
            // four ids are distinct.
            shortcutManager.dynamicShortcuts =
                listOf(
                    shortcut(ShortcutsActivity.ACTION_START_TUNNEL, R.string.turn_on_tunnel, R.drawable.vpn_on),
                    shortcut(ShortcutsActivity.ACTION_STOP_TUNNEL, R.string.turn_off_tunnel, R.drawable.vpn_off),
                    shortcut(ShortcutsActivity.ACTION_START_AUTO_TUNNEL, R.string.start_auto, R.drawable.auto_play),
                    shortcut(ShortcutsActivity.ACTION_STOP_AUTO_TUNNEL, R.string.stop_auto, R.drawable.auto_pause),
                )
        }
    }

    suspend fun removeShortcuts() {
        // Removes every dynamic shortcut the app has published, including ones not added here.
        withContext(ioDispatcher) { shortcutManager.removeAllDynamicShortcuts() }
    }

    // The action is also the shortcut's id.
    private fun shortcut(action: String, label: Int, icon: Int): ShortcutInfo =
        ShortcutInfo.Builder(context, action)
            .setShortLabel(context.getString(label))
            .setIcon(Icon.createWithResource(context, icon))
            .setIntent(Intent(context, ShortcutsActivity::class.java).setAction(action))
            .build()
}
