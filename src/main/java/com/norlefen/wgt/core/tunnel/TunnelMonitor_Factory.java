/*
 * Creates TunnelMonitor objects from six dependencies: the settings and tunnel repositories, a
 * TunnelManager, a NetworkMonitor, NetworkUtils and a LogReader. create keeps one Dagger Provider
 * for each. get() reads them in that order and hands the values to newInstance, which calls the
 * TunnelMonitor constructor. Each get() yields a new TunnelMonitor, since the factory holds no
 * instance.
 */
package com.norlefen.wgt.core.tunnel;

import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;
import com.norlefen.wgt.util.network.NetworkUtils;
import com.zaneschepke.logcatter.LogReader;
import com.zaneschepke.networkmonitor.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TunnelMonitor_Factory implements Factory<TunnelMonitor> {
  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private final Provider<TunnelRepository> tunnelsRepositoryProvider;

  /**
   * TunnelManager is the type TunnelManager_Factory constructs, so depending on how this provider
   * is bound, building a monitor may in turn build a manager and all eight of its dependencies.
   */
  private final Provider<TunnelManager> tunnelManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<LogReader> logReaderProvider;

  private TunnelMonitor_Factory(Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<TunnelManager> tunnelManagerProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<LogReader> logReaderProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.tunnelsRepositoryProvider = tunnelsRepositoryProvider;
    this.tunnelManagerProvider = tunnelManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.logReaderProvider = logReaderProvider;
  }

  @Override
  public TunnelMonitor get() {
    // Argument order must match newInstance's parameters. The six types all differ, so a swap here
    // fails to compile rather than miswiring.
    return newInstance(settingsRepositoryProvider.get(), tunnelsRepositoryProvider.get(), tunnelManagerProvider.get(), networkMonitorProvider.get(), networkUtilsProvider.get(), logReaderProvider.get());
  }

  public static TunnelMonitor_Factory create(
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<TunnelManager> tunnelManagerProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<LogReader> logReaderProvider) {
    return new TunnelMonitor_Factory(settingsRepositoryProvider, tunnelsRepositoryProvider, tunnelManagerProvider, networkMonitorProvider, networkUtilsProvider, logReaderProvider);
  }

  /**
   * Usable without providers by callers that already hold all six values.
   */
  public static TunnelMonitor newInstance(GeneralSettingRepository settingsRepository,
      TunnelRepository tunnelsRepository, TunnelManager tunnelManager,
      NetworkMonitor networkMonitor, NetworkUtils networkUtils, LogReader logReader) {
    return new TunnelMonitor(settingsRepository, tunnelsRepository, tunnelManager, networkMonitor, networkUtils, logReader);
  }
}
