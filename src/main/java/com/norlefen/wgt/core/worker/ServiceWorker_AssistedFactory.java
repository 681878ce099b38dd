/*
 * Declares the assisted factory that builds a ServiceWorker from a context and worker parameters.
 */
package com.norlefen.wgt.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ServiceWorker_AssistedFactory
    extends WorkerAssistedFactory<ServiceWorker> {
}
