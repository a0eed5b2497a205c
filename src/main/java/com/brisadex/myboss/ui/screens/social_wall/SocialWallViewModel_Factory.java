/*
 * Builds SocialWallViewModel instances for Dagger from two providers: the GraphQL repository and
 * preferences. get() resolves them in that order and passes the results to newInstance, which
 * calls the constructor directly. create() wraps two given providers in a new factory.
 */
package com.brisadex.myboss.ui.screens.social_wall;

import com.brisadex.myboss.repository.GraphQLRepository;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialWallViewModel_Factory implements Factory<SocialWallViewModel> {
  private final Provider<GraphQLRepository> graphQLRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SocialWallViewModel_Factory(Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.graphQLRepositoryProvider = graphQLRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public SocialWallViewModel get() {
    // Unlike the news and menu plan factories, the repository comes before preferences here,
    // matching this view model's constructor. Each call builds a new view model.
    return newInstance(graphQLRepositoryProvider.get(), preferencesHelperProvider.get());
  }

  public static SocialWallViewModel_Factory create(
      Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SocialWallViewModel_Factory(graphQLRepositoryProvider, preferencesHelperProvider);
  }

  public static SocialWallViewModel newInstance(GraphQLRepository graphQLRepository,
      PreferencesHelper preferencesHelper) {
    return new SocialWallViewModel(graphQLRepository, preferencesHelper);
  }
}
