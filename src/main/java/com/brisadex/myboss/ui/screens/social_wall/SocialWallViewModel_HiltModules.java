/*
 * Registers SocialWallViewModel with Hilt through two Dagger modules. BindsModule adds the view
 * model to the multibound map of ViewModel bindings under its fully qualified class name, and
 * KeyModule adds the same name to the Hilt key set. Both literals must match exactly for the map
 * entry and the key to line up.
 */
package com.brisadex.myboss.ui.screens.social_wall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SocialWallViewModel_HiltModules {
  private SocialWallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.brisadex.myboss.ui.screens.social_wall.SocialWallViewModel")
    public abstract ViewModel binds(SocialWallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brisadex.myboss.ui.screens.social_wall.SocialWallViewModel";
    }
  }
}
