/*
 * Builds SignInWithCredentialsUseCase objects from a session repository, Android
 * SharedPreferences, an analytics service and a session interceptor. get() resolves the four
 * providers and hands the values to newInstance, which constructs the use case. create() bundles
 * the providers into a factory. The factory stores only providers, so every get() yields a new use
 * case built from whatever the providers return at that moment.
 */
package com.garbelio.login.usecase;

import android.content.SharedPreferences;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.services.interceptor.ISessionInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInWithCredentialsUseCase_Factory implements Factory<SignInWithCredentialsUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * SharedPreferences comes from the dependency graph rather than from a Context, so whichever
   * preferences instance is bound there is the one passed to the use case.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ISessionInterceptor> sessionInterceptorProvider;

  public SignInWithCredentialsUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ISessionInterceptor> sessionInterceptorProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
  }

  @Override
  public SignInWithCredentialsUseCase get() {
    // Providers are asked in the order session, preferences, analytics, interceptor, matching
    // newInstance's parameters. If one throws, the later ones are not asked and no use case is
    // built.
    return newInstance(sessionRepositoryProvider.get(), sharedPreferencesProvider.get(), analyticsServiceProvider.get(), sessionInterceptorProvider.get());
  }

  public static SignInWithCredentialsUseCase newInstance(SessionRepository sessionRepository,
      SharedPreferences sharedPreferences, AnalyticsService analyticsService,
      ISessionInterceptor sessionInterceptor) {
    return new SignInWithCredentialsUseCase(sessionRepository, sharedPreferences, analyticsService, sessionInterceptor);
  }

  public static SignInWithCredentialsUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<ISessionInterceptor> sessionInterceptorProvider) {
    return new SignInWithCredentialsUseCase_Factory(sessionRepositoryProvider, sharedPreferencesProvider, analyticsServiceProvider, sessionInterceptorProvider);
  }
}
