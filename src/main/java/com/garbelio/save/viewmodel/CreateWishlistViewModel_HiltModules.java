/*
 * Registers CreateWishlistViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into the ViewModelComponent's ViewModel map under its class key. KeyModule adds the same class
 * key, with value true, to the key set in the ActivityRetainedComponent. The outer class only
 * groups the two modules.
 */
package com.garbelio.save.viewmodel;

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
    topLevelClass = CreateWishlistViewModel.class
)
public final class CreateWishlistViewModel_HiltModules {

    @InstallIn(ViewModelComponent.class)
    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

    @Binds
    @IntoMap
    @LazyClassKey(CreateWishlistViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateWishlistViewModel vm);
    }

    /**
     * The private constructor keeps the grouping class from being instantiated.
     */
    private CreateWishlistViewModel_HiltModules() {
    }

    @InstallIn(ActivityRetainedComponent.class)
    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(CreateWishlistViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value true just accompanies the class key in the key set map.
            return true;
        }
    }
}
