package com.norlefen.wgt.data.repository

import com.norlefen.wgt.data.dao.ProxySettingsDao
import com.norlefen.wgt.data.entity.ProxySettings
import com.norlefen.wgt.domain.repository.ProxySettingsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class RoomProxySettingsRepository(
    private val proxySettingsDao: ProxySettingsDao,
    private val ioDispatcher: CoroutineDispatcher,
) : ProxySettingsRepository {

    override val flow: Flow<ProxySettings> =
        proxySettingsDao.getFlow().map { it ?: ProxySettings() }.flowOn(ioDispatcher)

    override suspend fun get(): ProxySettings = withContext(ioDispatcher) { proxySettingsDao.get() ?: ProxySettings() }

    override suspend fun upsert(proxySettings: ProxySettings) {
        withContext(ioDispatcher) { proxySettingsDao.upsert(proxySettings) }
    }
}
