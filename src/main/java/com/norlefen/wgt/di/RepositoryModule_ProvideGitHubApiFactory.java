/*
 * Supplies GitHubApi by passing a ktor HttpClient from its provider to
 * RepositoryModule.provideGitHubApi.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.data.network.GitHubApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class RepositoryModule_ProvideGitHubApiFactory implements Factory<GitHubApi> {
  private final RepositoryModule module;

  private final Provider<HttpClient> clientProvider;

  private RepositoryModule_ProvideGitHubApiFactory(RepositoryModule module,
      Provider<HttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public GitHubApi get() {
    // Resolves the client on each call, so whether GitHubApi instances share one HttpClient
    // depends on how clientProvider is bound.
    return provideGitHubApi(module, clientProvider.get());
  }

  public static RepositoryModule_ProvideGitHubApiFactory create(RepositoryModule module,
      Provider<HttpClient> clientProvider) {
    return new RepositoryModule_ProvideGitHubApiFactory(module, clientProvider);
  }

  public static GitHubApi provideGitHubApi(RepositoryModule instance, HttpClient client) {
    // A null from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGitHubApi(client));
  }
}
