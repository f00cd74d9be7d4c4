/*
 * Adapts KeyModule.provide into a Dagger factory of Boolean. get delegates to provideKey, which
 * calls the static provide and so returns true, boxed for the Factory interface.
 */
package com.garbelio.webview.viewmodel;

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
public final class TVGModalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return TVGModalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The single factory instance, built when the holder class is first loaded.
     */
    private static final TVGModalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TVGModalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
