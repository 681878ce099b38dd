/*
 * Builds ServiceManager objects from five providers: an Android Context, two coroutine
 * dispatchers, an application coroutine scope and the general settings repository. get resolves
 * all five on each call and passes them to newInstance, which calls the constructor in the same
 * order.
 */
package com.norlefen.wgt.core.service;

import android.content.Context;

import com.norlefen.wgt.domain.repository.GeneralSettingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceManager_Factory implements Factory<ServiceManager> {
  private final Provider<Context> contextProvider;

  /**
   * This field and mainDispatcherProvider share the type CoroutineDispatcher, so only argument
   * position keeps them apart; swapping them in create or newInstance would still compile.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private ServiceManager_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ServiceManager get() {
    // Every call constructs a new ServiceManager; nothing here caches the result.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), applicationScopeProvider.get(), mainDispatcherProvider.get(), settingsRepositoryProvider.get());
  }

  public static ServiceManager_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider) {
    return new ServiceManager_Factory(contextProvider, ioDispatcherProvider, applicationScopeProvider, mainDispatcherProvider, settingsRepositoryProvider);
  }

  /**
   * Takes the I/O dispatcher second and the main one fourth, with the scope between them; callers
   * who skip the providers must keep that order.
   */
  public static ServiceManager newInstance(Context context, CoroutineDispatcher ioDispatcher,
      CoroutineScope applicationScope, CoroutineDispatcher mainDispatcher,
      GeneralSettingRepository settingsRepository) {
    return new ServiceManager(context, ioDispatcher, applicationScope, mainDispatcher, settingsRepository);
  }
}
