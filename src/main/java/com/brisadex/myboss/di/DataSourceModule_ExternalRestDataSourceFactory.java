/*
 * Supplies ExternalRestDataSource objects by pulling a Context from its provider on each get() and
 * handing it to DataSourceModule.externalRestDataSource. The static create method only wraps the
 * constructor, and the static helper lets the same module call run without a factory instance.
 */
package com.brisadex.myboss.di;

import android.content.Context;

import com.brisadex.myboss.dataSource.ExternalRestDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ExternalRestDataSourceFactory implements Factory<ExternalRestDataSource> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ExternalRestDataSourceFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalRestDataSource get() {
    // No result is cached here, so each get() asks the provider for a Context and runs the module
    // method again.
    return externalRestDataSource(module, contextProvider.get());
  }

  public static DataSourceModule_ExternalRestDataSourceFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_ExternalRestDataSourceFactory(module, contextProvider);
  }

  public static ExternalRestDataSource externalRestDataSource(DataSourceModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this factory never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.externalRestDataSource(context));
  }
}
