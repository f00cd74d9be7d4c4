/*
 * Builds SignInWithDOBUseCase objects from a session repository and an analytics service. get()
 * asks both providers for a value and passes the results through newInstance to the constructor.
 * create() wraps the two providers in a new factory. Nothing is cached, so each get() constructs a
 * new use case.
 */
package com.garbelio.login.usecase;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.session.SessionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInWithDOBUseCase_Factory implements Factory<SignInWithDOBUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SignInWithDOBUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public SignInWithDOBUseCase get() {
    return newInstance(sessionRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static SignInWithDOBUseCase newInstance(SessionRepository sessionRepository,
      AnalyticsService analyticsService) {
    // Keeps the order session repository, then analytics service, which the constructor must
    // match.
    return new SignInWithDOBUseCase(sessionRepository, analyticsService);
  }

  public static SignInWithDOBUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new SignInWithDOBUseCase_Factory(sessionRepositoryProvider, analyticsServiceProvider);
  }
}
