package com.norlefen.wgt.util.extensions

import android.content.Context
import android.content.Intent
import android.os.Process
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showToast(message: String) {
    // Always shown with the long duration.
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.showToast(@StringRes resId: Int) {
    showToast(getString(resId))
}

/** Starts the launcher activity in a fresh task, then ends this process so the app starts anew. */
fun Context.restartApp() {
    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
    // The new task's launcher activity starts at the root of a cleared task.
    startActivity(Intent.makeRestartActivityTask(launchIntent?.component))
    // The process ends right after the request, so nothing after this call runs.
    Process.killProcess(Process.myPid())
}
