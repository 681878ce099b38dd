/*
 * Builds ServiceWorker instances by combining the runtime context and WorkerParameters with three
 * dependencies pulled from providers. The assisted factory calls get for each worker it creates.
 * create wires the providers once, and newInstance is the plain constructor call.
 */
package com.norlefen.wgt.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.norlefen.wgt.core.service.ServiceManager;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ServiceWorker_Factory {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private ServiceWorker_Factory(Provider<ServiceManager> serviceManagerProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls each provider's get anew on every invocation, so whether workers share a ServiceManager,
   * repository or dispatcher depends on how those providers are scoped.
   */
  public ServiceWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, serviceManagerProvider.get(), settingsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ServiceWorker_Factory create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ServiceWorker_Factory(serviceManagerProvider, settingsRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Performs no checks, so null arguments pass straight to the ServiceWorker constructor.
   */
  public static ServiceWorker newInstance(Context appContext, WorkerParameters params,
      ServiceManager serviceManager, GeneralSettingRepository settingsRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ServiceWorker(appContext, params, serviceManager, settingsRepository, ioDispatcher);
  }
}
