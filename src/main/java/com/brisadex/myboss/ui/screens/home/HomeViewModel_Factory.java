/*
 * Builds HomeViewModel instances from providers of the preferences helper and the GraphQL
 * repository; unlike the other screens here, it takes no REST repository. get resolves both
 * providers on each call and delegates to newInstance, so every call produces a new view model.
 */
package com.brisadex.myboss.ui.screens.home;

import com.brisadex.myboss.repository.GraphQLRepository;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<GraphQLRepository> graphQLRepositoryProvider;

  public HomeViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.graphQLRepositoryProvider = graphQLRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Preferences is resolved before the GraphQL repository, mirroring the HomeViewModel
    // constructor's parameter order.
    return newInstance(preferencesHelperProvider.get(), graphQLRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider) {
    return new HomeViewModel_Factory(preferencesHelperProvider, graphQLRepositoryProvider);
  }

  public static HomeViewModel newInstance(PreferencesHelper preferencesHelper,
      GraphQLRepository graphQLRepository) {
    return new HomeViewModel(preferencesHelper, graphQLRepository);
  }
}
