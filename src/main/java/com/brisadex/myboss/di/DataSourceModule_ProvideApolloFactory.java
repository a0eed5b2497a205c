/*
 * Creates the ApolloClient by passing a Context from its provider to
 * DataSourceModule.provideApollo. GraphQLRepository_Factory depends on this client type.
 */
package com.brisadex.myboss.di;

import android.content.Context;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideApolloFactory implements Factory<ApolloClient> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideApolloFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApolloClient get() {
    // Nothing is cached here; each get() fetches a Context and runs provideApollo again.
    return provideApollo(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideApolloFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideApolloFactory(module, contextProvider);
  }

  public static ApolloClient provideApollo(DataSourceModule instance, Context context) {
    // A null client from the module method makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApollo(context));
  }
}
