/*
 * Supplies IRequestUserConsentUseCase from the application Context and an IConsentManager. The
 * factory stores both providers when it is built. Each get resolves them, context first, and hands
 * them to the static provideRequestConsentUseCase, which calls AppModule.INSTANCE and rejects a
 * null result.
 */
package com.garbelio.injection.module;

import android.content.Context;

import com.garbelio.consent.IConsentManager;
import com.garbelio.consent.usecase.IRequestUserConsentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideRequestConsentUseCaseFactory implements Factory<IRequestUserConsentUseCase> {
  private Provider<Context> contextProvider;

  private Provider<IConsentManager> consentManagerProvider;

  /**
   * Keeps the providers unresolved until get, so building the factory does not create the consent
   * manager.
   */
  public AppModule_ProvideRequestConsentUseCaseFactory(Provider<Context> contextProvider,
      Provider<IConsentManager> consentManagerProvider) {
    this.contextProvider = contextProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static AppModule_ProvideRequestConsentUseCaseFactory create(
      Provider<Context> contextProvider, Provider<IConsentManager> consentManagerProvider) {
    return new AppModule_ProvideRequestConsentUseCaseFactory(contextProvider, consentManagerProvider);
  }

  @Override
  public IRequestUserConsentUseCase get() {
    // Each call resolves both providers again and invokes the module method, with no caching in
    // this class.
    return provideRequestConsentUseCase(contextProvider.get(), consentManagerProvider.get());
  }

  public static IRequestUserConsentUseCase provideRequestConsentUseCase(Context context,
      IConsentManager consentManager) {
    // checkNotNullFromProvides returns the result unchanged or throws a NullPointerException that
    // names the provides method.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRequestConsentUseCase(context, consentManager));
  }
}
