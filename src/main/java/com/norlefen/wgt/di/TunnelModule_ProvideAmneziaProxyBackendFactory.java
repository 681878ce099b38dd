/*
 * Supplies an org.amnezia.awg.backend.Backend through TunnelModule.provideAmneziaProxyBackend,
 * using a Context taken from its provider. It yields the same type as the factory that calls
 * provideAmneziaBackend, but it goes through a different module method. Which of the two a
 * consumer receives depends on how the graph wires each factory.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.amnezia.awg.backend.Backend;

@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TunnelModule_ProvideAmneziaProxyBackendFactory implements Factory<Backend> {
  // Module whose provideAmneziaProxyBackend creates the backend; set once.
  private final TunnelModule module;

  private final Provider<Context> contextProvider;

  private TunnelModule_ProvideAmneziaProxyBackendFactory(TunnelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Each call re-fetches the Context and re-runs the module method; no backend is retained here.
  @Override
  public Backend get() {
    return provideAmneziaProxyBackend(module, contextProvider.get());
  }

  public static TunnelModule_ProvideAmneziaProxyBackendFactory create(TunnelModule module,
      Provider<Context> contextProvider) {
    return new TunnelModule_ProvideAmneziaProxyBackendFactory(module, contextProvider);
  }

  public static Backend provideAmneziaProxyBackend(TunnelModule instance, Context context) {
    // A null from the module becomes an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideAmneziaProxyBackend(context));
  }
}
