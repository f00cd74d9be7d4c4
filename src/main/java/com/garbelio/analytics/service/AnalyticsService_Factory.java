/*
 * Dagger factory that builds AnalyticsService from seven dependencies: six analytics integrations
 * and an IConsentManager. The component hands it one Provider per dependency, through create() or
 * the constructor. Each get() call resolves every provider at that moment and passes the results
 * to newInstance, which only calls the AnalyticsService constructor with the same arguments in the
 * same order.
 */
package com.garbelio.analytics.service;

import com.garbelio.analytics.apis.AwinAnalyticsAPI;
import com.garbelio.analytics.sdks.AppsFlyerAnalyticsSDK;
import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK;
import com.garbelio.analytics.sdks.SolraRenAnalyticsSDK;
import com.garbelio.analytics.sdks.FacebookAnalyticsSDK;
import com.garbelio.analytics.sdks.FirebaseAnalyticsSDK;
import com.garbelio.consent.IConsentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata only records that the binding is a singleton. Caching to one instance is done by
 * the component that wraps this factory, so two direct get() calls here return two separate
 * AnalyticsService objects.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsService_Factory implements Factory<AnalyticsService> {
  private final Provider<AwinAnalyticsAPI> awinAnalyticsAPIProvider;

  private final Provider<AppsFlyerAnalyticsSDK> appsFlyerAnalyticsSDKProvider;

  private final Provider<CelebrusAnalyticsSDK> celebrusAnalyticsSDKProvider;

  private final Provider<SolraRenAnalyticsSDK> solraRenAnalyticsSDKProvider;

  private final Provider<FacebookAnalyticsSDK> facebookAnalyticsSDKProvider;

  private final Provider<FirebaseAnalyticsSDK> firebaseAnalyticsSDKProvider;

  /**
   * Supplies the IConsentManager that reaches the AnalyticsService constructor as its last
   * argument, under the parameter name consentMonitor.
   */
  private final Provider<IConsentManager> consentMonitorProvider;

  public AnalyticsService_Factory(Provider<AwinAnalyticsAPI> awinAnalyticsAPIProvider,
      Provider<AppsFlyerAnalyticsSDK> appsFlyerAnalyticsSDKProvider,
      Provider<CelebrusAnalyticsSDK> celebrusAnalyticsSDKProvider,
      Provider<SolraRenAnalyticsSDK> solraRenAnalyticsSDKProvider,
      Provider<FacebookAnalyticsSDK> facebookAnalyticsSDKProvider,
      Provider<FirebaseAnalyticsSDK> firebaseAnalyticsSDKProvider,
      Provider<IConsentManager> consentMonitorProvider) {
    this.awinAnalyticsAPIProvider = awinAnalyticsAPIProvider;
    this.appsFlyerAnalyticsSDKProvider = appsFlyerAnalyticsSDKProvider;
    this.celebrusAnalyticsSDKProvider = celebrusAnalyticsSDKProvider;
    this.solraRenAnalyticsSDKProvider = solraRenAnalyticsSDKProvider;
    this.facebookAnalyticsSDKProvider = facebookAnalyticsSDKProvider;
    this.firebaseAnalyticsSDKProvider = firebaseAnalyticsSDKProvider;
    this.consentMonitorProvider = consentMonitorProvider;
  }

  @Override
  public AnalyticsService get() {
    // Providers are resolved left to right in argument order, so a dependency that fails to build
    // throws before the later ones are requested. The argument order must match newInstance's
    // parameters, which in turn match the AnalyticsService constructor.
    return newInstance(awinAnalyticsAPIProvider.get(), appsFlyerAnalyticsSDKProvider.get(), celebrusAnalyticsSDKProvider.get(), solraRenAnalyticsSDKProvider.get(), facebookAnalyticsSDKProvider.get(), firebaseAnalyticsSDKProvider.get(), consentMonitorProvider.get());
  }

  public static AnalyticsService_Factory create(
      Provider<AwinAnalyticsAPI> awinAnalyticsAPIProvider,
      Provider<AppsFlyerAnalyticsSDK> appsFlyerAnalyticsSDKProvider,
      Provider<CelebrusAnalyticsSDK> celebrusAnalyticsSDKProvider,
      Provider<SolraRenAnalyticsSDK> solraRenAnalyticsSDKProvider,
      Provider<FacebookAnalyticsSDK> facebookAnalyticsSDKProvider,
      Provider<FirebaseAnalyticsSDK> firebaseAnalyticsSDKProvider,
      Provider<IConsentManager> consentMonitorProvider) {
    // Only stores the seven providers; none of them is resolved until get() runs.
    return new AnalyticsService_Factory(awinAnalyticsAPIProvider, appsFlyerAnalyticsSDKProvider, celebrusAnalyticsSDKProvider, solraRenAnalyticsSDKProvider, facebookAnalyticsSDKProvider, firebaseAnalyticsSDKProvider, consentMonitorProvider);
  }

  public static AnalyticsService newInstance(AwinAnalyticsAPI awinAnalyticsAPI,
      AppsFlyerAnalyticsSDK appsFlyerAnalyticsSDK, CelebrusAnalyticsSDK celebrusAnalyticsSDK,
      SolraRenAnalyticsSDK solraRenAnalyticsSDK,
      FacebookAnalyticsSDK facebookAnalyticsSDK, FirebaseAnalyticsSDK firebaseAnalyticsSDK,
      IConsentManager consentMonitor) {
    return new AnalyticsService(awinAnalyticsAPI, appsFlyerAnalyticsSDK, celebrusAnalyticsSDK, solraRenAnalyticsSDK, facebookAnalyticsSDK, firebaseAnalyticsSDK, consentMonitor);
  }
}
