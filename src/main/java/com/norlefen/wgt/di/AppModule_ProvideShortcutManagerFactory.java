/*
 * Supplies the app's ShortcutManager from core.shortcut, distinct from Android's own class, by
 * passing a Context and the IO dispatcher to AppModule.provideShortcutManager. get resolves both
 * providers per call and delegates to the static helper. The helper can also be used without
 * providers when the caller already has both values.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import com.norlefen.wgt.core.shortcut.ShortcutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppModule_ProvideShortcutManagerFactory implements Factory<ShortcutManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private AppModule_ProvideShortcutManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ShortcutManager get() {
    // Resolves the context before the dispatcher, and neither value is kept after the call.
    return provideShortcutManager(module, contextProvider.get(), ioDispatcherProvider.get());
  }

  public static AppModule_ProvideShortcutManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AppModule_ProvideShortcutManagerFactory(module, contextProvider, ioDispatcherProvider);
  }

  public static ShortcutManager provideShortcutManager(AppModule instance, Context context,
      CoroutineDispatcher ioDispatcher) {
    // Null from the module method becomes a NullPointerException, never a null ShortcutManager.
    return Preconditions.checkNotNullFromProvides(instance.provideShortcutManager(context, ioDispatcher));
  }
}
