package com.norlefen.wgt.di;

import android.content.Context;

import com.wireguard.android.util.RootShell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the RootShell that the kernel backend runs its commands in. It is a binding
 * of its own, apart from the app root shell, and this class keeps no shell.
 */
@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TunnelModule_ProvideTunnelRootShellFactory implements Factory<RootShell> {
  private final TunnelModule module;

  private final Provider<Context> contextProvider;

  private TunnelModule_ProvideTunnelRootShellFactory(TunnelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Each get() makes a new RootShell. The tunnel shell is one instance only because the component
  // scopes this binding as @Singleton.
  @Override
  public RootShell get() {
    return provideTunnelRootShell(module, contextProvider.get());
  }

  public static TunnelModule_ProvideTunnelRootShellFactory create(TunnelModule module,
      Provider<Context> contextProvider) {
    return new TunnelModule_ProvideTunnelRootShellFactory(module, contextProvider);
  }

  // Static, so the component can call it directly with a resolved Context.
  public static RootShell provideTunnelRootShell(TunnelModule instance, Context context) {
    // A null shell from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTunnelRootShell(context));
  }
}
