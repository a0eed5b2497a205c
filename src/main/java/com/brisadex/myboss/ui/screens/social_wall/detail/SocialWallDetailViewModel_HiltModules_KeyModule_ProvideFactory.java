/*
 * Supplies the SocialWallDetailViewModel key string as a Dagger Factory. get() and the static
 * provide() both delegate to KeyModule.provide() and reject a null result through
 * checkNotNullFromProvides.
 */
package com.brisadex.myboss.ui.screens.social_wall.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialWallDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SocialWallDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SocialWallDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single shared factory, since the factory has no fields. The JVM creates it lazily
   * when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SocialWallDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialWallDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
