package com.norlefen.wgt.domain.model

/** A newer release: its version (without the tag's "v") and its APK asset. */
data class AppUpdate(val version: String, val apkName: String, val apkUrl: String)
