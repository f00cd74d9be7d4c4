package com.garbelio.application;

import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.notifications.airship.AirshipPushNotifications;
import com.garbelio.services.config.IFeatureRemoteDataSource;
import com.garbelio.services.cybersecurity.ISecurityProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TVGApp_MembersInjector implements MembersInjector<TVGApp> {
  public static void injectPushNotifications(TVGApp instance,
      AirshipPushNotifications pushNotifications) {
    instance.pushNotifications = pushNotifications;
  }

  public static void injectAnalyticsSdk(TVGApp instance, CelebrusAnalyticsSDK analyticsSdk) {
    instance.analyticsSdk = analyticsSdk;
  }

  public static void injectFeatureRemoteDataSource(TVGApp instance,
      IFeatureRemoteDataSource featureRemoteDataSource) {
    instance.featureRemoteDataSource = featureRemoteDataSource;
  }

  public static void injectSecurityProvider(TVGApp instance,
      ISecurityProvider securityProvider) {
    instance.securityProvider = securityProvider;
  }

  public static void injectSessionInterceptor(TVGApp instance,
      SessionInterceptor sessionInterceptor) {
    instance.sessionInterceptor = sessionInterceptor;
  }
}
