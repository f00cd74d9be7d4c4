/*
 * Wraps KeyModule.provide for SflProductViewModel as a Dagger Factory of Boolean. get() boxes the
 * result with Boolean.valueOf, yielding the cached Boolean.TRUE.
 */
package com.garbelio.save.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SflProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provideIsEnabled());
    }

    public static boolean provideIsEnabled() {
        return SflProductViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Lazy holder: INSTANCE is created once, when the JVM first initialises this nested class.
     */
    private static final class InstanceHolder {
        private static final SflProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SflProductViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
