/*
 * Registers WishlistItemsViewModel with Hilt's view model lookup. BindsModule places the instance
 * in the ViewModelComponent's ViewModel map keyed by its class. KeyModule adds the same class key,
 * with value true, to the key set in the ActivityRetainedComponent. The outer class only groups
 * the two modules.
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
    topLevelClass = WishlistItemsViewModel.class
)
public final class WishlistItemsViewModel_HiltModules {

    @InstallIn(ViewModelComponent.class)
    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

    @Binds
    @IntoMap
    @LazyClassKey(WishlistItemsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WishlistItemsViewModel vm);
    }

    /**
     * The private constructor keeps the grouping class from being instantiated.
     */
    private WishlistItemsViewModel_HiltModules() {
    }

    @InstallIn(ActivityRetainedComponent.class)
    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(WishlistItemsViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value true only accompanies the class key in the key set map.
            return true;
        }
    }
}
