/*
 * Base Application for TVGApp. It builds the singleton Dagger component the first time it is
 * needed and injects TVGApp's fields in onCreate, before Application's own startup runs.
 */
package com.garbelio.application;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TVGApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs only when the manager first needs the component. The builder must be given
   * the ApplicationContextModule because that module takes the application as a constructor
   * argument.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerTVGApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_TVGApp.this))
              .build();
        }
      });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  // Runs the member injection only once, before the application is created
  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call cannot inject twice.
      injected = true;
      ((TVGApp_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<TVGApp>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Fields are injected before Application.onCreate runs, so a subclass override that calls
    // super first already sees them set.
    injectIfNecessary();
    super.onCreate();
  }
}
