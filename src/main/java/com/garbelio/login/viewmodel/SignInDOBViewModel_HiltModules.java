/*
 * Registers SignInDOBViewModel with Hilt's view model lookup through two map contributions that
 * share one class key. One puts the view model itself into the view model map, and the other marks
 * its key as present in a key set, so both must keep the same key.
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

@OriginatingElement(topLevelClass = SignInDOBViewModel.class)
public final class SignInDOBViewModel_HiltModules {
  /**
   * Private, so the holder class cannot be instantiated; only its nested modules matter.
   */
  private SignInDOBViewModel_HiltModules() {
  }

  /**
   * Inside ViewModelComponent, binds the concrete view model as a ViewModel entry in the map under
   * its class key, so a lookup by class returns this type.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SignInDOBViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SignInDOBViewModel vm);
  }

  /**
   * Adds the key at ActivityRetainedComponent level, outside any single view model, so the set of
   * available view model keys is known before any one is built.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignInDOBViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set counts; the true value carries no data.
      return true;
    }
  }
}
