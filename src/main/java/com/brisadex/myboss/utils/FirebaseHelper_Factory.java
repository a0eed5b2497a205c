/*
 * Creates FirebaseHelper objects for Dagger by taking a Context from the held provider each time
 * get runs. create wraps a provider in a new factory, and newInstance builds a helper straight
 * from a Context.
 */
package com.brisadex.myboss.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseHelper_Factory implements Factory<FirebaseHelper> {
  private final Provider<Context> contextProvider;

  public FirebaseHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseHelper get() {
    return newInstance(contextProvider.get());
  }

  public static FirebaseHelper_Factory create(Provider<Context> contextProvider) {
    return new FirebaseHelper_Factory(contextProvider);
  }

  public static FirebaseHelper newInstance(Context context) {
    return new FirebaseHelper(context);
  }
}
