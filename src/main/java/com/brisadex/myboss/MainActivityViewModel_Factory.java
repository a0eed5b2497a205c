/*
 * Builds MainActivityViewModel instances for dependency injection. The constructor stores four
 * providers. Each call to get draws one value from every provider and hands them to newInstance,
 * which calls the view model's constructor in a fixed argument order.
 */
package com.brisadex.myboss;

import com.brisadex.myboss.repository.GraphQLRepository;
import com.brisadex.myboss.repository.RestRepository;
import com.brisadex.myboss.utils.AzureManager;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Providers are kept instead of resolved values, so every get call asks each binding again and
   * receives whatever instance its scope allows.
   */
  private final Provider<RestRepository> restRepositoryProvider;

  private final Provider<GraphQLRepository> graphQLRepositoryProvider;

  private final Provider<AzureManager> azureManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public MainActivityViewModel_Factory(Provider<RestRepository> restRepositoryProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<AzureManager> azureManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.graphQLRepositoryProvider = graphQLRepositoryProvider;
    this.azureManagerProvider = azureManagerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // The argument order must match newInstance and the view model's constructor, because all four
    // dependencies are distinct types passed positionally.
    return newInstance(restRepositoryProvider.get(), graphQLRepositoryProvider.get(), azureManagerProvider.get(), preferencesHelperProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<RestRepository> restRepositoryProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<AzureManager> azureManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new MainActivityViewModel_Factory(restRepositoryProvider, graphQLRepositoryProvider, azureManagerProvider, preferencesHelperProvider);
  }

  /**
   * Static, so a view model can be built from four ready dependencies without a factory instance.
   * get also goes through here, so both paths share one constructor call.
   */
  public static MainActivityViewModel newInstance(RestRepository restRepository,
      GraphQLRepository graphQLRepository, AzureManager azureManager,
      PreferencesHelper preferencesHelper) {
    return new MainActivityViewModel(restRepository, graphQLRepository, azureManager, preferencesHelper);
  }
}
