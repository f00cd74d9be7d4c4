/*
 * Supplies AkamiSecurityProvider objects to Dagger with no dependencies: get() delegates to
 * newInstance(), which calls the no-argument constructor, and create() hands out one shared
 * factory kept in a holder class.
 */
package com.garbelio.services.cybersecurity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AkamiSecurityProvider_Factory implements Factory<AkamiSecurityProvider> {
  // Builds a new provider on every call; the singleton scope named in the metadata is not applied
  // in this class.
  @Override
  public AkamiSecurityProvider get() {
    return newInstance();
  }

  public static AkamiSecurityProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AkamiSecurityProvider newInstance() {
    return new AkamiSecurityProvider();
  }

  // The JVM initialises this holder only when create() first touches it, and class initialisation
  // runs once even under concurrent first calls.
  private static final class InstanceHolder {
    private static final AkamiSecurityProvider_Factory INSTANCE = new AkamiSecurityProvider_Factory();
  }
}
