/*
 * Produces TranslateRestDataSource objects by passing a Context from its provider to
 * DataSourceModule.translateRestDataSource. It has the same Context-only shape as the external and
 * preferences factories, and RestRepository_Factory consumes its output.
 */
package com.brisadex.myboss.di;

import android.content.Context;

import com.brisadex.myboss.dataSource.TranslateRestDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_TranslateRestDataSourceFactory implements Factory<TranslateRestDataSource> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_TranslateRestDataSourceFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TranslateRestDataSource get() {
    // Each call pulls a new Context from the provider and invokes the module method again.
    return translateRestDataSource(module, contextProvider.get());
  }

  public static DataSourceModule_TranslateRestDataSourceFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_TranslateRestDataSourceFactory(module, contextProvider);
  }

  public static TranslateRestDataSource translateRestDataSource(DataSourceModule instance,
      Context context) {
    // Converts a null result from the module into a NullPointerException rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.translateRestDataSource(context));
  }
}
