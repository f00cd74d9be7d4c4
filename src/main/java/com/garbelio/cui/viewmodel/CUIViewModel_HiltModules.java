/*
 * Registers CUIViewModel with Hilt's view model lookup through two nested modules that must use
 * the same class key. BindsModule is installed in the view model component and maps the key to the
 * instance. KeyModule is installed in the singleton component and adds the key to the set of known
 * keys. The outer class only groups the two modules and cannot be instantiated.
 */
package com.garbelio.cui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CUIViewModel.class
)
public final class CUIViewModel_HiltModules {
  private CUIViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete CUIViewModel as a ViewModel in the map keyed by its class. No body is
     * needed because the annotations alone declare the mapping.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CUIViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CUIViewModel vm);
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks presence; the class key entering the key set is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CUIViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
