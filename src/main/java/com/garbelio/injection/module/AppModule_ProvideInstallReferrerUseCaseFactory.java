/*
 * Supplies the install referrer use case by resolving a Context, an AnalyticsService and a
 * SharedPreferences from their providers and handing them to the module's
 * provideInstallReferrerUseCase. Each get() repeats the whole call, because nothing is cached
 * here.
 */
package com.garbelio.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.application.usecase.IInstallReferrerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideInstallReferrerUseCaseFactory implements Factory<IInstallReferrerUseCase> {
  private Provider<Context> contextProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Only the Context has a recorded qualifier, so this gets whichever unqualified
   * SharedPreferences binding the graph provides.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideInstallReferrerUseCaseFactory(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IInstallReferrerUseCase get() {
    // The providers run in argument order: context first, then analytics, then preferences.
    return provideInstallReferrerUseCase(contextProvider.get(), analyticsServiceProvider.get(), sharedPreferencesProvider.get());
  }

  public static IInstallReferrerUseCase provideInstallReferrerUseCase(Context context, AnalyticsService analytics,
      SharedPreferences pref) {
    // The parameters analytics and pref receive the values that the analytics and preferences
    // providers yield, and a null return from the module throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInstallReferrerUseCase(context, analytics, pref));
  }
}
