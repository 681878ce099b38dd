/*
 * Maps each AppMode to its display title and its outlined icon. Both whens are exhaustive, so
 * adding a mode fails to compile until it is given both.
 */
package com.norlefen.wgt.util.extensions

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Memory
import androidx.compose.material.icons.outlined.SettingsEthernet
import androidx.compose.material.icons.outlined.VpnKey
import androidx.compose.ui.graphics.vector.ImageVector
import com.norlefen.wgt.R
import com.norlefen.wgt.data.model.AppMode

/**
 * Resolves through the given context, so the title follows that context's locale.
 */
fun AppMode.asTitleString(context: Context): String =
    context.getString(
        when (this) {
            AppMode.VPN -> R.string.vpn
            AppMode.KERNEL -> R.string.kernel
            AppMode.PROXY -> R.string.proxy
            AppMode.LOCK_DOWN -> R.string.lockdown
        }
    )

fun AppMode.asIcon(): ImageVector =
    when (this) {
        AppMode.VPN -> Icons.Outlined.VpnKey
        AppMode.KERNEL -> Icons.Outlined.Memory
        AppMode.PROXY -> Icons.Outlined.SettingsEthernet
        AppMode.LOCK_DOWN -> Icons.Outlined.Lock
    }
