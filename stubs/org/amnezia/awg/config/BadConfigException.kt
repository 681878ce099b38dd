// Stands in for org.amnezia.awg.config.BadConfigException of the AmneziaWG library, which is not
// served here: a config that can't be parsed, with the section, the attribute (location) and the
// reason, plus the offending text when there is one.
package org.amnezia.awg.config

class BadConfigException(
    val section: Section,
    val location: Location,
    val reason: Reason,
    val text: CharSequence?,
    cause: Throwable? = null,
) : Exception(cause) {

    enum class Section(val sectionName: String) {
        CONFIG("Config"),
        INTERFACE("Interface"),
        PEER("Peer"),
    }

    enum class Location(val attributeName: String) {
        TOP_LEVEL(""),
        ADDRESS("Address"),
        ALLOWED_IPS("AllowedIPs"),
        DNS("DNS"),
        ENDPOINT("Endpoint"),
        EXCLUDED_APPLICATIONS("ExcludedApplications"),
        INCLUDED_APPLICATIONS("IncludedApplications"),
        LISTEN_PORT("ListenPort"),
        MTU("MTU"),
        PERSISTENT_KEEPALIVE("PersistentKeepalive"),
        PRE_SHARED_KEY("PresharedKey"),
        PRIVATE_KEY("PrivateKey"),
        PUBLIC_KEY("PublicKey"),
        JUNK_PACKET_COUNT("Jc"),
        JUNK_PACKET_MIN_SIZE("Jmin"),
        JUNK_PACKET_MAX_SIZE("Jmax"),
        INIT_PACKET_JUNK_SIZE("S1"),
        RESPONSE_PACKET_JUNK_SIZE("S2"),
        INIT_PACKET_MAGIC_HEADER("H1"),
        RESPONSE_PACKET_MAGIC_HEADER("H2"),
        UNDERLOAD_PACKET_MAGIC_HEADER("H3"),
        TRANSPORT_PACKET_MAGIC_HEADER("H4"),
    }

    enum class Reason {
        INVALID_KEY,
        INVALID_NUMBER,
        INVALID_VALUE,
        MISSING_ATTRIBUTE,
        MISSING_SECTION,
        SYNTAX_ERROR,
        UNKNOWN_ATTRIBUTE,
        UNKNOWN_SECTION,
    }

    override val message: String
        get() = "${section.sectionName} ${location.attributeName} $reason${text?.let { ": $it" } ?: ""}"
}
