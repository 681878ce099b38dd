/*
 * Supplies an org.amnezia.awg.backend.Backend by taking a Context from its provider and calling
 * TunnelModule.provideAmneziaBackend. It can be used through create and get, or through the static
 * method when a Context is already available. Either path rejects a null backend.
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
public final class TunnelModule_ProvideAmneziaBackendFactory implements Factory<Backend> {
  // Module that constructs the backend; fixed at construction time.
  private final TunnelModule module;

  private final Provider<Context> contextProvider;

  private TunnelModule_ProvideAmneziaBackendFactory(TunnelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Nothing is cached, so each call fetches a Context and runs the module method again.
  @Override
  public Backend get() {
    return provideAmneziaBackend(module, contextProvider.get());
  }

  public static TunnelModule_ProvideAmneziaBackendFactory create(TunnelModule module,
      Provider<Context> contextProvider) {
    return new TunnelModule_ProvideAmneziaBackendFactory(module, contextProvider);
  }

  public static Backend provideAmneziaBackend(TunnelModule instance, Context context) {
    // Throws if the module returns null, so no null Backend is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideAmneziaBackend(context));
  }
}
