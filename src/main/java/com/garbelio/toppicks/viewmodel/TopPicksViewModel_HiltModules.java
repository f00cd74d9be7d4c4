/*
 * Registers TopPicksViewModel with Hilt through two nested modules. BindsModule puts the view
 * model into the qualified ViewModel map of the ViewModelComponent, keyed by its class. KeyModule
 * adds the same class key, mapped to true, to a key-set map in the ActivityRetainedComponent.
 * Because both maps use the same key, the key set lists the view models that the ViewModel map can
 * supply.
 */
package com.garbelio.toppicks.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TopPicksViewModel.class
)
public final class TopPicksViewModel_HiltModules {
  /**
   * Private, so the outer class only groups the two modules and is never instantiated.
   */
  private TopPicksViewModel_HiltModules() {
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

    @Binds
    @IntoMap
    @LazyClassKey(TopPicksViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TopPicksViewModel vm);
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
    @LazyClassKey(TopPicksViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}
