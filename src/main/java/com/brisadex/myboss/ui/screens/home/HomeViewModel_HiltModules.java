/*
 * Registers HomeViewModel with Hilt's view model lookup. BindsModule places it in a ViewModel map
 * keyed by its fully qualified class name, and KeyModule adds that same name to a key set marking
 * it as injectable. Both strings must match exactly.
 */
package com.brisadex.myboss.ui.screens.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.brisadex.myboss.ui.screens.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brisadex.myboss.ui.screens.home.HomeViewModel";
    }
  }
}
