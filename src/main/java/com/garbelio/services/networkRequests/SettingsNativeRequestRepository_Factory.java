/*
 * Builds SettingsNativeRequestRepository objects for Dagger with no dependencies: get and
 * newInstance each return a new repository, while create always returns the same factory.
 */
package com.garbelio.services.networkRequests;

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
public final class SettingsNativeRequestRepository_Factory implements Factory<SettingsNativeRequestRepository> {
  @Override
  public SettingsNativeRequestRepository get() {
    return newInstance();
  }

  public static SettingsNativeRequestRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsNativeRequestRepository newInstance() {
    return new SettingsNativeRequestRepository();
  }

  private static final class InstanceHolder {
    /**
     * The JVM sets up this holder class, and so the single factory, only when create first reads
     * INSTANCE.
     */
    private static final SettingsNativeRequestRepository_Factory INSTANCE = new SettingsNativeRequestRepository_Factory();
  }
}
