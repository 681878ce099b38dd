/*
 * Registers GlobalSplitTunnelViewModel in two Dagger map multibindings, both keyed lazily by its
 * class. KeyModule contributes a true flag entry, and BindsModule contributes the view model
 * itself as a ViewModel.
 */
package com.norlefen.wgt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GlobalSplitTunnelViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; it cannot be instantiated.
   */
  private GlobalSplitTunnelViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GlobalSplitTunnelViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GlobalSplitTunnelViewModel.class)
    public abstract ViewModel binds(GlobalSplitTunnelViewModel vm);
  }
}
