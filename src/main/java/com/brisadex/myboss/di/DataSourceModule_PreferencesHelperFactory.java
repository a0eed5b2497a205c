/*
 * Produces PreferencesHelper objects by passing a Context from its provider to
 * DataSourceModule.preferencesHelper. The same helper type is requested by both repository
 * factories, so this factory feeds both of them.
 */
package com.brisadex.myboss.di;

import android.content.Context;

import com.brisadex.myboss.utils.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_PreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_PreferencesHelperFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    // A Context is fetched per call, so repeated get() calls repeat the module call.
    return preferencesHelper(module, contextProvider.get());
  }

  public static DataSourceModule_PreferencesHelperFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_PreferencesHelperFactory(module, contextProvider);
  }

  public static PreferencesHelper preferencesHelper(DataSourceModule instance, Context context) {
    // Rejects a null result from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.preferencesHelper(context));
  }
}
