/*
 * Builds ArticleViewModel instances for dependency injection from four providers: the preferences
 * helper, the GraphQL and REST repositories, and the Firebase helper. The constructor or create
 * stores the providers, and get resolves all four before passing them to newInstance, which calls
 * the ArticleViewModel constructor. Each get call yields a new view model.
 */
package com.brisadex.myboss.ui.screens.article;

import com.brisadex.myboss.repository.GraphQLRepository;
import com.brisadex.myboss.repository.RestRepository;
import com.brisadex.myboss.utils.FirebaseHelper;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  /**
   * Providers are kept instead of resolved values, so dependencies are fetched on each get call
   * rather than when the factory is built.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<GraphQLRepository> graphQLRepositoryProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  public ArticleViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<RestRepository> restRepositoryProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.graphQLRepositoryProvider = graphQLRepositoryProvider;
    this.restRepositoryProvider = restRepositoryProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  @Override
  public ArticleViewModel get() {
    // Providers are queried in constructor-parameter order, preferences first and Firebase last.
    return newInstance(preferencesHelperProvider.get(), graphQLRepositoryProvider.get(), restRepositoryProvider.get(), firebaseHelperProvider.get());
  }

  public static ArticleViewModel_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<RestRepository> restRepositoryProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    return new ArticleViewModel_Factory(preferencesHelperProvider, graphQLRepositoryProvider, restRepositoryProvider, firebaseHelperProvider);
  }

  /**
   * Builds the view model from values already in hand without consulting providers; get also
   * routes through here, so both paths share one construction site.
   */
  public static ArticleViewModel newInstance(PreferencesHelper preferencesHelper,
      GraphQLRepository graphQLRepository, RestRepository restRepository,
      FirebaseHelper firebaseHelper) {
    return new ArticleViewModel(preferencesHelper, graphQLRepository, restRepository, firebaseHelper);
  }
}
