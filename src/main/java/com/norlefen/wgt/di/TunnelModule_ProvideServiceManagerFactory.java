/*
 * Supplies ServiceManager objects to the component. On every call, get() pulls the context, both
 * dispatchers, the application scope and the settings repository from their providers. It passes
 * them through the static provideServiceManager to the module method. The constructor is private,
 * so create() is the way in. The factory keeps no instance, so there is one ServiceManager per app
 * only if whatever holds this factory caches it, as the @Singleton on the module method asks.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import com.norlefen.wgt.core.service.ServiceManager;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory for ServiceManager. The module method takes the main dispatcher before the
 * application scope, the reverse of the ServiceManager constructor; the module hands them on by
 * name.
 */
@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TunnelModule_ProvideServiceManagerFactory implements Factory<ServiceManager> {
  // Module instance whose provideServiceManager does the actual construction.
  private final TunnelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Same type as ioDispatcherProvider; only the position tells the two apart.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private TunnelModule_ProvideServiceManagerFactory(TunnelModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ServiceManager get() {
    // Argument order must match the static method, with ioDispatcherProvider before
    // mainDispatcherProvider. Swapping them still compiles, because both are CoroutineDispatcher,
    // and would hand ServiceManager the main dispatcher as its IO dispatcher.
    return provideServiceManager(module, contextProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), applicationScopeProvider.get(), settingsRepositoryProvider.get());
  }

  public static TunnelModule_ProvideServiceManagerFactory create(TunnelModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider) {
    return new TunnelModule_ProvideServiceManagerFactory(module, contextProvider, ioDispatcherProvider, mainDispatcherProvider, applicationScopeProvider, settingsRepositoryProvider);
  }

  public static ServiceManager provideServiceManager(TunnelModule instance, Context context,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher,
      CoroutineScope applicationScope, GeneralSettingRepository settingsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get() never receive a null ServiceManager.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceManager(context, ioDispatcher, mainDispatcher, applicationScope, settingsRepository));
  }
}
