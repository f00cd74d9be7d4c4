/*
 * Exposes KeyModule.provide as a Factory<Boolean> that always yields true. The factory has no
 * state, so create returns one shared instance held in a nested class. get and the static provide
 * both forward to KeyModule.provide.
 */
package com.garbelio.selverel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SelverelARPermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // The primitive true from provide is boxed to a Boolean here.
        return provide();
    }

    public static SelverelARPermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SelverelARPermissionsViewModel_HiltModules.KeyModule.provide();
    }

    // The holder defers creating INSTANCE until create first runs, and class initialisation makes
    // that creation thread-safe without locking.
    private static final class InstanceHolder {
        private static final SelverelARPermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelverelARPermissionsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
