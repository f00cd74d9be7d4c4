/*
 * Dagger factory that builds a ConfigViewModel from one provider of
 * FirebaseRemoteConfigurationDataSource. Each get asks the provider for a value and passes it to
 * newInstance, which calls the constructor, so every call returns a new view model.
 */
package com.garbelio.services.config;

import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata: the binding is unscoped and its single parameter has no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigViewModel_Factory implements Factory<ConfigViewModel> {
  private final Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider;

  public ConfigViewModel_Factory(
      Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider) {
    this.firebaseRemoteConfigurationDataSourceProvider = firebaseRemoteConfigurationDataSourceProvider;
  }

  @Override
  public ConfigViewModel get() {
    return newInstance(firebaseRemoteConfigurationDataSourceProvider.get());
  }

  /**
   * Returns a new factory each time, wrapping the given provider without calling it.
   */
  public static ConfigViewModel_Factory create(
      Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider) {
    return new ConfigViewModel_Factory(firebaseRemoteConfigurationDataSourceProvider);
  }

  public static ConfigViewModel newInstance(
      FirebaseRemoteConfigurationDataSource firebaseRemoteConfigurationDataSource) {
    return new ConfigViewModel(firebaseRemoteConfigurationDataSource);
  }
}
