/*
 * Dagger factory for RequestUserConsentUseCase. Its Context is marked with Hilt's ActivityContext
 * qualifier. create or the constructor stores a context provider and a consent-manager provider.
 * Each get() resolves both and passes them to newInstance, which runs the use case constructor.
 */
package com.garbelio.application.usecase;

import android.content.Context;

import com.garbelio.consent.IConsentManager;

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
public final class RequestUserConsentUseCase_Factory implements Factory<RequestUserConsentUseCase> {
  private Provider<Context> contextProvider;

  private Provider<IConsentManager> consentManagerProvider;

  public RequestUserConsentUseCase_Factory(Provider<Context> contextProvider,
      Provider<IConsentManager> consentManagerProvider) {
    this.contextProvider = contextProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  // Only forwards to the constructor; nothing is resolved at this point.
  public static RequestUserConsentUseCase_Factory create(Provider<Context> contextProvider,
      Provider<IConsentManager> consentManagerProvider) {
    return new RequestUserConsentUseCase_Factory(contextProvider, consentManagerProvider);
  }

  @Override
  public RequestUserConsentUseCase get() {
    // Each call yields a new use case. The context is read before the consent manager, so a
    // failing context provider means the consent manager is never requested.
    return newInstance(contextProvider.get(), consentManagerProvider.get());
  }

  // Direct construction path for callers that already hold both objects, such as tests.
  public static RequestUserConsentUseCase newInstance(Context context,
      IConsentManager consentManager) {
    return new RequestUserConsentUseCase(context, consentManager);
  }
}
