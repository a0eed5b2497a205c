/*
 * Registers NewsViewModel with Hilt through two Dagger modules. BindsModule places the view model
 * in the multibound map of ViewModel bindings under its fully qualified class name, and KeyModule
 * contributes that same name to the Hilt key set. The map key and the key set entry must use
 * identical literals.
 */
package com.brisadex.myboss.ui.screens.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsViewModel_HiltModules {
  private NewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.brisadex.myboss.ui.screens.news.NewsViewModel")
    public abstract ViewModel binds(NewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brisadex.myboss.ui.screens.news.NewsViewModel";
    }
  }
}
