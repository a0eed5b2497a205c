/*
 * Builds SocialWallDetailViewModel instances for Dagger from four providers: preferences, the
 * GraphQL repository, the REST repository and a SavedStateHandle. get() resolves all four in that
 * order and hands them to newInstance, which calls the constructor directly. create() wraps four
 * given providers in a new factory.
 */
package com.brisadex.myboss.ui.screens.social_wall.detail;

import androidx.lifecycle.SavedStateHandle;

import com.brisadex.myboss.repository.GraphQLRepository;
import com.brisadex.myboss.repository.RestRepository;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialWallDetailViewModel_Factory implements Factory<SocialWallDetailViewModel> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<GraphQLRepository> graphQLRepositoryProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  /**
   * Only the provider of the SavedStateHandle is stored here. It is resolved inside get(), so a
   * handle is fetched each time a view model is built, not once per factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SocialWallDetailViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<RestRepository> restRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.graphQLRepositoryProvider = graphQLRepositoryProvider;
    this.restRepositoryProvider = restRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SocialWallDetailViewModel get() {
    // Each call resolves all four providers again and builds a new view model. Two calls can
    // therefore receive different SavedStateHandle instances if the provider returns new ones.
    return newInstance(preferencesHelperProvider.get(), graphQLRepositoryProvider.get(), restRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SocialWallDetailViewModel_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider,
      Provider<RestRepository> restRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SocialWallDetailViewModel_Factory(preferencesHelperProvider, graphQLRepositoryProvider, restRepositoryProvider, savedStateHandleProvider);
  }

  public static SocialWallDetailViewModel newInstance(PreferencesHelper preferencesHelper,
      GraphQLRepository graphQLRepository, RestRepository restRepository, SavedStateHandle handle) {
    return new SocialWallDetailViewModel(preferencesHelper, graphQLRepository, restRepository, handle);
  }
}
