/*
 * Assembles a TunnelManager from eight dependencies: three TunnelProvider implementations, the
 * service manager, the settings and tunnel repositories, an application CoroutineScope and an IO
 * CoroutineDispatcher. create stores one Dagger Provider per dependency. get() pulls each value
 * once and forwards all of them to newInstance, which calls the TunnelManager constructor with the
 * same parameter order. No instance is kept, so each get() call builds a new TunnelManager.
 */
package com.norlefen.wgt.core.tunnel;

import com.norlefen.wgt.core.service.ServiceManager;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class TunnelManager_Factory implements Factory<TunnelManager> {
  /**
   * The three TunnelProvider fields share one type, so only their position tells them apart.
   * Swapping two of them in create, get or newInstance still compiles but wires the wrong tunnel
   * implementation into that TunnelManager slot.
   */
  private final Provider<TunnelProvider> kernelTunnelProvider;

  private final Provider<TunnelProvider> userspaceTunnelProvider;

  private final Provider<TunnelProvider> proxyUserspaceTunnelProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private final Provider<TunnelRepository> tunnelsRepositoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Kept apart from applicationScopeProvider because TunnelManager's constructor takes the
   * dispatcher as its own eighth argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private TunnelManager_Factory(Provider<TunnelProvider> kernelTunnelProvider,
      Provider<TunnelProvider> userspaceTunnelProvider,
      Provider<TunnelProvider> proxyUserspaceTunnelProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.kernelTunnelProvider = kernelTunnelProvider;
    this.userspaceTunnelProvider = userspaceTunnelProvider;
    this.proxyUserspaceTunnelProvider = proxyUserspaceTunnelProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.tunnelsRepositoryProvider = tunnelsRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TunnelManager get() {
    // Every provider is read on each call, in constructor order, so an exception from any
    // provider's get() stops construction before a TunnelManager is made.
    return newInstance(kernelTunnelProvider.get(), userspaceTunnelProvider.get(), proxyUserspaceTunnelProvider.get(), serviceManagerProvider.get(), settingsRepositoryProvider.get(), tunnelsRepositoryProvider.get(), applicationScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static TunnelManager_Factory create(Provider<TunnelProvider> kernelTunnelProvider,
      Provider<TunnelProvider> userspaceTunnelProvider,
      Provider<TunnelProvider> proxyUserspaceTunnelProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TunnelManager_Factory(kernelTunnelProvider, userspaceTunnelProvider, proxyUserspaceTunnelProvider, serviceManagerProvider, settingsRepositoryProvider, tunnelsRepositoryProvider, applicationScopeProvider, ioDispatcherProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold all eight values.
   */
  public static TunnelManager newInstance(TunnelProvider kernelTunnel,
      TunnelProvider userspaceTunnel, TunnelProvider proxyUserspaceTunnel,
      ServiceManager serviceManager, GeneralSettingRepository settingsRepository,
      TunnelRepository tunnelsRepository, CoroutineScope applicationScope,
      CoroutineDispatcher ioDispatcher) {
    return new TunnelManager(kernelTunnel, userspaceTunnel, proxyUserspaceTunnel, serviceManager, settingsRepository, tunnelsRepository, applicationScope, ioDispatcher);
  }
}
