package com.norlefen.wgt.di

import android.content.Context
import com.norlefen.wgt.core.notification.NotificationManager
import com.norlefen.wgt.core.notification.NotificationMonitor
import com.norlefen.wgt.core.notification.WireGuardNotification
import com.norlefen.wgt.core.shortcut.ShortcutManager
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.util.network.NetworkUtils
import com.zaneschepke.logcatter.LogReader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Singleton
    @ApplicationScope
    @Provides
    fun providesApplicationScope(@DefaultDispatcher defaultDispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + defaultDispatcher)

    @Singleton
    @Provides
    fun provideLogCollect(@ApplicationContext context: Context): LogReader =
        LogReader(logDir = File(context.filesDir, "logs"))

    @Singleton
    @Provides
    fun provideNetworkUtils(@IoDispatcher ioDispatcher: CoroutineDispatcher): NetworkUtils =
        NetworkUtils(ioDispatcher = ioDispatcher)

    @Singleton
    @Provides
    fun provideNotificationMonitor(
        tunnelManager: TunnelManager,
        notificationManager: NotificationManager,
    ): NotificationMonitor =
        NotificationMonitor(tunnelManager = tunnelManager, notificationManager = notificationManager)

    @Singleton
    @Provides
    fun provideNotificationService(@ApplicationContext context: Context): NotificationManager =
        WireGuardNotification(context = context)

    @Singleton
    @Provides
    fun provideShortcutManager(
        @ApplicationContext context: Context,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): ShortcutManager = ShortcutManager(context = context, ioDispatcher = ioDispatcher)
}
