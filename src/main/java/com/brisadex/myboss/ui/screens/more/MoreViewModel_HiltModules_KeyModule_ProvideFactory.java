/*
 * Exposes MoreViewModel_HiltModules.KeyModule.provide() as a stateless Dagger Factory of String.
 * get() delegates to the static provide(), which null-checks the module's return value. create()
 * always returns one lazily built shared instance.
 */
package com.brisadex.myboss.ui.screens.more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on null. The module method returns a constant string.
    return Preconditions.checkNotNullFromProvides(MoreViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Relies on JVM class initialization to build INSTANCE once, when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final MoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
