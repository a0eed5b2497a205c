/*
 * Registers MoreViewModel with Hilt through two Dagger modules. BindsModule maps the injected
 * instance under its fully qualified class name. KeyModule contributes the same name to Hilt's key
 * set.
 */
package com.brisadex.myboss.ui.screens.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreViewModel_HiltModules {
  private MoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string and KeyModule.provide() must stay identical, so that both entries refer to
     * one view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.brisadex.myboss.ui.screens.more.MoreViewModel")
    public abstract ViewModel binds(MoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies one element, the class name, to the set marked as Hilt's ViewModel key set.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brisadex.myboss.ui.screens.more.MoreViewModel";
    }
  }
}
