/*
 * Registers AudioBookViewModel with Hilt through two modules. BindsModule binds the injected
 * instance into the ViewModel map keyed by its fully qualified class name. KeyModule puts that
 * identical name into Hilt's key set.
 */
package com.brisadex.myboss.ui.screens.more.audiobook;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AudioBookViewModel_HiltModules {
  private AudioBookViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must match the string KeyModule.provide() returns, so that the map entry and
     * the key-set entry describe the same class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.brisadex.myboss.ui.screens.more.audiobook.AudioBookViewModel")
    public abstract ViewModel binds(AudioBookViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name as one member of the Hilt ViewModel key set.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brisadex.myboss.ui.screens.more.audiobook.AudioBookViewModel";
    }
  }
}
