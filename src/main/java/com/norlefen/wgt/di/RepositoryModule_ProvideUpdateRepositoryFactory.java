/*
 * Creates an UpdateRepository by fetching four dependencies from their providers: a GitHubApi, a
 * Ktor HttpClient, a CoroutineDispatcher and an Android Context. These are passed to
 * RepositoryModule.provideUpdateRepository. Every get repeats that fetch-and-build sequence,
 * because the factory stores nothing but the module and the providers. The static
 * provideUpdateRepository does the same work for callers that already have all four values. Both
 * paths reject a null result.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import com.norlefen.wgt.data.network.GitHubApi;
import com.norlefen.wgt.domain.repository.UpdateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideUpdateRepositoryFactory implements Factory<UpdateRepository> {
  private final RepositoryModule module;

  // API client handed to the repository; fetched anew on each get.
  private final Provider<GitHubApi> gitHubApiProvider;

  // Ktor client passed alongside the API object; whether it is shared with other consumers depends
  // on its binding, not on this class.
  private final Provider<HttpClient> clientProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Context forwarded to the module method; which Context arrives is set by the binding behind
  // this provider.
  private final Provider<Context> contextProvider;

  private RepositoryModule_ProvideUpdateRepositoryFactory(RepositoryModule module,
      Provider<GitHubApi> gitHubApiProvider, Provider<HttpClient> clientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.gitHubApiProvider = gitHubApiProvider;
    this.clientProvider = clientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateRepository get() {
    // The providers are called left to right, in order: API, client, dispatcher, context. Only
    // after all four return does the module method run, so an exception from any provider stops
    // construction before it starts.
    return provideUpdateRepository(module, gitHubApiProvider.get(), clientProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideUpdateRepositoryFactory create(RepositoryModule module,
      Provider<GitHubApi> gitHubApiProvider, Provider<HttpClient> clientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideUpdateRepositoryFactory(module, gitHubApiProvider, clientProvider, ioDispatcherProvider, contextProvider);
  }

  public static UpdateRepository provideUpdateRepository(RepositoryModule instance,
      GitHubApi gitHubApi, HttpClient client, CoroutineDispatcher ioDispatcher,
      Context context) {
    // A null from provideUpdateRepository becomes an exception here rather than a null repository
    // for the requester.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateRepository(gitHubApi, client, ioDispatcher, context));
  }
}
