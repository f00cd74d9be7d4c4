/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, boxing its result in get(). create() returns
 * one shared instance kept in a nested holder class, which the JVM initializes on first access, so
 * the factory is built lazily and only once.
 */
package com.garbelio.domain.error;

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
public final class ErrorPromptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ErrorPromptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Always true, since KeyModule.provide() returns a constant.
    return ErrorPromptViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ErrorPromptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ErrorPromptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
