/*
 * Supplies a RootShell by passing a Context from its provider to TunnelModule.provideAppRootShell.
 * It can be used through create and get, or directly through the static provideAppRootShell. Both
 * paths throw instead of returning null.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import com.wireguard.android.util.RootShell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TunnelModule_ProvideAppRootShellFactory implements Factory<RootShell> {
  // Module that builds the shell; assigned once in the constructor.
  private final TunnelModule module;

  private final Provider<Context> contextProvider;

  private TunnelModule_ProvideAppRootShellFactory(TunnelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // No result is stored, so each call asks for a Context and invokes the module method again.
  @Override
  public RootShell get() {
    return provideAppRootShell(module, contextProvider.get());
  }

  public static TunnelModule_ProvideAppRootShellFactory create(TunnelModule module,
      Provider<Context> contextProvider) {
    return new TunnelModule_ProvideAppRootShellFactory(module, contextProvider);
  }

  public static RootShell provideAppRootShell(TunnelModule instance, Context context) {
    // Rejects a null shell from the module with an exception rather than passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRootShell(context));
  }
}
