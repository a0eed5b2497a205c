/*
 * Builds NewsViewModel instances for Dagger from three dependency providers: preferences, the
 * GraphQL repository and the REST repository. get() resolves them in that order and passes the
 * results to newInstance, which calls the constructor directly. create() wraps three given
 * providers in a new factory, and the factory keeps no other state.
 */
package com.brisadex.myboss.ui.screens.news;

import com.brisadex.myboss.repository.GraphQLRepository;
import com.brisadex.myboss.repository.RestRepository;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<GraphQLRepository> graphQLRepositoryProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public NewsViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.graphQLRepositoryProvider = graphQLRepositoryProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public NewsViewModel get() {
    // Each call resolves all three providers and returns a new view model. If any provider throws,
    // the exception propagates and no view model is built.
    return newInstance(preferencesHelperProvider.get(), graphQLRepositoryProvider.get(), restRepositoryProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new NewsViewModel_Factory(preferencesHelperProvider, graphQLRepositoryProvider, restRepositoryProvider);
  }

  public static NewsViewModel newInstance(PreferencesHelper preferencesHelper,
      GraphQLRepository graphQLRepository, RestRepository restRepository) {
    return new NewsViewModel(preferencesHelper, graphQLRepository, restRepository);
  }
}
