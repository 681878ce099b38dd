/*
 * Produces a com.wireguard.android.backend.Backend by calling TunnelModule.provideKernelBackend
 * with a Context and a RootShell, each taken from its provider. This Backend is a different type
 * from the org.amnezia Backend produced by the other tunnel factories. Every get repeats the fetch
 * and the module call. The static method serves callers that already have both arguments.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import com.wireguard.android.backend.Backend;
import com.wireguard.android.util.RootShell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TunnelModule_ProvideKernelBackendFactory implements Factory<Backend> {
  private final TunnelModule module;

  private final Provider<Context> contextProvider;

  // Shell handed to the backend; fetched on every get, so sharing one shell depends on its
  // binding.
  private final Provider<RootShell> shellProvider;

  private TunnelModule_ProvideKernelBackendFactory(TunnelModule module,
      Provider<Context> contextProvider, Provider<RootShell> shellProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.shellProvider = shellProvider;
  }

  @Override
  public Backend get() {
    // The Context is fetched before the shell, and both are fetched before the module method runs.
    return provideKernelBackend(module, contextProvider.get(), shellProvider.get());
  }

  public static TunnelModule_ProvideKernelBackendFactory create(TunnelModule module,
      Provider<Context> contextProvider, Provider<RootShell> shellProvider) {
    return new TunnelModule_ProvideKernelBackendFactory(module, contextProvider, shellProvider);
  }

  public static Backend provideKernelBackend(TunnelModule instance, Context context,
      RootShell shell) {
    // A null from provideKernelBackend becomes an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideKernelBackend(context, shell));
  }
}
