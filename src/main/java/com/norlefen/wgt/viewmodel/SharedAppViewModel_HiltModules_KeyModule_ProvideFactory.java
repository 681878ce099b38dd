/*
 * Exposes KeyModule's constant true entry as a Dagger Factory. create always returns one shared
 * instance, which the JVM builds the first time the holder class is used, and get and provide both
 * delegate to KeyModule.provide.
 */
package com.norlefen.wgt.viewmodel;

import dagger.internal.Factory;

public final class SharedAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SharedAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SharedAppViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SharedAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
