/*
 * Builds SupportViewModel for Dagger from three providers. create stores them. Each get call
 * resolves the dispatcher and the effect repository but hands the UpdateRepository provider over
 * unresolved, and newInstance passes all three to the constructor.
 */
package com.norlefen.wgt.viewmodel;

import com.norlefen.wgt.domain.repository.GlobalEffectRepository;
import com.norlefen.wgt.domain.repository.UpdateRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<UpdateRepository> updateRepositoryProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<GlobalEffectRepository> globalEffectRepositoryProvider;

  private SupportViewModel_Factory(Provider<UpdateRepository> updateRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider) {
    this.updateRepositoryProvider = updateRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.globalEffectRepositoryProvider = globalEffectRepositoryProvider;
  }

  @Override
  public SupportViewModel get() {
    // updateRepositoryProvider is passed without calling get, so the factory never obtains an
    // UpdateRepository; the view model receives the provider and decides when to ask it.
    return newInstance(updateRepositoryProvider, mainDispatcherProvider.get(), globalEffectRepositoryProvider.get());
  }

  public static SupportViewModel_Factory create(
      Provider<UpdateRepository> updateRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider) {
    return new SupportViewModel_Factory(updateRepositoryProvider, mainDispatcherProvider, globalEffectRepositoryProvider);
  }

  /**
   * The first parameter is a javax.inject.Provider, the supertype of the stored
   * dagger.internal.Provider, so get can pass its field straight in.
   */
  public static SupportViewModel newInstance(
      javax.inject.Provider<UpdateRepository> updateRepository, CoroutineDispatcher mainDispatcher,
      GlobalEffectRepository globalEffectRepository) {
    return new SupportViewModel(updateRepository, mainDispatcher, globalEffectRepository);
  }
}
