/*
 * Makes ContactViewModel available to Hilt. BindsModule enters it into the ViewModel map under its
 * fully qualified class name, and KeyModule adds that same name to the key set. Any change to the
 * package or class name has to be made in both strings.
 */
package com.brisadex.myboss.ui.screens.more.contact;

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
public final class ContactViewModel_HiltModules {
  private ContactViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @StringKey("com.brisadex.myboss.ui.screens.more.contact.ContactViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(ContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brisadex.myboss.ui.screens.more.contact.ContactViewModel";
    }
  }
}
