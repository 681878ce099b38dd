/*
 * Fills three dependency fields of a KernelReceiver from Dagger providers. create builds the
 * injector around the providers, and injectMembers asks each provider for a value once per call
 * and hands it to the matching static setter, which writes it straight into the receiver's field.
 * The setters are public and static, so they can set one field without an injector instance.
 */
package com.norlefen.wgt.core.broadcast;

import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.domain.repository.TunnelRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class KernelReceiver_MembersInjector implements MembersInjector<KernelReceiver> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<TunnelRepository> tunnelRepositoryProvider;

  private final Provider<TunnelManager> tunnelManagerProvider;

  /**
   * Private, so create is the only way to build one; the providers are held, not called, until
   * injectMembers runs.
   */
  private KernelReceiver_MembersInjector(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<TunnelRepository> tunnelRepositoryProvider,
      Provider<TunnelManager> tunnelManagerProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.tunnelRepositoryProvider = tunnelRepositoryProvider;
    this.tunnelManagerProvider = tunnelManagerProvider;
  }

  @Override
  public void injectMembers(KernelReceiver instance) {
    // Order is scope, repository, manager; if a provider's get throws, the fields set before it
    // stay set and the rest stay untouched.
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectTunnelRepository(instance, tunnelRepositoryProvider.get());
    injectTunnelManager(instance, tunnelManagerProvider.get());
  }

  public static MembersInjector<KernelReceiver> create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<TunnelRepository> tunnelRepositoryProvider,
      Provider<TunnelManager> tunnelManagerProvider) {
    return new KernelReceiver_MembersInjector(applicationScopeProvider, tunnelRepositoryProvider, tunnelManagerProvider);
  }

  public static void injectApplicationScope(KernelReceiver instance,
      CoroutineScope applicationScope) {
    // Direct field write, so KernelReceiver must not declare these fields private.
    instance.applicationScope = applicationScope;
  }

  public static void injectTunnelRepository(KernelReceiver instance,
      TunnelRepository tunnelRepository) {
    instance.tunnelRepository = tunnelRepository;
  }

  public static void injectTunnelManager(KernelReceiver instance, TunnelManager tunnelManager) {
    instance.tunnelManager = tunnelManager;
  }
}
