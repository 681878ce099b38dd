package com.norlefen.wgt.viewmodel;

/**
 * Holds the class name used as the lazy map key; the field keeps the view model type referenced.
 */
public final class SplitTunnelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the SplitTunnelViewModel type referenced so the name below still resolves to a class.
   */
  static SplitTunnelViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name exactly, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "com.norlefen.wgt.viewmodel.SplitTunnelViewModel";
}
