/*
 * Builds LoginViewModel objects for Dagger. The constructor keeps one Provider for each
 * dependency. get() asks both providers for an AzureManager and a RestRepository and hands them to
 * newInstance, which calls the LoginViewModel constructor directly. create() is the static way to
 * wire the providers in.
 */
package com.brisadex.myboss.ui.screens.login;

import com.brisadex.myboss.repository.RestRepository;
import com.brisadex.myboss.utils.AzureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AzureManager> azureManagerProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public LoginViewModel_Factory(Provider<AzureManager> azureManagerProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.azureManagerProvider = azureManagerProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Both providers are queried again on every call, so whether two view models share a
    // dependency depends only on how that provider is scoped.
    return newInstance(azureManagerProvider.get(), restRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AzureManager> azureManagerProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new LoginViewModel_Factory(azureManagerProvider, restRepositoryProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build a view model without first
   * making a factory.
   */
  public static LoginViewModel newInstance(AzureManager azureManager,
      RestRepository restRepository) {
    return new LoginViewModel(azureManager, restRepository);
  }
}
