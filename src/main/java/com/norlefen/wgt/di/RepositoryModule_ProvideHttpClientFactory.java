/*
 * Supplies the ktor HttpClient by calling RepositoryModule.provideHttpClient, which needs nothing
 * but the module instance.
 */
package com.norlefen.wgt.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

public final class RepositoryModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final RepositoryModule module;

  private RepositoryModule_ProvideHttpClientFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public HttpClient get() {
    // Calls the module method again on each get, and nothing here caches the client. A null result
    // fails with NullPointerException.
    return provideHttpClient(module);
  }

  public static RepositoryModule_ProvideHttpClientFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideHttpClientFactory(module);
  }

  public static HttpClient provideHttpClient(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient());
  }
}
