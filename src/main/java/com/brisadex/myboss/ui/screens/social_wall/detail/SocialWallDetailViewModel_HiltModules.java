/*
 * Registers SocialWallDetailViewModel with Hilt through two Dagger modules. BindsModule adds the
 * view model to the multibound map of ViewModel bindings under its fully qualified class name,
 * including the detail subpackage, and KeyModule adds that same name to the Hilt key set. The two
 * literals must stay identical for the map entry and the key to correspond.
 */
package com.brisadex.myboss.ui.screens.social_wall.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SocialWallDetailViewModel_HiltModules {
  private SocialWallDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.brisadex.myboss.ui.screens.social_wall.detail.SocialWallDetailViewModel")
    public abstract ViewModel binds(SocialWallDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brisadex.myboss.ui.screens.social_wall.detail.SocialWallDetailViewModel";
    }
  }
}
