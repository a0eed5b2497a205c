/*
 * Supplies AzureManager objects by passing a Context from its provider to
 * DataSourceModule.provideAzureManager. RestRepository_Factory is one consumer of this type.
 */
package com.brisadex.myboss.di;

import android.content.Context;

import com.brisadex.myboss.utils.AzureManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideAzureManagerFactory implements Factory<AzureManager> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideAzureManagerFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AzureManager get() {
    // The module method runs on every get(), with a Context taken fresh from the provider.
    return provideAzureManager(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideAzureManagerFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideAzureManagerFactory(module, contextProvider);
  }

  public static AzureManager provideAzureManager(DataSourceModule instance, Context context) {
    // Fails with a NullPointerException if the module returns null, so consumers can assume a
    // non-null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideAzureManager(context));
  }
}
