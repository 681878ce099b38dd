/*
 * Hands TunnelManager to the component. On each get() it collects eight dependencies from their
 * providers and passes them, with the module, to the static provideTunnelManager. That method
 * calls the module and rejects a null result. The constructor is private, so create() wraps the
 * providers. Nothing is cached here, so a single TunnelManager per component depends on the holder
 * of this factory honouring @Singleton.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.core.service.ServiceManager;
import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.core.tunnel.TunnelProvider;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory for TunnelManager. The three TunnelProvider providers share one type, so only
 * their position tells kernel, userspace and proxy userspace apart. The repositories and the
 * dispatcher/scope pair come in the reverse order of the TunnelManager constructor.
 */
@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TunnelModule_ProvideTunnelManagerFactory implements Factory<TunnelManager> {
  // Module whose provideTunnelManager builds the result.
  private final TunnelModule module;

  // Must be bound to the @Kernel provider, since the type alone would accept any of the three
  // tunnel providers.
  private final Provider<TunnelProvider> kernelTunnelProvider;

  private final Provider<TunnelProvider> userspaceTunnelProvider;

  private final Provider<TunnelProvider> proxyUserspaceTunnelProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<TunnelRepository> tunnelsRepositoryProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private TunnelModule_ProvideTunnelManagerFactory(TunnelModule module,
      Provider<TunnelProvider> kernelTunnelProvider,
      Provider<TunnelProvider> userspaceTunnelProvider,
      Provider<TunnelProvider> proxyUserspaceTunnelProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.module = module;
    this.kernelTunnelProvider = kernelTunnelProvider;
    this.userspaceTunnelProvider = userspaceTunnelProvider;
    this.proxyUserspaceTunnelProvider = proxyUserspaceTunnelProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.tunnelsRepositoryProvider = tunnelsRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public TunnelManager get() {
    // Provider order follows the module method: kernel, userspace, proxy userspace, then service
    // manager, tunnels repository, settings repository, IO dispatcher and application scope.
    // Reordering the first three still compiles and quietly mixes up tunnel kinds. The dispatcher
    // and the scope have different types, so swapping those two fails to compile.
    return provideTunnelManager(module, kernelTunnelProvider.get(), userspaceTunnelProvider.get(), proxyUserspaceTunnelProvider.get(), serviceManagerProvider.get(), tunnelsRepositoryProvider.get(), settingsRepositoryProvider.get(), ioDispatcherProvider.get(), applicationScopeProvider.get());
  }

  // Stores the providers without calling any of them, so no dependency is built until get() runs.
  public static TunnelModule_ProvideTunnelManagerFactory create(TunnelModule module,
      Provider<TunnelProvider> kernelTunnelProvider,
      Provider<TunnelProvider> userspaceTunnelProvider,
      Provider<TunnelProvider> proxyUserspaceTunnelProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new TunnelModule_ProvideTunnelManagerFactory(module, kernelTunnelProvider, userspaceTunnelProvider, proxyUserspaceTunnelProvider, serviceManagerProvider, tunnelsRepositoryProvider, settingsRepositoryProvider, ioDispatcherProvider, applicationScopeProvider);
  }

  public static TunnelManager provideTunnelManager(TunnelModule instance,
      TunnelProvider kernelTunnel, TunnelProvider userspaceTunnel,
      TunnelProvider proxyUserspaceTunnel, ServiceManager serviceManager,
      TunnelRepository tunnelsRepository, GeneralSettingRepository settingsRepository,
      CoroutineDispatcher ioDispatcher, CoroutineScope applicationScope) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // TunnelManager.
    return Preconditions.checkNotNullFromProvides(instance.provideTunnelManager(kernelTunnel, userspaceTunnel, proxyUserspaceTunnel, serviceManager, tunnelsRepository, settingsRepository, ioDispatcher, applicationScope));
  }
}
