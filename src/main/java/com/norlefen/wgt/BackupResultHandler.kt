package com.norlefen.wgt

import com.norlefen.wgt.util.extensions.restartApp
import com.norlefen.wgt.util.extensions.showToast

/**
 * Reports the outcome of a backup and restarts the app when it succeeded.
 */
class BackupResultHandler(
    private val success: Boolean,
    private val activity: MainActivity,
) {
    fun execute() {
        if (success) {
            activity.showToast(
                activity.getString(R.string.backup_success, activity.getString(R.string.restarting_app)),
            )
            // The toast is shown before restarting so the success message, including the
            // restarting notice, is queued before the app restarts.
            activity.restartApp()
        } else {
            // On failure nothing restarts; only the failure message is shown.
            activity.showToast(R.string.backup_failed)
        }
    }
}
