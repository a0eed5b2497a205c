/*
 * Supplies the AudioPlayerViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide(). The null check throws if that method ever returns null.
 */
package com.brisadex.myboss.ui.screens.more.audiobook.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AudioPlayerViewModel_HiltModules.KeyModule.provide());
  }

  // The factory holds no fields, so create() hands out this single instance. The holder class is
  // only initialised on first access, which makes the instance lazy without any locking.
  private static final class InstanceHolder {
    private static final AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
