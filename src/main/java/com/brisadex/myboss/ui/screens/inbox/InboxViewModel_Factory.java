/*
 * Builds InboxViewModel instances for dependency injection from providers of the GraphQL
 * repository, the preferences helper and the REST repository. get resolves all three on every call
 * and passes them to newInstance, which invokes the constructor, so each call yields a new view
 * model. create is a static alternative to the constructor.
 */
package com.brisadex.myboss.ui.screens.inbox;

import com.brisadex.myboss.repository.GraphQLRepository;
import com.brisadex.myboss.repository.RestRepository;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<GraphQLRepository> graphQLRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public InboxViewModel_Factory(Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.graphQLRepositoryProvider = graphQLRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public InboxViewModel get() {
    // The order is GraphQL, preferences, then REST, matching the InboxViewModel constructor's
    // parameter order.
    return newInstance(graphQLRepositoryProvider.get(), preferencesHelperProvider.get(), restRepositoryProvider.get());
  }

  public static InboxViewModel_Factory create(
      Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new InboxViewModel_Factory(graphQLRepositoryProvider, preferencesHelperProvider, restRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies; no providers are
   * consulted.
   */
  public static InboxViewModel newInstance(GraphQLRepository graphQLRepository,
      PreferencesHelper preferencesHelper, RestRepository restRepository) {
    return new InboxViewModel(graphQLRepository, preferencesHelper, restRepository);
  }
}
