/*
 * Supplies the MenuPlanViewModel key string as a Dagger Factory. get() and the static provide()
 * both delegate to KeyModule.provide() and reject a null result through checkNotNullFromProvides.
 */
package com.brisadex.myboss.ui.screens.more.menuplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MenuPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MenuPlanViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single shared factory, which keeps no state. The JVM creates it lazily the first
   * time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final MenuPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
