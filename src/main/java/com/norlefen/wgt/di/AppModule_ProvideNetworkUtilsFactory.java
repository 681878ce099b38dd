/*
 * Supplies NetworkUtils by handing the IO dispatcher from its provider to
 * AppModule.provideNetworkUtils.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.util.network.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppModule_ProvideNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final AppModule module;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private AppModule_ProvideNetworkUtilsFactory(AppModule module,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NetworkUtils get() {
    // Calls the dispatcher provider and the module method afresh on every get. Nothing here caches
    // the result, so each call yields whatever the module method returns at that moment.
    return provideNetworkUtils(module, ioDispatcherProvider.get());
  }

  public static AppModule_ProvideNetworkUtilsFactory create(AppModule module,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AppModule_ProvideNetworkUtilsFactory(module, ioDispatcherProvider);
  }

  public static NetworkUtils provideNetworkUtils(AppModule instance,
      CoroutineDispatcher ioDispatcher) {
    // A null from the module method raises NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtils(ioDispatcher));
  }
}
