/*
 * Declares the Room database over the three entity tables at schema version 1. DatabaseConverters
 * handles column types SQLite cannot store directly, and the database hands out one DAO per table.
 */
package com.norlefen.wgt.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norlefen.wgt.data.dao.ProxySettingsDao
import com.norlefen.wgt.data.dao.SettingsDao
import com.norlefen.wgt.data.dao.TunnelConfigDao
import com.norlefen.wgt.data.entity.ProxySettings
import com.norlefen.wgt.data.entity.Settings
import com.norlefen.wgt.data.entity.TunnelConfig

/**
 * Raising version requires a matching migration. With exportSchema false, no schema file is
 * written.
 */
@Database(
    entities = [Settings::class, TunnelConfig::class, ProxySettings::class],
    version = 1,
    exportSchema = false,
)
@TypeConverters(DatabaseConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun settingDao(): SettingsDao

    abstract fun tunnelConfigDao(): TunnelConfigDao

    abstract fun proxySettingsDao(): ProxySettingsDao
}
