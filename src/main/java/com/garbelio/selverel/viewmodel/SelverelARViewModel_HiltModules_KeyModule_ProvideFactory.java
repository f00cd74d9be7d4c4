/*
 * Wraps KeyModule.provide for SelverelARViewModel as a Factory<Boolean> with no state. create
 * hands out one shared instance from a nested holder class. get boxes the constant true that
 * provide returns.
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
public final class SelverelARViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static SelverelARViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        // Delegating keeps the provided value defined in one place, KeyModule.provide.
        return SelverelARViewModel_HiltModules.KeyModule.provide();
    }

    // The holder creates INSTANCE on first use of create, and class initialisation makes that
    // thread-safe.
    private static final class InstanceHolder {
        private static final SelverelARViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelverelARViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
