/*
 * Dagger factory for InstallReferrerUseCase. The constructor stores three providers, and each
 * get() asks every provider for one value, in the order Context, AnalyticsService,
 * SharedPreferences. It then passes them to newInstance, which runs the use case constructor.
 */
package com.garbelio.application.usecase;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbelio.analytics.service.AnalyticsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InstallReferrerUseCase_Factory implements Factory<InstallReferrerUseCase> {
  private Provider<Context> contextProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  // Keeps the providers rather than their values, so no dependency is resolved until get() runs.
  public InstallReferrerUseCase_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public InstallReferrerUseCase get() {
    // A new use case is built on each call. Whether the context, analytics service and preferences
    // are shared between use cases depends only on how those providers are bound.
    return newInstance(contextProvider.get(), analyticsServiceProvider.get(), sharedPreferencesProvider.get());
  }

  // Builds the use case straight from ready objects, for example in a test, without any provider.
  public static InstallReferrerUseCase newInstance(Context context,
      AnalyticsService analyticsService, SharedPreferences sharedPreferences) {
    return new InstallReferrerUseCase(context, analyticsService, sharedPreferences);
  }
}
