/*
 * Wraps KeyModule.provide for WishlistItemsViewModel as a Dagger Factory of Boolean. get() boxes
 * the value from provideIsEnabled with Boolean.valueOf, which returns the cached Boolean.TRUE.
 */
package com.garbelio.save.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WishlistItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provideIsEnabled());
    }

    public static boolean provideIsEnabled() {
        return WishlistItemsViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Lazy holder: INSTANCE is made once, when the JVM first initialises this nested class.
     */
    private static final class InstanceHolder {
        private static final WishlistItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WishlistItemsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
