package com.norlefen.wgt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the marker binding with the ViewModel binding for WarpGeneratorViewModel, both keyed by its
 * class.
 */
public final class WarpGeneratorViewModel_HiltModules {
  /**
   * Holds only the nested modules and is never instantiated.
   */
  private WarpGeneratorViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; only the key's presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WarpGeneratorViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Uses the same key as KeyModule; the two entries belong together.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes WarpGeneratorViewModel as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WarpGeneratorViewModel.class)
    public abstract ViewModel binds(WarpGeneratorViewModel vm);
  }
}
