/*
 * Declares one entry point that receives a MainActivity to populate its dependencies.
 */
package com.norlefen.wgt;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
