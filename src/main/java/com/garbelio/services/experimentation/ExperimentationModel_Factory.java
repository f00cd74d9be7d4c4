/*
 * Builds ExperimentationModel objects for Dagger from two dependencies, a remote feature data
 * source and a SharedPreferences instance. The constructor stores both providers, get() resolves
 * them each time it runs and passes them to newInstance(), and create() is the static way to wire
 * a new factory. Nothing is cached here, so every get() yields a fresh model.
 */
package com.garbelio.services.experimentation;

import android.content.SharedPreferences;

import com.garbelio.services.config.IFeatureRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.AppPreferences")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperimentationModel_Factory implements Factory<ExperimentationModel> {
  private final Provider<IFeatureRemoteDataSource> remoteConfigurationDataSourceProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  public ExperimentationModel_Factory(
      Provider<IFeatureRemoteDataSource> remoteConfigurationDataSourceProvider,
      Provider<SharedPreferences> appPreferencesProvider) {
    this.remoteConfigurationDataSourceProvider = remoteConfigurationDataSourceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ExperimentationModel get() {
    // Java evaluates arguments left to right, so the remote source is fetched first and a failure
    // there stops the preferences lookup.
    return newInstance(remoteConfigurationDataSourceProvider.get(), appPreferencesProvider.get());
  }

  public static ExperimentationModel_Factory create(
      Provider<IFeatureRemoteDataSource> remoteConfigurationDataSourceProvider,
      Provider<SharedPreferences> appPreferencesProvider) {
    return new ExperimentationModel_Factory(remoteConfigurationDataSourceProvider, appPreferencesProvider);
  }

  // Usable directly, without providers, when both dependencies are already at hand.
  public static ExperimentationModel newInstance(
      IFeatureRemoteDataSource remoteConfigurationDataSource, SharedPreferences appPreferences) {
    return new ExperimentationModel(remoteConfigurationDataSource, appPreferences);
  }
}
