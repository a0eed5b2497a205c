/*
 * Registers BusinessCardViewModel with Hilt. BindsModule binds the concrete class as a ViewModel
 * in Hilt's view model map, keyed by its fully qualified name, and KeyModule adds that same name
 * to the key set. Renaming or moving the class means changing both strings together.
 */
package com.brisadex.myboss.ui.screens.more.business_card;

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
public final class BusinessCardViewModel_HiltModules {
  private BusinessCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @StringKey("com.brisadex.myboss.ui.screens.more.business_card.BusinessCardViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(BusinessCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brisadex.myboss.ui.screens.more.business_card.BusinessCardViewModel";
    }
  }
}
