/*
 * Dagger factory that builds a FirebaseRemoteConfigurationDataSource from one SharedPreferences
 * provider. get calls the provider and passes the result to newInstance, which calls the
 * constructor.
 */
package com.garbelio.services.config.firebase;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata names javax.inject.Singleton, so the component is expected to keep one data
 * source; this factory alone would build a new one on every get. QualifierMetadata records the
 * AppPreferences qualifier on the SharedPreferences dependency.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.AppPreferences")
@DaggerGenerated
public final class FirebaseRemoteConfigurationDataSource_Factory implements Factory<FirebaseRemoteConfigurationDataSource> {
  private final Provider<SharedPreferences> appPreferencesProvider;

  public FirebaseRemoteConfigurationDataSource_Factory(
      Provider<SharedPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public FirebaseRemoteConfigurationDataSource get() {
    return newInstance(appPreferencesProvider.get());
  }

  public static FirebaseRemoteConfigurationDataSource_Factory create(
      Provider<SharedPreferences> appPreferencesProvider) {
    // Returns a new factory, storing the provider without calling it.
    return new FirebaseRemoteConfigurationDataSource_Factory(appPreferencesProvider);
  }

  public static FirebaseRemoteConfigurationDataSource newInstance(
      SharedPreferences appPreferences) {
    return new FirebaseRemoteConfigurationDataSource(appPreferences);
  }
}
