/*
 * Exposes AudioBookViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String. Both
 * get() and the static provide() return the class-name key after a null check. With no state to
 * keep, create() always hands back one shared instance.
 */
package com.brisadex.myboss.ui.screens.more.audiobook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AudioBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null. Here the module returns a string
    // literal.
    return Preconditions.checkNotNullFromProvides(AudioBookViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final AudioBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
