package com.norlefen.wgt.util.extensions

import java.security.MessageDigest

/** The PIN lock keeps only this hash (SHA-256, hex) of the PIN, never the PIN itself. */
fun String.toPinHash(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
