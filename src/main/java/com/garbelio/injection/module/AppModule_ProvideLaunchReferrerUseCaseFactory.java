/*
 * Supplies LaunchReferrerUseCase from the application Context, the analytics service and an
 * IApplicationStatusModel. The graph builds the factory with create or the constructor, which only
 * store the three providers. Each get then resolves them in order and calls newInstance, which
 * passes them to AppModule.INSTANCE.provideLaunchReferrerUseCase and null-checks the result.
 */
package com.garbelio.injection.module;

import android.content.Context;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.application.usecase.LaunchReferrerUseCase;
import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideLaunchReferrerUseCaseFactory implements Factory<LaunchReferrerUseCase> {
  private Provider<Context> contextProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IApplicationStatusModel> applicationStatusModelProvider;

  /**
   * Stores the three providers without calling them, so constructing the factory creates none of
   * its dependencies.
   */
  public AppModule_ProvideLaunchReferrerUseCaseFactory(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
  }

  /**
   * Static equivalent of the constructor; the arguments go through in the same order.
   */
  public static AppModule_ProvideLaunchReferrerUseCaseFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    return new AppModule_ProvideLaunchReferrerUseCaseFactory(contextProvider, analyticsServiceProvider, applicationStatusModelProvider);
  }

  @Override
  public LaunchReferrerUseCase get() {
    // Resolves context, analytics and status model in that order on every call, so each call
    // builds a new use case unless the module itself reuses one.
    return newInstance(contextProvider.get(), analyticsServiceProvider.get(), applicationStatusModelProvider.get());
  }

  public static LaunchReferrerUseCase newInstance(Context context, AnalyticsService analytics,
      IApplicationStatusModel applicationStatusModel) {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLaunchReferrerUseCase(context, analytics, applicationStatusModel));
  }
}
