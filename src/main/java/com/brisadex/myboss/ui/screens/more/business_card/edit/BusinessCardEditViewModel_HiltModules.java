/*
 * Connects BusinessCardEditViewModel to Hilt's view model lookup through two Dagger modules.
 * BindsModule maps the class name to the view model binding, and KeyModule adds that name to the
 * set of keys Hilt knows about. Both string literals name the same class and must match it
 * exactly, including the edit subpackage.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit;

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
public final class BusinessCardEditViewModel_HiltModules {
  private BusinessCardEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @StringKey("com.brisadex.myboss.ui.screens.more.business_card.edit.BusinessCardEditViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(BusinessCardEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brisadex.myboss.ui.screens.more.business_card.edit.BusinessCardEditViewModel";
    }
  }
}
