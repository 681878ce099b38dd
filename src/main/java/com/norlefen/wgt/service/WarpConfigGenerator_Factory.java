/*
 * Supplies WarpConfigGenerator objects through Dagger's Factory interface. One factory instance is
 * shared, and each get call builds a fresh generator that takes no dependencies.
 */
package com.norlefen.wgt.service;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WarpConfigGenerator_Factory implements Factory<WarpConfigGenerator> {
  @Override
  public WarpConfigGenerator get() {
    return newInstance();
  }

  public static WarpConfigGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WarpConfigGenerator newInstance() {
    return new WarpConfigGenerator();
  }

  // The holder class delays creating the shared factory until create first reads INSTANCE.
  private static final class InstanceHolder {
    static final WarpConfigGenerator_Factory INSTANCE = new WarpConfigGenerator_Factory();
  }
}
