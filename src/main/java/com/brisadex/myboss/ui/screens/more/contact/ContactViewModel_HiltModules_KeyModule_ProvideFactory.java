/*
 * Wraps KeyModule's contact key string in a Dagger Factory. provide() checks that the module
 * method did not return null and throws if it did, while create() returns one shared instance of
 * this stateless factory held in InstanceHolder.
 */
package com.brisadex.myboss.ui.screens.more.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
