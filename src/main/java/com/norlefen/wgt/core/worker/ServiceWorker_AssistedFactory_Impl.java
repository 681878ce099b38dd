/*
 * Implements the worker factory by forwarding each create call to a ServiceWorker_Factory, which
 * supplies the remaining dependencies. Both static methods wrap one new instance in an
 * InstanceFactory, so the graph hands out that same object.
 */
package com.norlefen.wgt.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ServiceWorker_AssistedFactory_Impl implements ServiceWorker_AssistedFactory {
  private final ServiceWorker_Factory delegateFactory;

  ServiceWorker_AssistedFactory_Impl(ServiceWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ServiceWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<ServiceWorker_AssistedFactory> create(
      ServiceWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ServiceWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, typed as dagger.internal.Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<ServiceWorker_AssistedFactory> createFactoryProvider(
      ServiceWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ServiceWorker_AssistedFactory_Impl(delegateFactory));
  }
}
