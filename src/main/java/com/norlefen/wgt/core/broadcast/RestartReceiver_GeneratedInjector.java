/*
 * Declares a single method that takes a RestartReceiver to inject.
 */
package com.norlefen.wgt.core.broadcast;

public interface RestartReceiver_GeneratedInjector {
  void injectRestartReceiver(RestartReceiver restartReceiver);
}
