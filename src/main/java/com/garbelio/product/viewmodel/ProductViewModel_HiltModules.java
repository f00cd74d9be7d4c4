/*
 * Registers ProductViewModel with Hilt's view-model lookup in two parts. BindsModule, installed in
 * ViewModelComponent, binds the view model into the map of ViewModel bindings, keyed by its class.
 * KeyModule, installed in ActivityRetainedComponent, adds that same class key to the key set. Both
 * parts use ProductViewModel.class as the key.
 */
package com.garbelio.product.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProductViewModel.class
)
public final class ProductViewModel_HiltModules {
  private ProductViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProductViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key is meaningful here; the boolean value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ProductViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() { return true; }

  }
}
