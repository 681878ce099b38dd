/*
 * Creates WarpGeneratorViewModel, which needs no dependencies. create returns one shared factory,
 * built lazily through the holder class, and each get call builds a fresh view model through
 * newInstance.
 */
package com.norlefen.wgt.viewmodel;

import dagger.internal.Factory;

public final class WarpGeneratorViewModel_Factory implements Factory<WarpGeneratorViewModel> {
  @Override
  public WarpGeneratorViewModel get() {
    return newInstance();
  }

  public static WarpGeneratorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WarpGeneratorViewModel newInstance() {
    return new WarpGeneratorViewModel();
  }

  private static final class InstanceHolder {
    static final WarpGeneratorViewModel_Factory INSTANCE = new WarpGeneratorViewModel_Factory();
  }
}
