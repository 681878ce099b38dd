package com.norlefen.wgt

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.norlefen.wgt.core.notification.NotificationMonitor
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.di.ApplicationScope
import com.norlefen.wgt.di.IoDispatcher
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import com.zaneschepke.logcatter.LogReader
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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

    override fun onCreate() {
        // The fields are injected by the Hilt base before its own onCreate returns.
        super.onCreate()
        applicationScope.launch(ioDispatcher) {
            if (appStateRepository.getAppState().isLocalLogsEnabled) logReader.start()
        }
        applicationScope.launch(ioDispatcher) { notificationMonitor.handleApplicationNotifications() }
    }
}
