/*
 * Supplies AirshipPushNotifications through the module's provideAirshipPushNotifications method
 * rather than through a constructor. get() reads an Application and an AnalyticsService from the
 * providers and hands them to the static helper. The helper calls the method on
 * NotificationsModule.INSTANCE, so no module object is stored in this factory.
 */
package com.garbelio.notifications.module;

import android.app.Application;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.notifications.airship.AirshipPushNotifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsModule_ProvideAirshipPushNotificationsFactory implements Factory<AirshipPushNotifications> {
  private Provider<Application> applicationProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  @Override
  public AirshipPushNotifications get() {
    return provideAirshipPushNotifications(applicationProvider.get(), analyticsServiceProvider.get());
  }

  public static AirshipPushNotifications provideAirshipPushNotifications(Application application,
      AnalyticsService analyticsService) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // A null result therefore fails here instead of reaching whatever depends on it; the cast only
    // narrows the returned type.
    return (AirshipPushNotifications) Preconditions.checkNotNullFromProvides(NotificationsModule.INSTANCE.provideAirshipPushNotifications(application, analyticsService));
  }

  public NotificationsModule_ProvideAirshipPushNotificationsFactory(Provider<Application> applicationProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static NotificationsModule_ProvideAirshipPushNotificationsFactory create(Provider<Application> applicationProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new NotificationsModule_ProvideAirshipPushNotificationsFactory(applicationProvider, analyticsServiceProvider);
  }
}
