/*
 * Builds WebViewJSInterface objects for Dagger from five providers: the basket repository, a Moshi
 * instance, the analytics service, the consent manager and the ISelverelARRepository. create or
 * the public constructor stores the providers. Each get call reads all five and hands them to
 * newInstance in the constructor's order. No scope is recorded in the metadata, and get itself
 * creates a new interface object every time it is asked.
 */
package com.garbelio.webview.script;

import com.squareup.moshi.Moshi;
import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.consent.IConsentManager;
import com.garbelio.domain.repository.session.IBasketRepository;
import com.garbelio.selverel.repository.ISelverelARRepository;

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
    "rawtypes"
})
public final class WebViewJSInterface_Factory implements Factory<WebViewJSInterface> {
  private Provider<IBasketRepository> basketRepositoryProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConsentManager> consentManagerProvider;

  private Provider<ISelverelARRepository> selverelRepositoryProvider;

  @Override
  public WebViewJSInterface get() {
    // Every provider is read on each call. Whether the basket repository or the Moshi instance is
    // shared between interface objects depends on the bindings behind those providers.
    return newInstance(basketRepositoryProvider.get(), moshiProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), selverelRepositoryProvider.get());
  }

  // Can also be called directly, for example in tests, with dependencies built by hand.
  public static WebViewJSInterface newInstance(IBasketRepository basketRepository, Moshi moshi,
      AnalyticsService analyticsService, IConsentManager consentManager,
      ISelverelARRepository selverelAR) {
    return new WebViewJSInterface(basketRepository, moshi, analyticsService, consentManager, selverelAR);
  }

  public WebViewJSInterface_Factory(Provider<IBasketRepository> basketRepositoryProvider, Provider<Moshi> moshiProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConsentManager> consentManagerProvider, Provider<ISelverelARRepository> selverelRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.moshiProvider = moshiProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.selverelRepositoryProvider = selverelRepositoryProvider;
  }

  public static WebViewJSInterface_Factory create(Provider<IBasketRepository> basketRepositoryProvider, Provider<Moshi> moshiProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConsentManager> consentManagerProvider, Provider<ISelverelARRepository> selverelRepositoryProvider) {
    return new WebViewJSInterface_Factory(basketRepositoryProvider, moshiProvider, analyticsServiceProvider, consentManagerProvider, selverelRepositoryProvider);
  }
}
