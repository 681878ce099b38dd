/*
 * Declares a single method that takes a KernelReceiver to inject.
 */
package com.norlefen.wgt.core.broadcast;

public interface KernelReceiver_GeneratedInjector {
  void injectKernelReceiver(KernelReceiver kernelReceiver);
}
