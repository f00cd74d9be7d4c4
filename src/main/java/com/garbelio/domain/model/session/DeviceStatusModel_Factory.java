/*
 * Builds DeviceStatusModel instances from a provider of the app-qualified Context. get() resolves
 * the Context and passes it to newInstance, and create() only wraps the provider.
 */
package com.garbelio.domain.model.session;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded as metadata, but this factory keeps no instance itself and returns a new
 * one on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.AppContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceStatusModel_Factory implements Factory<DeviceStatusModel> {
  private final Provider<Context> contextProvider;

  public DeviceStatusModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceStatusModel get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceStatusModel_Factory create(Provider<Context> contextProvider) {
    return new DeviceStatusModel_Factory(contextProvider);
  }

  public static DeviceStatusModel newInstance(Context context) {
    return new DeviceStatusModel(context);
  }
}
