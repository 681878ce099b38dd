/*
 * Declares one callback that receives a ShortcutsActivity to have its dependencies set.
 */
package com.norlefen.wgt.core.shortcut;

public interface ShortcutsActivity_GeneratedInjector {
  void injectShortcutsActivity(ShortcutsActivity shortcutsActivity);
}
