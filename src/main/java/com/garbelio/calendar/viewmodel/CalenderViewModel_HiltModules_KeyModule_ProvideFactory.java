/*
 * Turns the CalenderViewModel KeyModule provide method into a Factory of Boolean. get() boxes the
 * result of provideKey(), which returns whatever the module method gives, and that is true.
 */
package com.garbelio.calendar.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CalenderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  // Static accessor for the key value, usable without a factory instance.
  public static boolean provideKey() {
    return CalenderViewModel_HiltModules.KeyModule.provide();
  }

  // Lazily initialised holder: the single factory instance is created when InstanceHolder is first
  // loaded, and JVM class initialisation makes that happen once.
  private static final class InstanceHolder {
    private static final CalenderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalenderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
