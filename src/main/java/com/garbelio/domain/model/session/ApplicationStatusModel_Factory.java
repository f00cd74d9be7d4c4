/*
 * Builds ApplicationStatusModel instances from providers of the app-qualified Context, the
 * app-preferences SharedPreferences, an IDeviceStatusModel and a
 * FirebaseRemoteConfigurationDataSource. The constructor and create() only store the providers;
 * get() resolves each one, left to right, and passes the four values to newInstance, which
 * forwards them unchanged to the constructor.
 */
package com.garbelio.domain.model.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbelio.domain.model.application.IDeviceStatusModel;
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Two qualifiers are listed for four dependencies: the device model and the remote configuration
 * source are unqualified. Singleton is recorded here, but get() builds a new model on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.garbelio.data.qualifier.AppContext", "com.garbelio.data.qualifier.AppPreferences"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationStatusModel_Factory implements Factory<ApplicationStatusModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  // Resolved only inside get(), so building the factory does not create the device status model.
  private final Provider<IDeviceStatusModel> deviceStatusModelProvider;

  private final Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider;

  public ApplicationStatusModel_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IDeviceStatusModel> deviceStatusModelProvider,
      Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.deviceStatusModelProvider = deviceStatusModelProvider;
    this.firebaseRemoteConfigurationDataSourceProvider = firebaseRemoteConfigurationDataSourceProvider;
  }

  @Override
  public ApplicationStatusModel get() {
    // Each provider's get() runs here, so any failure to resolve a dependency surfaces from this
    // call and no model is created.
    return newInstance(contextProvider.get(), appPreferencesProvider.get(), deviceStatusModelProvider.get(), firebaseRemoteConfigurationDataSourceProvider.get());
  }

  public static ApplicationStatusModel_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IDeviceStatusModel> deviceStatusModelProvider,
      Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider) {
    return new ApplicationStatusModel_Factory(contextProvider, appPreferencesProvider, deviceStatusModelProvider, firebaseRemoteConfigurationDataSourceProvider);
  }

  public static ApplicationStatusModel newInstance(Context context,
      SharedPreferences appPreferences, IDeviceStatusModel deviceStatusModel,
      FirebaseRemoteConfigurationDataSource firebaseRemoteConfigurationDataSource) {
    return new ApplicationStatusModel(context, appPreferences, deviceStatusModel, firebaseRemoteConfigurationDataSource);
  }
}
