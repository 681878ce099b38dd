package com.norlefen.wgt.data

import androidx.room.TypeConverter
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.data.model.DnsProtocol
import com.norlefen.wgt.data.model.WifiDetectionMethod

/**
 * Room converters. Sets are stored as comma-separated text (an empty set as ""), enums by ordinal,
 * so the order of enum entries must not change.
 */
class DatabaseConverters {
    /**
     * setOf("a", "b") becomes "a,b". An element holding a comma comes back split into two.
     */
    @TypeConverter
    fun setToString(set: Set<String>): String = set.joinToString(SEPARATOR)

    /**
     * A set holding only "" is written as "" and read back empty.
     */
    @TypeConverter
    fun stringToSet(value: String): Set<String> =
        if (value.isEmpty()) emptySet() else value.split(SEPARATOR).toSet()

    @TypeConverter
    fun fromStatus(method: WifiDetectionMethod): Int = method.ordinal

    /**
     * A stored ordinal outside the entry range throws IndexOutOfBoundsException.
     */
    @TypeConverter
    fun toStatus(value: Int): WifiDetectionMethod = WifiDetectionMethod.entries[value]

    @TypeConverter
    fun fromMode(mode: AppMode): Int = mode.ordinal

    @TypeConverter
    fun toMode(value: Int): AppMode = AppMode.entries[value]

    @TypeConverter
    fun fromDnsProtocol(protocol: DnsProtocol): Int = protocol.ordinal

    @TypeConverter
    fun toDnsProtocol(value: Int): DnsProtocol = DnsProtocol.entries[value]

    private companion object {
        const val SEPARATOR = ","
    }
}
