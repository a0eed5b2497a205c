/*
 * Supplies the SocialWallViewModel key string as a Dagger Factory. get() and the static provide()
 * both delegate to KeyModule.provide() and pass the result through checkNotNullFromProvides, which
 * rejects null.
 */
package com.brisadex.myboss.ui.screens.social_wall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialWallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SocialWallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SocialWallViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one shared, stateless factory that create() returns. The JVM initializes it on the
   * first access.
   */
  private static final class InstanceHolder {
    private static final SocialWallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialWallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
