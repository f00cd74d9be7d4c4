/*
 * Creates LocalConfigurationBase objects through its no-argument constructor; the factory has no
 * dependencies and therefore holds no state.
 */
package com.garbelio.domain.model.configuration;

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
public final class LocalConfigurationBase_Factory implements Factory<LocalConfigurationBase> {
  @Override
  public LocalConfigurationBase get() {
    return newInstance();
  }

  public static LocalConfigurationBase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalConfigurationBase newInstance() {
    return new LocalConfigurationBase();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM initializes this class on first use by create(), giving one lazily
     * built factory shared by all callers, while get() still returns a new LocalConfigurationBase
     * each time.
     */
    private static final LocalConfigurationBase_Factory INSTANCE = new LocalConfigurationBase_Factory();
  }
}
