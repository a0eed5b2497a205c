/*
 * Creates ContactViewModel objects for Dagger from a preferences helper and a REST repository.
 * Both are fetched from providers on each get() call, so every call returns a new view model. The
 * static create() and newInstance() offer the two other ways in: one wraps providers, the other
 * takes values already in hand.
 */
package com.brisadex.myboss.ui.screens.more.contact;

import com.brisadex.myboss.repository.RestRepository;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public ContactViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public ContactViewModel get() {
    // Values are passed in constructor order, preferences before repository.
    return newInstance(preferencesHelperProvider.get(), restRepositoryProvider.get());
  }

  public static ContactViewModel_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new ContactViewModel_Factory(preferencesHelperProvider, restRepositoryProvider);
  }

  public static ContactViewModel newInstance(PreferencesHelper preferencesHelper,
      RestRepository restRepository) {
    return new ContactViewModel(preferencesHelper, restRepository);
  }
}
