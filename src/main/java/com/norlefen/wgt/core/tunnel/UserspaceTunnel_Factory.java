/*
 * Builds UserspaceTunnel instances from an application CoroutineScope, the proxy settings and
 * general settings repositories, and a Backend. get() reads the four Dagger Providers in
 * constructor order and passes the values through newInstance, so each call yields a new
 * UserspaceTunnel.
 */
package com.norlefen.wgt.core.tunnel;

import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.ProxySettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.amnezia.awg.backend.Backend;

public final class UserspaceTunnel_Factory implements Factory<UserspaceTunnel> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ProxySettingsRepository> proxySettingsRepositoryProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  /**
   * This Backend is org.amnezia.awg.backend.Backend, a different type from the
   * com.wireguard.android.backend.Backend that KernelTunnel_Factory takes. The two factories
   * therefore need separate bindings and cannot share one backend object.
   */
  private final Provider<Backend> backendProvider;

  private UserspaceTunnel_Factory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<ProxySettingsRepository> proxySettingsRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<Backend> backendProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.proxySettingsRepositoryProvider = proxySettingsRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.backendProvider = backendProvider;
  }

  @Override
  public UserspaceTunnel get() {
    return newInstance(applicationScopeProvider.get(), proxySettingsRepositoryProvider.get(), settingsRepositoryProvider.get(), backendProvider.get());
  }

  public static UserspaceTunnel_Factory create(Provider<CoroutineScope> applicationScopeProvider,
      Provider<ProxySettingsRepository> proxySettingsRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<Backend> backendProvider) {
    return new UserspaceTunnel_Factory(applicationScopeProvider, proxySettingsRepositoryProvider, settingsRepositoryProvider, backendProvider);
  }

  /**
   * Static path that skips the providers; its parameter order matches get() and the
   * UserspaceTunnel constructor.
   */
  public static UserspaceTunnel newInstance(CoroutineScope applicationScope,
      ProxySettingsRepository proxySettingsRepository,
      GeneralSettingRepository settingsRepository, Backend backend) {
    return new UserspaceTunnel(applicationScope, proxySettingsRepository, settingsRepository, backend);
  }
}
