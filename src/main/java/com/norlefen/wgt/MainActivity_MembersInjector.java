/*
 * Fills four dependency fields of a MainActivity from Dagger providers. create stores the four
 * providers, and injectMembers asks each provider for a value and hands it to a static setter that
 * assigns the matching MainActivity field directly. The static setters can also be called alone to
 * set a single field.
 */
package com.norlefen.wgt;

import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.data.AppDatabase;
import com.norlefen.wgt.domain.repository.AppStateRepository;
import com.zaneschepke.networkmonitor.NetworkMonitor;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Each injectMembers call queries every provider again; whether it returns a fresh or a shared
  // instance is up to the provider.
  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<TunnelManager> tunnelManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  // Private, so instances are obtained only through create.
  private MainActivity_MembersInjector(Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<TunnelManager> tunnelManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.tunnelManagerProvider = tunnelManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in this order: repository, tunnel manager, network monitor, database. If a
    // provider throws, the earlier fields stay assigned and the later ones stay unset.
    injectAppStateRepository(instance, appStateRepositoryProvider.get());
    injectTunnelManager(instance, tunnelManagerProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<TunnelManager> tunnelManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new MainActivity_MembersInjector(appStateRepositoryProvider, tunnelManagerProvider, networkMonitorProvider, appDatabaseProvider);
  }

  // Assigns the field directly, so that MainActivity field must not be private and must be
  // reachable from this package.
  public static void injectAppStateRepository(MainActivity instance,
      AppStateRepository appStateRepository) {
    instance.appStateRepository = appStateRepository;
  }

  public static void injectTunnelManager(MainActivity instance, TunnelManager tunnelManager) {
    instance.tunnelManager = tunnelManager;
  }

  public static void injectNetworkMonitor(MainActivity instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectAppDatabase(MainActivity instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}
