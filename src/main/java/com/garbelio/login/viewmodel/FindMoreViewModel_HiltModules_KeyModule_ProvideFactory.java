/*
 * Adapts KeyModule.provide() to Factory<Boolean>. get() calls provideEnabled(), which returns the
 * module's constant true, boxed as a Boolean.
 */
package com.garbelio.login.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return FindMoreViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once by class initialization when InstanceHolder is first accessed.
     */
    private static final FindMoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FindMoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
