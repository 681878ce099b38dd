/*
 * Adds SharedAppViewModel to two Dagger maps under the same lazy class key: BindsModule maps the
 * key to the injected view model, and KeyModule maps it to true. The private constructors keep the
 * holder classes from being instantiated.
 */
package com.norlefen.wgt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SharedAppViewModel_HiltModules {
  private SharedAppViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SharedAppViewModel.class)
    public abstract ViewModel binds(SharedAppViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SharedAppViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
