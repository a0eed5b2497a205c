/*
 * Builds MediaUploadViewModel objects for Dagger. It holds a PreferencesHelper provider and a
 * RestRepository provider. get() draws one instance from each and passes them in that order to
 * newInstance, which calls the view model constructor. create() wraps an existing pair of
 * providers in a new factory.
 */
package com.brisadex.myboss.ui.screens.media_upload;

import com.brisadex.myboss.repository.RestRepository;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaUploadViewModel_Factory implements Factory<MediaUploadViewModel> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public MediaUploadViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public MediaUploadViewModel get() {
    // Each call fetches from both providers, so any sharing of dependencies comes from the
    // providers' own scoping, not from this class.
    return newInstance(preferencesHelperProvider.get(), restRepositoryProvider.get());
  }

  public static MediaUploadViewModel_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new MediaUploadViewModel_Factory(preferencesHelperProvider, restRepositoryProvider);
  }

  /**
   * The argument order, preferences helper then repository, follows the MediaUploadViewModel
   * constructor.
   */
  public static MediaUploadViewModel newInstance(PreferencesHelper preferencesHelper,
      RestRepository restRepository) {
    return new MediaUploadViewModel(preferencesHelper, restRepository);
  }
}
