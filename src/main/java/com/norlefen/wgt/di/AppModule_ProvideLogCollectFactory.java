/*
 * Supplies the LogReader by calling AppModule.provideLogCollect with a Context from its provider.
 * get resolves the context on each call and delegates to a static helper that checks the module's
 * result.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import com.zaneschepke.logcatter.LogReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideLogCollectFactory implements Factory<LogReader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideLogCollectFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogReader get() {
    return provideLogCollect(module, contextProvider.get());
  }

  public static AppModule_ProvideLogCollectFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLogCollectFactory(module, contextProvider);
  }

  public static LogReader provideLogCollect(AppModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogCollect(context));
  }
}
