package com.norlefen.wgt.util

import android.content.Context
import androidx.annotation.StringRes

/** Text for the user, either ready-made or a string resource resolved when shown. */
sealed class StringValue {
    data class DynamicString(val text: String) : StringValue()

    /**
     * The args are passed as format arguments when the text is shown, so they must match the
     * resource's placeholders.
     */
    class StringResource(@StringRes val resId: Int, vararg val args: Any) : StringValue()

    fun asString(context: Context): String = when (this) {
        is DynamicString -> text
        is StringResource -> context.getString(resId, *args)
    }
}
