/*
 * Fills four dependency fields of a RestartReceiver: a coroutine scope, a tunnel manager, a
 * LogReader and a CoroutineDispatcher. injectMembers takes one value from each stored provider in
 * turn and passes it to a static setter that assigns the receiver's field. create is the only way
 * to build the injector, since the constructor is private.
 */
package com.norlefen.wgt.core.broadcast;

import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.zaneschepke.logcatter.LogReader;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class RestartReceiver_MembersInjector implements MembersInjector<RestartReceiver> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<TunnelManager> tunnelManagerProvider;

  private final Provider<LogReader> logReaderProvider;

  /**
   * Supplies the dispatcher stored as ioDispatcher; which dispatcher it is depends on the binding
   * behind the provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private RestartReceiver_MembersInjector(Provider<CoroutineScope> applicationScopeProvider,
      Provider<TunnelManager> tunnelManagerProvider, Provider<LogReader> logReaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.tunnelManagerProvider = tunnelManagerProvider;
    this.logReaderProvider = logReaderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public void injectMembers(RestartReceiver instance) {
    // Same order as the fields: scope, manager, log reader, dispatcher; a provider that throws
    // stops the rest.
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectTunnelManager(instance, tunnelManagerProvider.get());
    injectLogReader(instance, logReaderProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static MembersInjector<RestartReceiver> create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<TunnelManager> tunnelManagerProvider, Provider<LogReader> logReaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RestartReceiver_MembersInjector(applicationScopeProvider, tunnelManagerProvider, logReaderProvider, ioDispatcherProvider);
  }

  public static void injectApplicationScope(RestartReceiver instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  public static void injectTunnelManager(RestartReceiver instance, TunnelManager tunnelManager) {
    instance.tunnelManager = tunnelManager;
  }

  public static void injectLogReader(RestartReceiver instance, LogReader logReader) {
    // These setters overwrite whatever the field held, so injecting the same receiver twice
    // replaces all four values with ones fetched again from the providers.
    instance.logReader = logReader;
  }

  public static void injectIoDispatcher(RestartReceiver instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
