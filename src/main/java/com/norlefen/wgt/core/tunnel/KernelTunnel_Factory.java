/*
 * Builds KernelTunnel instances. get() reads a CoroutineScope and a WireGuard Backend from its two
 * Dagger Providers and passes them to newInstance, which calls the KernelTunnel constructor in
 * that argument order.
 */
package com.norlefen.wgt.core.tunnel;

import com.wireguard.android.backend.Backend;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class KernelTunnel_Factory implements Factory<KernelTunnel> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Backend> backendProvider;

  private KernelTunnel_Factory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<Backend> backendProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.backendProvider = backendProvider;
  }

  @Override
  public KernelTunnel get() {
    return newInstance(applicationScopeProvider.get(), backendProvider.get());
  }

  public static KernelTunnel_Factory create(Provider<CoroutineScope> applicationScopeProvider,
      Provider<Backend> backendProvider) {
    return new KernelTunnel_Factory(applicationScopeProvider, backendProvider);
  }

  /**
   * newInstance is static and bypasses the providers, so callers that already hold the scope and
   * backend can build a KernelTunnel directly; each call constructs a new one.
   */
  public static KernelTunnel newInstance(CoroutineScope applicationScope, Backend backend) {
    return new KernelTunnel(applicationScope, backend);
  }
}
