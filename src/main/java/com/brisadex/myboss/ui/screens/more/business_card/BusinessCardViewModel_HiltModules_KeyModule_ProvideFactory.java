/*
 * Exposes KeyModule's business card key string as a Dagger Factory. provide() passes the value
 * through a null check that throws if the module method returns null.
 */
package com.brisadex.myboss.ui.screens.more.business_card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BusinessCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BusinessCardViewModel_HiltModules.KeyModule.provide());
  }

  // The holder's static field is created the first time create() is used, giving one shared
  // instance of this stateless factory without locking.
  private static final class InstanceHolder {
    private static final BusinessCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusinessCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
