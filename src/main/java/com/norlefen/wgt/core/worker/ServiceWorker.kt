/*
 * Starts the auto-tunnel service when the setting says auto-tunnelling is on but ServiceManager
 * reports it inactive. In every other case it does nothing.
 */
package com.norlefen.wgt.core.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norlefen.wgt.core.service.ServiceManager
import com.norlefen.wgt.di.IoDispatcher
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Background check that the auto-tunnel service runs whenever auto-tunnelling is on. */
@HiltWorker
class ServiceWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val serviceManager: ServiceManager,
    private val settingsRepository: GeneralSettingRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result =
        withContext(ioDispatcher) {
            // Both conditions are read when the work runs. A service that is already active is
            // left alone, and with the setting off nothing is started.
            if (settingsRepository.getSettings().isAutoTunnelEnabled && !serviceManager.autoTunnelActive.value) {
                serviceManager.startAutoTunnelService()
            }
            // Reports success in every case, so the work is never marked failed or retried. The
            // next periodic run checks again.
            Result.success()
        }

    /**
     * The scheduler uses this name to keep a single periodic request for this work.
     */
    companion object {
        /** The unique name of the periodic work that the Application schedules. */
        const val NAME = "service_worker"
    }
}
