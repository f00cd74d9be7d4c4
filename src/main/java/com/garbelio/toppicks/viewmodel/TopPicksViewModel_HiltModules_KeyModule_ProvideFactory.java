/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. provideKey calls the static module
 * method directly, so no module instance is needed, and get boxes the primitive it returns.
 */
package com.garbelio.toppicks.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopPicksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return TopPicksViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to the holder class.
     */
    private static final TopPicksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopPicksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
