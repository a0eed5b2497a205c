/*
 * Registers MediaUploadViewModel with Hilt through two modules. BindsModule binds the injected
 * instance into the ViewModel map under its fully qualified class name. KeyModule adds that
 * identical name to Hilt's key set so the map entry can be found.
 */
package com.brisadex.myboss.ui.screens.media_upload;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MediaUploadViewModel_HiltModules {
  private MediaUploadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value must match KeyModule.provide(), or the key-set entry and the map entry
     * would name different classes.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.brisadex.myboss.ui.screens.media_upload.MediaUploadViewModel")
    public abstract ViewModel binds(MediaUploadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name string as one member of the Hilt ViewModel key set.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brisadex.myboss.ui.screens.media_upload.MediaUploadViewModel";
    }
  }
}
