/*
 * Registers AudioPlayerViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into a ViewModel map under its fully qualified class name, and
 * KeyModule adds that same name to Hilt's key set. Both string literals refer to the view model by
 * this one name, so they must stay identical to each other and to the class's real package and
 * name.
 */
package com.brisadex.myboss.ui.screens.more.audiobook.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioPlayerViewModel_HiltModules {
  // The private constructor stops this holder class from being instantiated; only its nested
  // modules are used.
  private AudioPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @StringKey("com.brisadex.myboss.ui.screens.more.audiobook.player.AudioPlayerViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(AudioPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brisadex.myboss.ui.screens.more.audiobook.player.AudioPlayerViewModel";
    }
  }
}
