/*
 * Builds WireGuardNotification objects from a single Context provider.
 */
package com.norlefen.wgt.core.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WireGuardNotification_Factory implements Factory<WireGuardNotification> {
  private final Provider<Context> contextProvider;

  private WireGuardNotification_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WireGuardNotification get() {
    // Resolves the context at call time and builds a new notification object on every call;
    // newInstance can be used directly when a Context is already at hand.
    return newInstance(contextProvider.get());
  }

  public static WireGuardNotification_Factory create(Provider<Context> contextProvider) {
    return new WireGuardNotification_Factory(contextProvider);
  }

  public static WireGuardNotification newInstance(Context context) {
    return new WireGuardNotification(context);
  }
}
