/*
 * On each get(), fetches the context and the IO dispatcher from their providers and passes them
 * through the static provideFileUtils to the module method. The constructor is private, so
 * create() is the way in, and the factory itself holds no FileUtils.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import com.norlefen.wgt.util.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Gets FileUtils from ViewModelModule with the application Context and the IO dispatcher. The
 * view-model component caches the result, one per component.
 */
@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelModule_ProvideFileUtilsFactory implements Factory<FileUtils> {
  // Module instance that does the construction, supplied once at create().
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private ViewModelModule_ProvideFileUtilsFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FileUtils get() {
    // Each call yields a new FileUtils, and scoping to the view model happens outside this class.
    return provideFileUtils(module, contextProvider.get(), ioDispatcherProvider.get());
  }

  public static ViewModelModule_ProvideFileUtilsFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ViewModelModule_ProvideFileUtilsFactory(module, contextProvider, ioDispatcherProvider);
  }

  public static FileUtils provideFileUtils(ViewModelModule instance, Context context,
      CoroutineDispatcher ioDispatcher) {
    // A null FileUtils from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFileUtils(context, ioDispatcher));
  }
}
