/*
 * Provides SettingsNativeRequestRepository with no dependencies, so one shared factory object
 * serves every caller. create() returns the lazily built holder instance. get() simply calls the
 * module through the null-checking static helper.
 */
package com.garbelio.services.module;

import com.garbelio.services.networkRequests.SettingsNativeRequestRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class ServicesModule_ProvideSettingsNativeRequestRepositoryFactory implements Factory<SettingsNativeRequestRepository> {
  @Override
  public SettingsNativeRequestRepository get() {
    return provideSettingsNativeRequestRepository();
  }

  // Returns the same instance every time. The JVM initializes InstanceHolder once, on first use,
  // and does so thread-safely.
  public static ServicesModule_ProvideSettingsNativeRequestRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsNativeRequestRepository provideSettingsNativeRequestRepository() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideSettingsNativeRequestRepository());
  }

  // This holder class defers construction until create() first touches it.
  private static final class InstanceHolder {
    private static final ServicesModule_ProvideSettingsNativeRequestRepositoryFactory INSTANCE = new ServicesModule_ProvideSettingsNativeRequestRepositoryFactory();
  }
}
