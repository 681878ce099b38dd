package com.norlefen.wgt.data.repository

import com.norlefen.wgt.data.dao.SettingsDao
import com.norlefen.wgt.data.entity.Settings
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class RoomSettingsRepository(
    private val settingsDao: SettingsDao,
    private val ioDispatcher: CoroutineDispatcher,
) : GeneralSettingRepository {

    override val flow: Flow<Settings> = settingsDao.getSettingsFlow().flowOn(ioDispatcher)

    override suspend fun getSettings(): Settings = withContext(ioDispatcher) { settingsDao.getAll().first() }

    override suspend fun save(settings: Settings) {
        withContext(ioDispatcher) { settingsDao.save(settings) }
    }

    override suspend fun updateAutoTunnelEnabled(enabled: Boolean) {
        withContext(ioDispatcher) { settingsDao.updateAutoTunnelEnabled(enabled) }
    }
}
