/*
 * Supplies InboxViewModel's key string to the injection graph by delegating to KeyModule.provide.
 * A null result is rejected through Dagger's precondition check, which throws.
 */
package com.brisadex.myboss.ui.screens.inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InboxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InboxViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE once, on first use of create; the stateless factory is shared by
   * every caller.
   */
  private static final class InstanceHolder {
    private static final InboxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
