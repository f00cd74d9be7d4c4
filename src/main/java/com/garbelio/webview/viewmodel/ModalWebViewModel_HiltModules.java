/*
 * Hooks ModalWebViewModel into Hilt. BindsModule, installed in the ViewModelComponent, binds the
 * view model into the qualified ViewModel map under its class key. KeyModule, installed in the
 * ActivityRetainedComponent, puts true under the same key in the key-set map.
 */
package com.garbelio.webview.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ModalWebViewModel.class
)
public final class ModalWebViewModel_HiltModules {
  private ModalWebViewModel_HiltModules() {
  }

  /**
   * This module is declared, so that it is installed into the
   * {@link dagger.hilt.android.components.ViewModelComponent}.
   */
  @Module()
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract binds method has no body. Dagger uses it to expose the existing
     * ModalWebViewModel binding as a ViewModel map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ModalWebViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ModalWebViewModel vm);
  }

  /**
   * This module is declared, so that it is installed into the
   * {@link dagger.hilt.android.components.ViewModelComponent}.
   */
  @Module()
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ModalWebViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    /**
     * Private; Dagger calls the static provide without creating the module.
     */
    private KeyModule() {
    }
  }
}
