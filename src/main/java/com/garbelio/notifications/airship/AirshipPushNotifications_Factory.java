/*
 * Builds AirshipPushNotifications for Dagger from an Application and an AnalyticsService. get()
 * asks each provider once per call and creates a new instance every time. newInstance is the
 * static route for callers that already hold both values, and both routes end in the same
 * constructor call.
 */
package com.garbelio.notifications.airship;

import android.app.Application;

import com.garbelio.analytics.service.AnalyticsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirshipPushNotifications_Factory implements Factory<AirshipPushNotifications> {
  private Provider<Application> applicationProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  public AirshipPushNotifications_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AirshipPushNotifications get() {
    return newInstance(applicationProvider.get(), analyticsServiceProvider.get());
  }

  public static AirshipPushNotifications newInstance(Application application,
      AnalyticsService analyticsService) {
    return new AirshipPushNotifications(application, analyticsService);
  }
}
