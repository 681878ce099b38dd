/*
 * Registers the ServiceWorker assisted factory in a string-keyed map of worker factories, keyed by
 * the worker's fully qualified class name.
 */
package com.norlefen.wgt.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ServiceWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.norlefen.wgt.core.worker.ServiceWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ServiceWorker_AssistedFactory factory);
}
