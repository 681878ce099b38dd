/*
 * Names the view-model class as a string for KeyModule's lazy map key entry.
 */
package com.norlefen.wgt.viewmodel;

public final class GlobalSplitTunnelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GlobalSplitTunnelViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norlefen.wgt.viewmodel.GlobalSplitTunnelViewModel";
}
