/*
 * Exposes KeyModule's constant flag as a Dagger Factory of Boolean, through one factory instance
 * that is created on first use and then shared.
 */
package com.norlefen.wgt.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AutoTunnelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean.
    return provide();
  }

  public static AutoTunnelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Returns the value of KeyModule.provide, which is always true.
  public static boolean provide() {
    return AutoTunnelViewModel_HiltModules.KeyModule.provide();
  }

  // Initialized the first time create reads INSTANCE.
  private static final class InstanceHolder {
    static final AutoTunnelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoTunnelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
