/*
 * Registers LoggerViewModel in two Dagger map multibindings, both keyed lazily by its class.
 * KeyModule adds a true flag entry, and BindsModule adds the view model under its ViewModel
 * supertype.
 */
package com.norlefen.wgt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoggerViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; it cannot be instantiated.
   */
  private LoggerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoggerViewModel.class)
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
    @LazyClassKey(LoggerViewModel.class)
    public abstract ViewModel binds(LoggerViewModel vm);
  }
}
