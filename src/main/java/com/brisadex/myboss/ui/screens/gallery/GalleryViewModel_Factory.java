/*
 * Builds GalleryViewModel instances for dependency injection from providers of the GraphQL
 * repository, the preferences helper and the REST repository. get resolves all three on every call
 * and passes them to newInstance, which invokes the constructor, so each call yields a new view
 * model. create is a static alternative to the constructor.
 */
package com.brisadex.myboss.ui.screens.gallery;

import com.brisadex.myboss.repository.GraphQLRepository;
import com.brisadex.myboss.repository.RestRepository;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<GraphQLRepository> graphQLRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public GalleryViewModel_Factory(Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.graphQLRepositoryProvider = graphQLRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public GalleryViewModel get() {
    // The order here is GraphQL, preferences, then REST, matching GalleryViewModel's constructor,
    // which differs from the order ArticleViewModel uses.
    return newInstance(graphQLRepositoryProvider.get(), preferencesHelperProvider.get(), restRepositoryProvider.get());
  }

  public static GalleryViewModel_Factory create(
      Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new GalleryViewModel_Factory(graphQLRepositoryProvider, preferencesHelperProvider, restRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies; no providers are
   * consulted.
   */
  public static GalleryViewModel newInstance(GraphQLRepository graphQLRepository,
      PreferencesHelper preferencesHelper, RestRepository restRepository) {
    return new GalleryViewModel(graphQLRepository, preferencesHelper, restRepository);
  }
}
