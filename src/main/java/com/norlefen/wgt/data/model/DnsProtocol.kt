package com.norlefen.wgt.data.model

/** How tunnel endpoint names are resolved: by the system resolver or over DNS-over-HTTPS. */
enum class DnsProtocol {
    SYSTEM,
    DOH,
}
