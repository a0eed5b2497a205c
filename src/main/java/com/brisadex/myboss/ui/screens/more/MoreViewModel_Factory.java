/*
 * Builds MoreViewModel objects for Dagger from three providers: AzureManager, PreferencesHelper
 * and RestRepository. get() draws one object from each provider, in that order, and passes all
 * three to newInstance, which calls the MoreViewModel constructor directly. create() is the static
 * way to wire a set of providers into a new factory.
 */
package com.brisadex.myboss.ui.screens.more;

import com.brisadex.myboss.repository.RestRepository;
import com.brisadex.myboss.utils.AzureManager;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<AzureManager> azureManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public MoreViewModel_Factory(Provider<AzureManager> azureManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.azureManagerProvider = azureManagerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public MoreViewModel get() {
    // Every call queries all three providers again. Whether view models share a dependency depends
    // on each provider's scoping.
    return newInstance(azureManagerProvider.get(), preferencesHelperProvider.get(), restRepositoryProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<AzureManager> azureManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    // The parameter order must match the constructor, because all three arguments are Providers of
    // different types.
    return new MoreViewModel_Factory(azureManagerProvider, preferencesHelperProvider, restRepositoryProvider);
  }

  /**
   * The argument order is azure manager, preferences helper, then repository, matching the
   * MoreViewModel constructor. A new dependency would need a field, a constructor parameter and an
   * argument here.
   */
  public static MoreViewModel newInstance(AzureManager azureManager,
      PreferencesHelper preferencesHelper, RestRepository restRepository) {
    return new MoreViewModel(azureManager, preferencesHelper, restRepository);
  }
}
