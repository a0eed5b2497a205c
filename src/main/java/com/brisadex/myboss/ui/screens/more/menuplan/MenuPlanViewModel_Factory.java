/*
 * Builds MenuPlanViewModel instances for Dagger from two dependency providers, one for preferences
 * and one for the REST repository. get() resolves both providers and passes the results to
 * newInstance, which calls the constructor directly. create() wraps two given providers in a new
 * factory.
 */
package com.brisadex.myboss.ui.screens.more.menuplan;

import com.brisadex.myboss.repository.RestRepository;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuPlanViewModel_Factory implements Factory<MenuPlanViewModel> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public MenuPlanViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public MenuPlanViewModel get() {
    // Each call resolves both providers again and returns a new view model. Whether the
    // dependencies themselves are shared depends on how those providers are scoped.
    return newInstance(preferencesHelperProvider.get(), restRepositoryProvider.get());
  }

  public static MenuPlanViewModel_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new MenuPlanViewModel_Factory(preferencesHelperProvider, restRepositoryProvider);
  }

  public static MenuPlanViewModel newInstance(PreferencesHelper preferencesHelper,
      RestRepository restRepository) {
    return new MenuPlanViewModel(preferencesHelper, restRepository);
  }
}
