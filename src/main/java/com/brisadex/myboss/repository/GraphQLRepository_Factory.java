/*
 * Constructs GraphQLRepository directly through its constructor, with no module involved,
 * combining an ApolloClient and a PreferencesHelper drawn from their providers. Those providers
 * are the kind built from DataSourceModule's provideApollo and preferencesHelper methods, which
 * link this repository to the data-source factories.
 */
package com.brisadex.myboss.repository;

import com.apollographql.apollo3.ApolloClient;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphQLRepository_Factory implements Factory<GraphQLRepository> {
  private final Provider<ApolloClient> graphQLClientProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public GraphQLRepository_Factory(Provider<ApolloClient> graphQLClientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public GraphQLRepository get() {
    // Both dependencies are fetched on every get(), client first, so each call yields a new
    // repository.
    return newInstance(graphQLClientProvider.get(), preferencesHelperProvider.get());
  }

  public static GraphQLRepository_Factory create(Provider<ApolloClient> graphQLClientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new GraphQLRepository_Factory(graphQLClientProvider, preferencesHelperProvider);
  }

  public static GraphQLRepository newInstance(ApolloClient graphQLClient,
      PreferencesHelper preferencesHelper) {
    // No null check is needed because a constructor call cannot return null.
    return new GraphQLRepository(graphQLClient, preferencesHelper);
  }
}
