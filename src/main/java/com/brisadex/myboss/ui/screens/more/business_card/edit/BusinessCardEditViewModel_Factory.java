/*
 * Produces BusinessCardEditViewModel objects for Dagger. Each time get() runs, it resolves a
 * preferences helper and a REST repository through their providers, so no instance is cached here.
 * create() builds the factory from the two providers, and newInstance() is the direct path that
 * takes two already resolved values and calls the constructor.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit;

import com.brisadex.myboss.repository.RestRepository;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessCardEditViewModel_Factory implements Factory<BusinessCardEditViewModel> {
  // Both fields are set once in the constructor and never reassigned. The providers themselves
  // decide whether repeated get() calls share the same objects.
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public BusinessCardEditViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public BusinessCardEditViewModel get() {
    return newInstance(preferencesHelperProvider.get(), restRepositoryProvider.get());
  }

  public static BusinessCardEditViewModel_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new BusinessCardEditViewModel_Factory(preferencesHelperProvider, restRepositoryProvider);
  }

  public static BusinessCardEditViewModel newInstance(PreferencesHelper preferencesHelper,
      RestRepository restRepository) {
    return new BusinessCardEditViewModel(preferencesHelper, restRepository);
  }
}
