/*
 * Dagger factory for the key-set entry of BannersViewModel. get() boxes the result of provideKey,
 * which calls KeyModule.provide and therefore always yields true. InstanceHolder keeps one shared
 * factory, created when that holder class is first loaded.
 */
package com.garbelio.banners.viewmodel;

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
public final class BannersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  // Returns the primitive value that get() boxes into a Boolean.
  public static boolean provideKey() {
    return BannersViewModel_HiltModules.KeyModule.provide();
  }

  // Because the holder is a nested class, the JVM creates INSTANCE only on first access to it,
  // with no explicit locking.
  private static final class InstanceHolder {
    private static final BannersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BannersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
