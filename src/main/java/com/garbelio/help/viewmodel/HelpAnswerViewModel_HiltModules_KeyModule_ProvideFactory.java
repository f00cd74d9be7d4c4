/*
 * Dagger factory for the boolean marker from HelpAnswerViewModel_HiltModules.KeyModule. get boxes
 * provide's result, and provide delegates to KeyModule.provide, so the value is true.
 * InstanceHolder keeps one shared instance, built when the holder is first accessed.
 */
package com.garbelio.help.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpAnswerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return HelpAnswerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HelpAnswerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpAnswerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
