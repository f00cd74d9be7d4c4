/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() autoboxes its result, which the shown
 * code fixes at true, so callers always receive Boolean.TRUE.
 */
package com.garbelio.help.viewmodel;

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
public final class HelpWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return HelpWebViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built once, when InstanceHolder is first initialized. The JVM's
  // class-initialization locking makes that one-time creation hold across threads.
  private static final class InstanceHolder {
    private static final HelpWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
