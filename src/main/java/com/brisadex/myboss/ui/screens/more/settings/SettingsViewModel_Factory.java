/*
 * Builds SettingsViewModel instances for Dagger from a single PreferencesHelper provider. get()
 * resolves the provider and passes the result to newInstance, which calls the constructor
 * directly. create() wraps a given provider in a new factory.
 */
package com.brisadex.myboss.ui.screens.more.settings;

import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SettingsViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public SettingsViewModel get() {
    // A new view model is built on every call, even when the provider returns the same helper.
    return newInstance(preferencesHelperProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SettingsViewModel_Factory(preferencesHelperProvider);
  }

  public static SettingsViewModel newInstance(PreferencesHelper preferencesHelper) {
    return new SettingsViewModel(preferencesHelper);
  }
}
