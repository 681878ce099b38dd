package com.norlefen.wgt.util.extensions

import com.norlefen.wgt.R
import com.norlefen.wgt.util.StringValue
import org.amnezia.awg.config.BadConfigException

/**
 * The reason of a bad config as user text, e.g. "[Interface] Address: invalid value foo". The
 * reason's string takes the place ("[Section] Attribute") as %1$s and the offending text as %2$s.
 */
fun BadConfigException.asStringValue(): StringValue {
    // A TOP_LEVEL problem has no attribute, so only the section is named, e.g. "[Peer]".
    val place = if (location == BadConfigException.Location.TOP_LEVEL) {
        "[${section.sectionName}]"
    } else {
        "[${section.sectionName}] ${location.attributeName}"
    }
    // The when has no else branch, so a new Reason won't compile until it has a message.
    val resId = when (reason) {
        BadConfigException.Reason.INVALID_KEY -> R.string.invalid_key
        BadConfigException.Reason.INVALID_NUMBER -> R.string.invalid_number
        BadConfigException.Reason.INVALID_VALUE -> R.string.invalid_value
        BadConfigException.Reason.MISSING_ATTRIBUTE -> R.string.missing_attribute
        BadConfigException.Reason.MISSING_SECTION -> R.string.missing_section
        BadConfigException.Reason.SYNTAX_ERROR -> R.string.syntax_error
        BadConfigException.Reason.UNKNOWN_ATTRIBUTE -> R.string.unknown_attribute
        BadConfigException.Reason.UNKNOWN_SECTION -> R.string.unknown_section
    }
    // A null text becomes "", so the %2$s placeholder is always filled.
    return StringValue.StringResource(resId, place, text?.toString() ?: "")
}
