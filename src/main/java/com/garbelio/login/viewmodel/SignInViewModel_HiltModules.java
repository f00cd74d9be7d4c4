/*
 * Registers SignInViewModel with Hilt's view model lookup using two map contributions under one
 * class key. The first, in ViewModelComponent, supplies the instance. The second, at
 * activity-retained scope, only marks the key as present.
 */
package com.garbelio.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SignInViewModel.class)
public final class SignInViewModel_HiltModules {
  /**
   * Prevents instances; the class is only a container for the modules.
   */
  private SignInViewModel_HiltModules() {
  }

  /**
   * Maps the SignInViewModel class key to the view model as a ViewModel, so a lookup by class
   * yields this type.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SignInViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SignInViewModel vm);
  }

  /**
   * Puts the same key into the key set at activity-retained scope, ahead of any single view
   * model's component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignInViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the entry exists only to record the key.
      return true;
    }
  }
}
