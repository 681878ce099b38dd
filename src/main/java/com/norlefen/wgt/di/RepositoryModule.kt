package com.norlefen.wgt.di

import android.content.Context
import androidx.room.Room
import com.norlefen.wgt.R
import com.norlefen.wgt.data.AppDatabase
import com.norlefen.wgt.data.DataStoreManager
import com.norlefen.wgt.data.DatabaseCallback
import com.norlefen.wgt.data.dao.ProxySettingsDao
import com.norlefen.wgt.data.dao.SettingsDao
import com.norlefen.wgt.data.dao.TunnelConfigDao
import com.norlefen.wgt.data.network.GitHubApi
import com.norlefen.wgt.data.repository.AndroidInstalledPackageRepository
import com.norlefen.wgt.data.repository.DataStoreAppStateRepository
import com.norlefen.wgt.data.repository.GitHubUpdateRepository
import com.norlefen.wgt.data.repository.RoomProxySettingsRepository
import com.norlefen.wgt.data.repository.RoomSettingsRepository
import com.norlefen.wgt.data.repository.RoomTunnelRepository
import com.norlefen.wgt.data.repository.SharedFlowGlobalEffectRepository
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.norlefen.wgt.domain.repository.InstalledPackageRepository
import com.norlefen.wgt.domain.repository.ProxySettingsRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import com.norlefen.wgt.domain.repository.UpdateRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context, callback: DatabaseCallback): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, context.getString(R.string.db_name))
            .addCallback(callback)
            .build()

    @Provides
    @Singleton
    fun provideSettingsDoa(appDatabase: AppDatabase): SettingsDao = appDatabase.settingDao()

    @Provides
    @Singleton
    fun provideTunnelConfigDoa(appDatabase: AppDatabase): TunnelConfigDao = appDatabase.tunnelConfigDao()

    @Provides
    @Singleton
    fun provideProxyDoa(appDatabase: AppDatabase): ProxySettingsDao = appDatabase.proxySettingsDao()

    @Provides
    @Singleton
    fun provideTunnelConfigRepository(
        tunnelConfigDao: TunnelConfigDao,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): TunnelRepository = RoomTunnelRepository(tunnelConfigDao, ioDispatcher)

    @Provides
    @Singleton
    fun provideSettingsRepository(
        settingsDao: SettingsDao,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): GeneralSettingRepository = RoomSettingsRepository(settingsDao, ioDispatcher)

    @Provides
    @Singleton
    fun provideProxySettingsRepository(
        proxySettingsDao: ProxySettingsDao,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): ProxySettingsRepository = RoomProxySettingsRepository(proxySettingsDao, ioDispatcher)

    @Provides
    @Singleton
    fun providePreferencesDataStore(
        @ApplicationContext context: Context,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): DataStoreManager = DataStoreManager(context, ioDispatcher)

    @Provides
    @Singleton
    fun provideGeneralStateRepository(
        dataStoreManager: DataStoreManager,
        @ApplicationScope applicationScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): AppStateRepository = DataStoreAppStateRepository(dataStoreManager, ioDispatcher)

    @Provides
    @Singleton
    fun provideGlobalEffectRepository(): GlobalEffectRepository = SharedFlowGlobalEffectRepository()

    @Provides
    @Singleton
    fun provideInstalledPackageRepository(
        @ApplicationContext context: Context,
        @ApplicationScope applicationScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): InstalledPackageRepository = AndroidInstalledPackageRepository(context, ioDispatcher)

    @Provides
    @Singleton
    fun provideHttpClient(): HttpClient = HttpClient(OkHttp)

    @Provides
    @Singleton
    fun provideGitHubApi(client: HttpClient): GitHubApi = GitHubApi(client)

    @Provides
    @Singleton
    fun provideUpdateRepository(
        gitHubApi: GitHubApi,
        client: HttpClient,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @ApplicationContext context: Context,
    ): UpdateRepository = GitHubUpdateRepository(gitHubApi, client, ioDispatcher, context)
}
