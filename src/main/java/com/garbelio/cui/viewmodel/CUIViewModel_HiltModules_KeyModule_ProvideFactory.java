/*
 * Supplies the key module's marker value true as a Boolean. All callers share one factory instance
 * because the factory holds no state.
 */
package com.garbelio.cui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CUIViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CUIViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CUIViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when create() first touches this nested class. The JVM's
   * class initialization ensures it is created only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final CUIViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CUIViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
