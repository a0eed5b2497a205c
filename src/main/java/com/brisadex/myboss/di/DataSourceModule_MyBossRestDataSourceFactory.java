/*
 * Builds MyBossRestDataSource objects from a Retrofit instance taken from its provider, delegating
 * the construction to DataSourceModule.myBossRestDataSource. The Retrofit dependency is itself
 * produced by another factory, so this data source sits one step after the Retrofit setup in the
 * dependency chain.
 */
package com.brisadex.myboss.di;

import com.brisadex.myboss.dataSource.MyBossRestDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataSourceModule_MyBossRestDataSourceFactory implements Factory<MyBossRestDataSource> {
  private final DataSourceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataSourceModule_MyBossRestDataSourceFactory(DataSourceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyBossRestDataSource get() {
    // The Retrofit provider is called on every get(), and nothing is stored between calls.
    return myBossRestDataSource(module, retrofitProvider.get());
  }

  public static DataSourceModule_MyBossRestDataSourceFactory create(DataSourceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataSourceModule_MyBossRestDataSourceFactory(module, retrofitProvider);
  }

  public static MyBossRestDataSource myBossRestDataSource(DataSourceModule instance,
      Retrofit retrofit) {
    // A null return from the module method is turned into a NullPointerException here, not passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.myBossRestDataSource(retrofit));
  }
}
