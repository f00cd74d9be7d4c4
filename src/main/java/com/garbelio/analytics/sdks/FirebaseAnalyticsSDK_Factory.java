/*
 * Creates FirebaseAnalyticsSDK objects from a Context, a SessionRepository and a
 * OneTrustConsentManager. The constructor stores one provider for each, and get resolves the three
 * in that order and passes them to newInstance, which calls the SDK constructor. create is a
 * static wrapper over the constructor.
 */
package com.garbelio.analytics.sdks;

import android.content.Context;

import com.garbelio.consent.OneTrustConsentManager;
import com.garbelio.domain.repository.session.SessionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope and the AppContext qualifier are recorded here as metadata. The scope is not
 * enforced by this class, since get returns a newly constructed SDK every time.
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
public final class FirebaseAnalyticsSDK_Factory implements Factory<FirebaseAnalyticsSDK> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<OneTrustConsentManager> consentManagerProvider;

  public FirebaseAnalyticsSDK_Factory(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<OneTrustConsentManager> consentManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  @Override
  public FirebaseAnalyticsSDK get() {
    // Providers are only consulted here, so a failing session repository or consent manager
    // provider surfaces when get is called, not when the factory is created.
    return newInstance(contextProvider.get(), sessionRepositoryProvider.get(), consentManagerProvider.get());
  }

  public static FirebaseAnalyticsSDK_Factory create(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<OneTrustConsentManager> consentManagerProvider) {
    return new FirebaseAnalyticsSDK_Factory(contextProvider, sessionRepositoryProvider, consentManagerProvider);
  }

  public static FirebaseAnalyticsSDK newInstance(Context context,
      SessionRepository sessionRepository, OneTrustConsentManager consentManager) {
    return new FirebaseAnalyticsSDK(context, sessionRepository, consentManager);
  }
}
