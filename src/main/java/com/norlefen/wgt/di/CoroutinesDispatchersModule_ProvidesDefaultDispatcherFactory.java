/*
 * Supplies the default CoroutineDispatcher from the CoroutinesDispatchersModule singleton object.
 * The factory holds no state, so one shared instance serves all callers.
 */
package com.norlefen.wgt.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutinesDispatchersModule.INSTANCE.providesDefaultDispatcher());
  }

  /**
   * The holder class delays creating the shared factory until create is first called, relying on
   * the JVM's lazy, thread-safe class initialization.
   */
  private static final class InstanceHolder {
    static final CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory();
  }
}
