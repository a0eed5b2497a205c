/*
 * Exposes MediaUploadViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String. Both
 * get() and the static provide() return the null-checked class-name key. The factory keeps no
 * state, so create() always returns one shared instance.
 */
package com.brisadex.myboss.ui.screens.media_upload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaUploadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MediaUploadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method yields null. Here it always returns a
    // string literal.
    return Preconditions.checkNotNullFromProvides(MediaUploadViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds the single instance only when create() first reads it, relying on JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final MediaUploadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaUploadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
