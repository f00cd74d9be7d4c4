/*
 * Dagger factory for ConfigViewModel's KeyModule boolean. get boxes provide, which calls
 * KeyModule.provide and so always yields true.
 */
package com.garbelio.services.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same instance held by InstanceHolder. One shared instance is enough
   * because the factory has no state.
   */
  public static ConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfigViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialized on first use, so the instance is created only when
   * create is first called.
   */
  private static final class InstanceHolder {
    private static final ConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
