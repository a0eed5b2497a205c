/*
 * Builds AudioPlayerViewModel instances for Dagger by taking a preferences helper, a saved-state
 * handle and a GraphQL repository from three providers and passing them to the view model's
 * constructor. get() asks every provider again on each call, so each call returns a new view
 * model. create() wraps ready providers into a factory, and newInstance() builds straight from
 * values the caller already holds.
 */
package com.brisadex.myboss.ui.screens.more.audiobook.player;

import androidx.lifecycle.SavedStateHandle;

import com.brisadex.myboss.repository.GraphQLRepository;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioPlayerViewModel_Factory implements Factory<AudioPlayerViewModel> {
  // The factory stores providers instead of resolved values, so nothing is looked up until get()
  // runs.
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GraphQLRepository> graphQLRepositoryProvider;

  public AudioPlayerViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.graphQLRepositoryProvider = graphQLRepositoryProvider;
  }

  @Override
  public AudioPlayerViewModel get() {
    // Values go to the constructor in its parameter order: preferences, then saved state, then
    // repository. Whether repeated calls share the same dependency objects is decided by the
    // providers, not here.
    return newInstance(preferencesHelperProvider.get(), savedStateHandleProvider.get(), graphQLRepositoryProvider.get());
  }

  public static AudioPlayerViewModel_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider) {
    return new AudioPlayerViewModel_Factory(preferencesHelperProvider, savedStateHandleProvider, graphQLRepositoryProvider);
  }

  public static AudioPlayerViewModel newInstance(PreferencesHelper preferencesHelper,
      SavedStateHandle savedStateHandle, GraphQLRepository graphQLRepository) {
    return new AudioPlayerViewModel(preferencesHelper, savedStateHandle, graphQLRepository);
  }
}
