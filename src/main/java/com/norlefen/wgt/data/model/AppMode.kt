package com.norlefen.wgt.data.model

/** How tunnels are run: userspace VPN, kernel module, local proxy, or VPN with lock-down. */
enum class AppMode {
    VPN,
    KERNEL,
    PROXY,
    LOCK_DOWN,
}
