package com.norlefen.wgt.data.repository

import com.norlefen.wgt.data.dao.TunnelConfigDao
import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.domain.repository.TunnelRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class RoomTunnelRepository(
    private val tunnelConfigDao: TunnelConfigDao,
    private val ioDispatcher: CoroutineDispatcher,
) : TunnelRepository {

    override val flow: Flow<List<TunnelConfig>> = tunnelConfigDao.getAllFlow().flowOn(ioDispatcher)

    override suspend fun getAll(): List<TunnelConfig> = withContext(ioDispatcher) { tunnelConfigDao.getAll() }

    override suspend fun save(tunnelConfig: TunnelConfig) {
        withContext(ioDispatcher) { tunnelConfigDao.save(tunnelConfig) }
    }

    override suspend fun saveAll(tunnelConfigList: List<TunnelConfig>) {
        withContext(ioDispatcher) { tunnelConfigDao.saveAll(tunnelConfigList) }
    }

    override suspend fun delete(tunnelConfig: TunnelConfig) {
        withContext(ioDispatcher) { tunnelConfigDao.delete(tunnelConfig) }
    }

    override suspend fun getById(id: Int): TunnelConfig? =
        withContext(ioDispatcher) { tunnelConfigDao.getById(id.toLong()) }

    override suspend fun getByName(name: String): TunnelConfig? =
        withContext(ioDispatcher) { tunnelConfigDao.getByName(name) }

    override suspend fun getDefaultTunnel(): TunnelConfig? = withContext(ioDispatcher) { tunnelConfigDao.getDefaultTunnel() }

    override suspend fun getStartTunnel(): TunnelConfig? = withContext(ioDispatcher) { tunnelConfigDao.getStartTunnel() }

    // The reset runs before the save: saving first would have the reset clear the new choice too.
    override suspend fun updatePrimaryTunnel(tunnelConfig: TunnelConfig?) {
        withContext(ioDispatcher) {
            tunnelConfigDao.resetPrimaryTunnel()
            tunnelConfig?.let { tunnelConfigDao.save(it.copy(isPrimaryTunnel = true)) }
        }
    }

    override suspend fun updateMobileDataTunnel(tunnelConfig: TunnelConfig?) {
        withContext(ioDispatcher) {
            tunnelConfigDao.resetMobileDataTunnel()
            tunnelConfig?.let { tunnelConfigDao.save(it.copy(isMobileDataTunnel = true)) }
        }
    }

    override suspend fun updateEthernetTunnel(tunnelConfig: TunnelConfig?) {
        withContext(ioDispatcher) {
            tunnelConfigDao.resetEthernetTunnel()
            tunnelConfig?.let { tunnelConfigDao.save(it.copy(isEthernetTunnel = true)) }
        }
    }

    override suspend fun count(): Int = withContext(ioDispatcher) { tunnelConfigDao.count().toInt() }

    override suspend fun getActive(): List<TunnelConfig> = withContext(ioDispatcher) { tunnelConfigDao.getActive() }

    override suspend fun findByMobileDataTunnel(): List<TunnelConfig> =
        withContext(ioDispatcher) { tunnelConfigDao.findByMobileDataTunnel() }

    override suspend fun findPrimary(): List<TunnelConfig> = withContext(ioDispatcher) { tunnelConfigDao.findByPrimary() }
}
