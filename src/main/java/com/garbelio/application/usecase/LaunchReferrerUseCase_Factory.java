/*
 * Dagger factory for LaunchReferrerUseCase. Its QualifierMetadata records Hilt's ActivityContext
 * qualifier, so the Context it receives is bound as an Activity context rather than the
 * application one. create wraps three providers in a factory. get() reads one value from each and
 * passes them to newInstance, which runs the use case constructor.
 */
package com.garbelio.application.usecase;

import android.content.Context;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LaunchReferrerUseCase_Factory implements Factory<LaunchReferrerUseCase> {
  private Provider<Context> contextProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IApplicationStatusModel> applicationStatusModelProvider;

  public LaunchReferrerUseCase_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    // The providers are only stored here. The activity-scoped context is not looked up until get()
    // is called.
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
  }

  @Override
  public LaunchReferrerUseCase get() {
    // Builds a fresh LaunchReferrerUseCase on every call, with arguments in the constructor's
    // order: context, analytics service, application status model. Java evaluates the three get()
    // calls left to right, so an exception from an earlier provider stops the later ones from
    // running.
    return newInstance(contextProvider.get(), analyticsServiceProvider.get(), applicationStatusModelProvider.get());
  }

  // Public static way to obtain the factory. It only forwards to the constructor and reads no
  // provider.
  public static LaunchReferrerUseCase_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    return new LaunchReferrerUseCase_Factory(contextProvider, analyticsServiceProvider, applicationStatusModelProvider);
  }

  // Constructs the use case from values already resolved, bypassing the providers. The context
  // passed should be an Activity context to match the qualifier the factory records.
  public static LaunchReferrerUseCase newInstance(Context context,
      AnalyticsService analyticsService, IApplicationStatusModel applicationStatusModel) {
    return new LaunchReferrerUseCase(context, analyticsService, applicationStatusModel);
  }
}
