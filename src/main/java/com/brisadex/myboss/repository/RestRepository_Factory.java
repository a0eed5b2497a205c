/*
 * Assembles RestRepository from six dependencies: the MyBoss, external and translate REST data
 * sources, the preferences helper, the Azure manager and a Context. Each dependency comes from its
 * own provider. Most of these providers correspond to DataSourceModule factories in this package.
 * get() resolves all six and passes them to the RestRepository constructor through newInstance,
 * and create only wraps the constructor for callers that hold providers.
 */
package com.brisadex.myboss.repository;

import android.content.Context;

import com.brisadex.myboss.dataSource.ExternalRestDataSource;
import com.brisadex.myboss.dataSource.MyBossRestDataSource;
import com.brisadex.myboss.dataSource.TranslateRestDataSource;
import com.brisadex.myboss.utils.AzureManager;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestRepository_Factory implements Factory<RestRepository> {
  /**
   * The six provider fields are all assigned once in the constructor and never changed, so every
   * get() reads from the same sources.
   */
  private final Provider<MyBossRestDataSource> restDataSourceProvider;

  private final Provider<ExternalRestDataSource> externalRestDataSourceProvider;

  private final Provider<TranslateRestDataSource> translateRestDataSourceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AzureManager> azureManagerProvider;

  private final Provider<Context> contextProvider;

  public RestRepository_Factory(Provider<MyBossRestDataSource> restDataSourceProvider,
      Provider<ExternalRestDataSource> externalRestDataSourceProvider,
      Provider<TranslateRestDataSource> translateRestDataSourceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AzureManager> azureManagerProvider, Provider<Context> contextProvider) {
    this.restDataSourceProvider = restDataSourceProvider;
    this.externalRestDataSourceProvider = externalRestDataSourceProvider;
    this.translateRestDataSourceProvider = translateRestDataSourceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.azureManagerProvider = azureManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestRepository get() {
    // All six providers are queried on every call, in the order of the constructor's parameters,
    // so any work those providers do runs again each time. Nothing is cached, and each call builds
    // a new RestRepository.
    return newInstance(restDataSourceProvider.get(), externalRestDataSourceProvider.get(), translateRestDataSourceProvider.get(), preferencesHelperProvider.get(), azureManagerProvider.get(), contextProvider.get());
  }

  public static RestRepository_Factory create(
      Provider<MyBossRestDataSource> restDataSourceProvider,
      Provider<ExternalRestDataSource> externalRestDataSourceProvider,
      Provider<TranslateRestDataSource> translateRestDataSourceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AzureManager> azureManagerProvider, Provider<Context> contextProvider) {
    return new RestRepository_Factory(restDataSourceProvider, externalRestDataSourceProvider, translateRestDataSourceProvider, preferencesHelperProvider, azureManagerProvider, contextProvider);
  }

  public static RestRepository newInstance(MyBossRestDataSource restDataSource,
      ExternalRestDataSource externalRestDataSource,
      TranslateRestDataSource translateRestDataSource, PreferencesHelper preferencesHelper,
      AzureManager azureManager, Context context) {
    // The argument order here must match the RestRepository constructor. Because the six parameter
    // types all differ, a mismatch would fail to compile rather than pass the wrong object.
    return new RestRepository(restDataSource, externalRestDataSource, translateRestDataSource, preferencesHelper, azureManager, context);
  }
}
