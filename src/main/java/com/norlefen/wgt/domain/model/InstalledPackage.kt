package com.norlefen.wgt.domain.model

/** An app installed on the device, as listed for split tunnelling. */
data class InstalledPackage(
    val name: String,
    val packageName: String,
)
