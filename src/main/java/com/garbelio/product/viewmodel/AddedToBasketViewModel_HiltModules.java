/*
 * Registers AddedToBasketViewModel with Hilt's view-model lookup in two parts. BindsModule,
 * installed in ViewModelComponent, binds the view model into the map of ViewModel bindings, keyed
 * by its class. KeyModule, installed in SingletonComponent, adds that same class key to the key
 * set. Both parts use AddedToBasketViewModel.class as the key.
 */
package com.garbelio.product.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddedToBasketViewModel.class
)
public final class AddedToBasketViewModel_HiltModules {
  private AddedToBasketViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddedToBasketViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddedToBasketViewModel vm);

  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key carries meaning here; the boolean value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddedToBasketViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() { return true; }

  }
}
