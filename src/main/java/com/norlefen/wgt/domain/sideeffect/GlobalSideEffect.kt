package com.norlefen.wgt.domain.sideeffect

import com.norlefen.wgt.util.StringValue

/** One-off effects that any screen may post and the main window carries out. */
sealed interface GlobalSideEffect {
    /**
     * The message stays a StringValue until the collector resolves it with its own Context.
     */
    data class Snackbar(val message: StringValue) : GlobalSideEffect
}
