/*
 * Registers TunnelsViewModel in two Dagger maps keyed lazily by its class: BindsModule binds the
 * injected instance as a ViewModel, and KeyModule stores true under the same key. The private
 * constructors block instantiation of the module holders.
 */
package com.norlefen.wgt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TunnelsViewModel_HiltModules {
  private TunnelsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TunnelsViewModel.class)
    public abstract ViewModel binds(TunnelsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TunnelsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
