/*
 * Dagger members injector that fills five fields of TVGApp from providers. injectMembers resolves
 * each provider at call time, in this order: analytics SDK, security provider, feature remote data
 * source, session interceptor, push notifications. It passes each value to a static setter that
 * writes the field directly. The setters assign without any checks, so TVGApp's fields must stay
 * accessible from this package and keep these names for this class to compile.
 */
package com.garbelio.application;

import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.notifications.airship.AirshipPushNotifications;
import com.garbelio.services.config.IFeatureRemoteDataSource;
import com.garbelio.services.cybersecurity.ISecurityProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TVGApp_MembersInjector implements MembersInjector<TVGApp> {
  private final Provider<CelebrusAnalyticsSDK> analyticsSdkProvider;

  /**
   * The field itself is a Provider; it yields the ISecurityProvider instance that is injected into
   * TVGApp.
   */
  private final Provider<ISecurityProvider> securityProvider;

  private final Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider;

  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  private final Provider<AirshipPushNotifications> pushNotificationsProvider;

  public TVGApp_MembersInjector(Provider<CelebrusAnalyticsSDK> analyticsSdkProvider,
      Provider<ISecurityProvider> securityProvider,
      Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<AirshipPushNotifications> pushNotificationsProvider) {
    this.analyticsSdkProvider = analyticsSdkProvider;
    this.securityProvider = securityProvider;
    this.featureRemoteDataSourceProvider = featureRemoteDataSourceProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.pushNotificationsProvider = pushNotificationsProvider;
  }

  @Override
  public void injectMembers(TVGApp instance) {
    // If one provider throws, the fields after it stay unset, while fields already assigned keep
    // their values.
    injectAnalyticsSdk(instance, analyticsSdkProvider.get());
    injectSecurityProvider(instance, securityProvider.get());
    injectFeatureRemoteDataSource(instance, featureRemoteDataSourceProvider.get());
    injectSessionInterceptor(instance, sessionInterceptorProvider.get());
    injectPushNotifications(instance, pushNotificationsProvider.get());
  }

  /**
   * The static setters are declared in a different order from their calls; only the call order in
   * injectMembers decides which field is assigned first.
   */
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
