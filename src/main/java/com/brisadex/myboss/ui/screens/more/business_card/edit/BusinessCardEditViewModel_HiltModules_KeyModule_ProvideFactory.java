/*
 * Supplies the edit screen's key string as a Dagger Factory by delegating to KeyModule.provide()
 * and rejecting a null result. Because it holds no fields, create() returns the single instance
 * kept in InstanceHolder instead of allocating a new factory.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessCardEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BusinessCardEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BusinessCardEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BusinessCardEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusinessCardEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
