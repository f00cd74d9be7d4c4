/*
 * Yields the debug-mode flag by calling provideDebugMode on the stored DataModule and boxing the
 * primitive result into a Boolean for get(). The value is recorded under the DebugMode qualifier.
 */
package com.garbelio.data.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.garbelio.data.qualifier.DebugMode")
@DaggerGenerated
public final class DataModule_ProvideDebugModeFactory implements Factory<Boolean> {
  /**
   * Kept because provideDebugMode is an instance method. Each get() calls it again, so the value
   * is not cached here.
   */
  private final DataModule module;

  public DataModule_ProvideDebugModeFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideDebugMode(module);
  }

  public static DataModule_ProvideDebugModeFactory create(DataModule module) {
    return new DataModule_ProvideDebugModeFactory(module);
  }

  public static boolean provideDebugMode(DataModule instance) {
    return instance.provideDebugMode();
  }
}
