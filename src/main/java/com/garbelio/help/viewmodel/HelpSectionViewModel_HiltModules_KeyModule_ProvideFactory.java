/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() autoboxes the primitive result, which
 * the shown code fixes at true, so every caller receives Boolean.TRUE.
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
public final class HelpSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return HelpSectionViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is created when InstanceHolder is first initialized. JVM class
  // initialization runs that creation once, even under concurrent access.
  private static final class InstanceHolder {
    private static final HelpSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpSectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
