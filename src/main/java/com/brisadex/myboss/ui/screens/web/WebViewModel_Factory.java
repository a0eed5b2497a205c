/*
 * Builds WebViewModel objects for Dagger. Each get call asks the held provider for a
 * PreferencesHelper and passes it to newInstance. Callers that already hold a helper can call
 * newInstance directly, without any provider.
 */
package com.brisadex.myboss.ui.screens.web;

import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public WebViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public WebViewModel get() {
    // newInstance runs on every call, so each get returns a new WebViewModel, whatever the
    // provider gives back.
    return newInstance(preferencesHelperProvider.get());
  }

  public static WebViewModel_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new WebViewModel_Factory(preferencesHelperProvider);
  }

  public static WebViewModel newInstance(PreferencesHelper preferencesHelper) {
    return new WebViewModel(preferencesHelper);
  }
}
