/*
 * Supplies InstalledPackageRepository by passing a Context, an application CoroutineScope and the
 * IO dispatcher to RepositoryModule.provideInstalledPackageRepository. create captures the module
 * and the three providers. get resolves them in the order context, scope, dispatcher on each call
 * and hands them to the static helper. Callers with ready instances can also use the helper
 * directly.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import com.norlefen.wgt.domain.repository.InstalledPackageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideInstalledPackageRepositoryFactory implements Factory<InstalledPackageRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private RepositoryModule_ProvideInstalledPackageRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public InstalledPackageRepository get() {
    // Resolution follows the argument order. If one provider throws, the later ones are not called
    // and no repository is built.
    return provideInstalledPackageRepository(module, contextProvider.get(), applicationScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideInstalledPackageRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideInstalledPackageRepositoryFactory(module, contextProvider, applicationScopeProvider, ioDispatcherProvider);
  }

  public static InstalledPackageRepository provideInstalledPackageRepository(RepositoryModule instance,
      Context context, CoroutineScope applicationScope, CoroutineDispatcher ioDispatcher) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // injection sites never see a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideInstalledPackageRepository(context, applicationScope, ioDispatcher));
  }
}
