/*
 * Builds AudioBookViewModel objects for Dagger. It stores a PreferencesHelper provider and a
 * GraphQLRepository provider. get() takes one instance from each and passes them to newInstance,
 * which calls the AudioBookViewModel constructor. create() wraps a given pair of providers in a
 * new factory.
 */
package com.brisadex.myboss.ui.screens.more.audiobook;

import com.brisadex.myboss.repository.GraphQLRepository;
import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioBookViewModel_Factory implements Factory<AudioBookViewModel> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<GraphQLRepository> graphQLRepositoryProvider;

  public AudioBookViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.graphQLRepositoryProvider = graphQLRepositoryProvider;
  }

  @Override
  public AudioBookViewModel get() {
    // Both providers are asked again on every call, so any sharing across view models depends on
    // their scoping.
    return newInstance(preferencesHelperProvider.get(), graphQLRepositoryProvider.get());
  }

  public static AudioBookViewModel_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GraphQLRepository> graphQLRepositoryProvider) {
    return new AudioBookViewModel_Factory(preferencesHelperProvider, graphQLRepositoryProvider);
  }

  /**
   * The GraphQLRepository arrives here as repository, second after the preferences helper, in the
   * order the AudioBookViewModel constructor takes them.
   */
  public static AudioBookViewModel newInstance(PreferencesHelper preferencesHelper,
      GraphQLRepository repository) {
    return new AudioBookViewModel(preferencesHelper, repository);
  }
}
