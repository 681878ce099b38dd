/*
 * Supplies GlobalEffectRepository from RepositoryModule.provideGlobalEffectRepository. That method
 * takes no arguments, so the only state this factory keeps is the module instance.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.domain.repository.GlobalEffectRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideGlobalEffectRepositoryFactory implements Factory<GlobalEffectRepository> {
  private final RepositoryModule module;

  private RepositoryModule_ProvideGlobalEffectRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public GlobalEffectRepository get() {
    return provideGlobalEffectRepository(module);
  }

  public static RepositoryModule_ProvideGlobalEffectRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideGlobalEffectRepositoryFactory(module);
  }

  public static GlobalEffectRepository provideGlobalEffectRepository(RepositoryModule instance) {
    // The null check turns a null repository into a NullPointerException at the point of
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalEffectRepository());
  }
}
