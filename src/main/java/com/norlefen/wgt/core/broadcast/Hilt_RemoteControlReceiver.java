package com.norlefen.wgt.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of RemoteControlReceiver. Receivers get their fields from the singleton component on the
 * first onReceive, so the subclass's onReceive must call super.onReceive(context, intent)
 * before it reads a field.
 */
public abstract class Hilt_RemoteControlReceiver extends BroadcastReceiver {
  /**
   * Volatile, so a thread that reads true also sees the fields that injection set before it.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    // The same receiver instance may get broadcasts on more than one thread, hence the lock.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((RemoteControlReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectRemoteControlReceiver(UnsafeCasts.<RemoteControlReceiver>unsafeCast(this));
          // Set only after injection returns, so if injection throws it is tried again on the next
          // broadcast.
          injected = true;
        }
      }
    }
  }
}
