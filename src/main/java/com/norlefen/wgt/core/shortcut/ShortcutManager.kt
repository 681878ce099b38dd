package com.norlefen.wgt.core.shortcut

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/** The app's launcher shortcuts; its behaviour comes with the shortcuts issue. */
class ShortcutManager(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
)
