package com.norlefen.wgt.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Gets the application CoroutineScope from AppModule, built on the default dispatcher.
 */
public final class AppModule_ProvidesApplicationScopeFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private AppModule_ProvidesApplicationScopeFactory(AppModule module,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.module = module;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Each get() makes a new scope; the component keeps one through DoubleCheck.
    return providesApplicationScope(module, defaultDispatcherProvider.get());
  }

  public static AppModule_ProvidesApplicationScopeFactory create(AppModule module,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new AppModule_ProvidesApplicationScopeFactory(module, defaultDispatcherProvider);
  }

  /**
   * Throws instead of returning null when the module method yields no scope.
   */
  public static CoroutineScope providesApplicationScope(AppModule instance,
      CoroutineDispatcher defaultDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.providesApplicationScope(defaultDispatcher));
  }
}
