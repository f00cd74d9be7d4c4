/*
 * Dagger factory for the key-set entry of BasketViewModel. get() boxes the result of provideKey,
 * which calls KeyModule.provide and so always yields true. InstanceHolder keeps one shared
 * factory, created when that holder class is first loaded.
 */
package com.garbelio.basket.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BasketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  // Returns the primitive value that get() wraps as a Boolean.
  public static boolean provideKey() {
    return BasketViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder class delays creating INSTANCE until its first access and relies on the
  // JVM's class initialisation instead of explicit locking.
  private static final class InstanceHolder {
    private static final BasketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BasketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
