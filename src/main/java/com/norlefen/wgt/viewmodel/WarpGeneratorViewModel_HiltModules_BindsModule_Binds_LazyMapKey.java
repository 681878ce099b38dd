/*
 * WarpGeneratorViewModel's class name, held as a string key for BindsModule's lazily keyed
 * ViewModel binding.
 */
package com.norlefen.wgt.viewmodel;

public final class WarpGeneratorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WarpGeneratorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norlefen.wgt.viewmodel.WarpGeneratorViewModel";
}
