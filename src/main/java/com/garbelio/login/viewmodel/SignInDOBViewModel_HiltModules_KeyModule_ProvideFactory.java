/*
 * Exposes the view model key-set entry as an injectable Boolean. get boxes the static provide
 * result, and provide forwards to KeyModule.provide, so both always yield true.
 */
package com.garbelio.login.viewmodel;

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
public final class SignInDOBViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  @SuppressWarnings("UnsynchronizedOverridesSynchronized")
  public Boolean get() {
    // Boxes the primitive result into a Boolean to satisfy Factory.
    return provide();
  }

  public static boolean provide() {
    // Delegates so the module method stays the single source of the value.
    return SignInDOBViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SignInDOBViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignInDOBViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
