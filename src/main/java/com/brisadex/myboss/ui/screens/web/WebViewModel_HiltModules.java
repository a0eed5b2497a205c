/*
 * Registers WebViewModel in Hilt's view-model map under its fully qualified class name. KeyModule
 * adds that name to the key set. BindsModule maps the same name to the injected WebViewModel,
 * typed as a ViewModel.
 */
package com.brisadex.myboss.ui.screens.web;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brisadex.myboss.ui.screens.web.WebViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey equals the string KeyModule.provide returns, so the key-set entry and the map
     * entry both name the same model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.brisadex.myboss.ui.screens.web.WebViewModel")
    public abstract ViewModel binds(WebViewModel vm);
  }
}
