/*
 * Creates BusinessCardViewModel objects for Dagger from a preferences helper and a REST
 * repository, each taken from its own provider. get() queries both providers on every call and
 * builds a new view model each time. newInstance() skips the providers for callers that already
 * hold the two values, and create() just wraps the providers.
 */
package com.brisadex.myboss.ui.screens.more.business_card;

import com.brisadex.myboss.repository.RestRepository;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessCardViewModel_Factory implements Factory<BusinessCardViewModel> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public BusinessCardViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public BusinessCardViewModel get() {
    // Preferences come first, then the repository, matching the constructor's parameter order.
    return newInstance(preferencesHelperProvider.get(), restRepositoryProvider.get());
  }

  public static BusinessCardViewModel_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new BusinessCardViewModel_Factory(preferencesHelperProvider, restRepositoryProvider);
  }

  public static BusinessCardViewModel newInstance(PreferencesHelper preferencesHelper,
      RestRepository restRepository) {
    return new BusinessCardViewModel(preferencesHelper, restRepository);
  }
}
