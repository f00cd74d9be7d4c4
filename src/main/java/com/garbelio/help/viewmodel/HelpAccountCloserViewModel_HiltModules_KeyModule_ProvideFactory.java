/*
 * Dagger factory for the boolean marker contributed by
 * HelpAccountCloserViewModel_HiltModules.KeyModule. get boxes provide's value, and provide
 * delegates to KeyModule.provide, which returns true. InstanceHolder keeps one shared factory,
 * created lazily on first use of the holder.
 */
package com.garbelio.help.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpAccountCloserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return HelpAccountCloserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HelpAccountCloserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpAccountCloserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
