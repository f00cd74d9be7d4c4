/*
 * Provides KeyModule's boolean for NewDepartmentsViewModel by delegating to KeyModule.provide. get
 * wraps the primitive result in a Boolean.
 */
package com.garbelio.departments.amplience;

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
public final class NewDepartmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideIsKeyEnabled();
  }

  // Callable without an instance. It returns true on every call, because the delegated provide
  // method does.
  public static boolean provideIsKeyEnabled() {
    return NewDepartmentsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewDepartmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewDepartmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
