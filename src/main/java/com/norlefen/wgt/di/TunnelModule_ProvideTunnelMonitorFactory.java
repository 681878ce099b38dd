/*
 * Produces TunnelMonitor for the component. Each get() reads the context, tunnel manager, network
 * monitor, network utilities, log reader and both repositories from their providers. It then calls
 * the module through the static provideTunnelMonitor, which throws on a null result. The
 * constructor is private, so create() is the way in. The factory holds providers rather than a
 * monitor, so a single instance depends on the component caching it.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.core.tunnel.TunnelMonitor;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;
import com.norlefen.wgt.util.network.NetworkUtils;
import com.zaneschepke.logcatter.LogReader;
import com.zaneschepke.networkmonitor.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for TunnelMonitor. The module method takes a Context that the TunnelMonitor
 * constructor does not, and puts both repositories last.
 */
@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TunnelModule_ProvideTunnelMonitorFactory implements Factory<TunnelMonitor> {
  private final TunnelModule module;

  // Queried on every get() because the signature of provideTunnelMonitor requires a Context.
  private final Provider<Context> contextProvider;

  // Each get() asks this provider for the tunnel manager, so building a monitor can also set off
  // building TunnelManager and its own dependencies.
  private final Provider<TunnelManager> tunnelManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<LogReader> logReaderProvider;

  private final Provider<TunnelRepository> tunnelsRepositoryProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private TunnelModule_ProvideTunnelMonitorFactory(TunnelModule module,
      Provider<Context> contextProvider, Provider<TunnelManager> tunnelManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<LogReader> logReaderProvider, Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tunnelManagerProvider = tunnelManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.logReaderProvider = logReaderProvider;
    this.tunnelsRepositoryProvider = tunnelsRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TunnelMonitor get() {
    // Every provider is called again on each get(), so two calls build two monitors unless
    // something outside this class caches the result.
    return provideTunnelMonitor(module, contextProvider.get(), tunnelManagerProvider.get(), networkMonitorProvider.get(), networkUtilsProvider.get(), logReaderProvider.get(), tunnelsRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static TunnelModule_ProvideTunnelMonitorFactory create(TunnelModule module,
      Provider<Context> contextProvider, Provider<TunnelManager> tunnelManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<LogReader> logReaderProvider, Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider) {
    return new TunnelModule_ProvideTunnelMonitorFactory(module, contextProvider, tunnelManagerProvider, networkMonitorProvider, networkUtilsProvider, logReaderProvider, tunnelsRepositoryProvider, settingsRepositoryProvider);
  }

  public static TunnelMonitor provideTunnelMonitor(TunnelModule instance, Context context,
      TunnelManager tunnelManager, NetworkMonitor networkMonitor, NetworkUtils networkUtils,
      LogReader logReader, TunnelRepository tunnelsRepository,
      GeneralSettingRepository settingsRepository) {
    // Lets a caller build a monitor from plain objects without providers. A null from the module
    // method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTunnelMonitor(context, tunnelManager, networkMonitor, networkUtils, logReader, tunnelsRepository, settingsRepository));
  }
}
