/*
 * Builds AwinAnalyticsAPI objects by pulling a session repository, a remote tracker, shared
 * preferences and an application status model from four providers. It passes them, in that order,
 * to the AwinAnalyticsAPI constructor. create wraps the providers, get resolves them, and
 * newInstance does the construction, so both paths produce an object built the same way.
 */
package com.garbelio.analytics.apis;

import android.content.SharedPreferences;

import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.services.analytics.awin.IAwinRemoteTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The annotation records Singleton scope, but get below builds a fresh instance on every call, so
 * keeping a single instance is left to whatever holds this factory. The empty qualifier list means
 * none of the four dependencies is qualified.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AwinAnalyticsAPI_Factory implements Factory<AwinAnalyticsAPI> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IAwinRemoteTracker> apiProvider;

  private final Provider<SharedPreferences> appPrefsProvider;

  private final Provider<ApplicationStatusModel> applicationStatusModelProvider;

  public AwinAnalyticsAPI_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IAwinRemoteTracker> apiProvider,
      Provider<SharedPreferences> appPrefsProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.apiProvider = apiProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
  }

  @Override
  public AwinAnalyticsAPI get() {
    // No provider is asked for its value until get runs; they are resolved in constructor-argument
    // order, and an exception from any of them propagates so no API object is built.
    return newInstance(sessionRepositoryProvider.get(), apiProvider.get(), appPrefsProvider.get(), applicationStatusModelProvider.get());
  }

  public static AwinAnalyticsAPI_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IAwinRemoteTracker> apiProvider,
      Provider<SharedPreferences> appPrefsProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider) {
    return new AwinAnalyticsAPI_Factory(sessionRepositoryProvider, apiProvider, appPrefsProvider, applicationStatusModelProvider);
  }

  // Lets a caller that already holds all four dependencies construct the API directly, without
  // going through providers.
  public static AwinAnalyticsAPI newInstance(SessionRepository sessionRepository,
      IAwinRemoteTracker api, SharedPreferences appPrefs,
      ApplicationStatusModel applicationStatusModel) {
    return new AwinAnalyticsAPI(sessionRepository, api, appPrefs, applicationStatusModel);
  }
}
