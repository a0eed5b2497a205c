/*
 * Base of MyBrisaDexApplication that owns the singleton Dagger component and injects the
 * application's fields once. ApplicationComponentManager builds the component from the lambda when
 * it is first requested, with this application as its context module. generatedComponent() returns
 * that same component, which Hilt_MainActivity's onCreate reaches through getApplication().
 */
package com.brisadex.myboss;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** What hilt-compiler would generate for @HiltAndroidApp, written by hand. */
public abstract class Hilt_MyBrisaDexApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerMyBrisaDexApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MyBrisaDexApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so fields are set before the base callback runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag is set before injecting, so a repeated call does nothing.
    if (!injected) {
      injected = true;
      ((MyBrisaDexApplication_GeneratedInjector) generatedComponent()).injectMyBrisaDexApplication(UnsafeCasts.<MyBrisaDexApplication>unsafeCast(this));
    }
  }
}
