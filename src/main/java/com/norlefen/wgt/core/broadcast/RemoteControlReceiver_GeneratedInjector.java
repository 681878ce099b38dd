/*
 * Declares a single method that takes a RemoteControlReceiver to inject.
 */
package com.norlefen.wgt.core.broadcast;

public interface RemoteControlReceiver_GeneratedInjector {
  void injectRemoteControlReceiver(RemoteControlReceiver remoteControlReceiver);
}
