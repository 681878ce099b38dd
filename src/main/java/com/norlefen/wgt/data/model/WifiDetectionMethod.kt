package com.norlefen.wgt.data.model

/** Where the name of the connected Wi-Fi network is read from. */
enum class WifiDetectionMethod {
    DEFAULT,
    LEGACY,
    ROOT,
    SHIZUKU,
}
