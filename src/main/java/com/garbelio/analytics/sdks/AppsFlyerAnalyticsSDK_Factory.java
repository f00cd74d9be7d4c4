/*
 * Supplies AppsFlyerAnalyticsSDK instances by resolving a Context and a OneTrustConsentManager
 * from their providers and handing both to the SDK constructor, context first.
 */
package com.garbelio.analytics.sdks;

import android.content.Context;

import com.garbelio.consent.OneTrustConsentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records that an AppContext-qualified binding is injected here, and Singleton scope; that scope
 * is not applied in this class, because get constructs a new SDK on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.AppContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppsFlyerAnalyticsSDK_Factory implements Factory<AppsFlyerAnalyticsSDK> {
  private final Provider<Context> contextProvider;

  private final Provider<OneTrustConsentManager> consentManagerProvider;

  public AppsFlyerAnalyticsSDK_Factory(Provider<Context> contextProvider,
      Provider<OneTrustConsentManager> consentManagerProvider) {
    this.contextProvider = contextProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  @Override
  public AppsFlyerAnalyticsSDK get() {
    // Both providers are queried on every call, so if a provider itself returns new objects, each
    // SDK gets its own fresh dependencies.
    return newInstance(contextProvider.get(), consentManagerProvider.get());
  }

  public static AppsFlyerAnalyticsSDK_Factory create(Provider<Context> contextProvider,
      Provider<OneTrustConsentManager> consentManagerProvider) {
    return new AppsFlyerAnalyticsSDK_Factory(contextProvider, consentManagerProvider);
  }

  public static AppsFlyerAnalyticsSDK newInstance(Context context,
      OneTrustConsentManager consentManager) {
    return new AppsFlyerAnalyticsSDK(context, consentManager);
  }
}
