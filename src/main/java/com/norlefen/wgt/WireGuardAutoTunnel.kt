package com.norlefen.wgt

import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.norlefen.wgt.core.notification.NotificationMonitor
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.core.worker.ServiceWorker
import com.norlefen.wgt.di.ApplicationScope
import com.norlefen.wgt.di.IoDispatcher
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import com.zaneschepke.logcatter.LogReader
import dagger.hilt.android.HiltAndroidApp
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Hilt application. Its singleton component backs every entry point, and MainActivity reads
 * appStateRepository from here before its own fields are injected.
 */
@HiltAndroidApp
class WireGuardAutoTunnel : Hilt_WireGuardAutoTunnel(), Configuration.Provider {

    @Inject lateinit var workerFactory: HiltWorkerFactory

    @Inject @ApplicationScope lateinit var applicationScope: CoroutineScope

    @Inject lateinit var logReader: LogReader

    @Inject @IoDispatcher lateinit var ioDispatcher: CoroutineDispatcher

    @Inject lateinit var settingsRepository: GeneralSettingRepository

    @Inject lateinit var tunnelsRepository: TunnelRepository

    @Inject lateinit var appStateRepository: AppStateRepository

    @Inject lateinit var notificationMonitor: NotificationMonitor

    @Inject lateinit var tunnelManager: TunnelManager

    // WorkManager builds its workers (ServiceWorker) through Hilt's factory.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    /**
     * The worker is enqueued under one unique name with KEEP, so a later start leaves an already
     * scheduled worker and its timing as they are. The interval is the platform minimum, 15
     * minutes.
     */
    override fun onCreate() {
        // The fields are injected by the Hilt base before its own onCreate returns.
        super.onCreate()
        // The device log is collected while the app runs (the logs screen); where the log command
        // can't run (no logcat off a device) there is nothing to collect.
        applicationScope.launch(ioDispatcher) {
            try {
                logReader.start()
            } catch (e: IOException) {
                // Only an IOException is caught. The app then runs without collected logs.
                Log.w("WireGuardAutoTunnel", "Can't read the device log", e)
            }
        }
        // This coroutine lasts as long as applicationScope, because the collection inside never
        // completes on its own.
        applicationScope.launch(ioDispatcher) { notificationMonitor.handleApplicationNotifications() }
        // Brings AutoTunnelService back when auto-tunnelling is on and the service is gone.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            ServiceWorker.NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<ServiceWorker>(PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS).build(),
        )
    }
}
