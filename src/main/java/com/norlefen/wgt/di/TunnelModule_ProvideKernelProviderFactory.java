/*
 * Builds a TunnelProvider from a CoroutineScope and a com.wireguard.android.backend.Backend. Both
 * come from their providers at each get, and are passed to TunnelModule.provideKernelProvider. The
 * Backend type matches what TunnelModule_ProvideKernelBackendFactory produces, and differs from
 * the org.amnezia Backend used by the proxy userspace provider. No result is cached, so each call
 * rebuilds the provider. The static method does the same construction for callers that hold both
 * arguments.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.core.tunnel.TunnelProvider;
import com.wireguard.android.backend.Backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TunnelModule_ProvideKernelProviderFactory implements Factory<TunnelProvider> {
  private final TunnelModule module;

  // Scope passed through to the tunnel provider; which scope arrives is decided by the binding
  // behind this provider.
  private final Provider<CoroutineScope> applicationScopeProvider;

  // Backend of the com.wireguard type, queried afresh on every get.
  private final Provider<Backend> backendProvider;

  private TunnelModule_ProvideKernelProviderFactory(TunnelModule module,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Backend> backendProvider) {
    this.module = module;
    this.applicationScopeProvider = applicationScopeProvider;
    this.backendProvider = backendProvider;
  }

  @Override
  public TunnelProvider get() {
    // The scope is resolved before the backend, and both are resolved before the module method is
    // called.
    return provideKernelProvider(module, applicationScopeProvider.get(), backendProvider.get());
  }

  public static TunnelModule_ProvideKernelProviderFactory create(TunnelModule module,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Backend> backendProvider) {
    return new TunnelModule_ProvideKernelProviderFactory(module, applicationScopeProvider, backendProvider);
  }

  public static TunnelProvider provideKernelProvider(TunnelModule instance,
      CoroutineScope applicationScope, Backend backend) {
    // Throws on a null TunnelProvider so requesters never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideKernelProvider(applicationScope, backend));
  }
}
