/*
 * Registers SplitTunnelViewModel in two Dagger maps keyed lazily by its class: BindsModule binds
 * the injected instance as a ViewModel, and KeyModule stores true under the same key. The private
 * constructors block instantiation of the module holders.
 */
package com.norlefen.wgt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplitTunnelViewModel_HiltModules {
  private SplitTunnelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SplitTunnelViewModel.class)
    public abstract ViewModel binds(SplitTunnelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SplitTunnelViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
