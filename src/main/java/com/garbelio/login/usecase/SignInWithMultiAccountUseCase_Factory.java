/*
 * Builds SignInWithMultiAccountUseCase objects from a session repository, an analytics service and
 * an ISessionInterceptor. get() resolves the three providers in that order and forwards the values
 * to newInstance, which calls the constructor. create() packages the providers into a factory.
 * Only providers are stored, so each get() produces a separate use case.
 */
package com.garbelio.login.usecase;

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
public final class SignInWithMultiAccountUseCase_Factory implements Factory<SignInWithMultiAccountUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Typed as the services-package ISessionInterceptor, the same type the credentials and token use
   * cases receive.
   */
  private final Provider<ISessionInterceptor> sessionInterceptorProvider;

  public SignInWithMultiAccountUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ISessionInterceptor> sessionInterceptorProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
  }

  @Override
  public SignInWithMultiAccountUseCase get() {
    return newInstance(sessionRepositoryProvider.get(), analyticsServiceProvider.get(), sessionInterceptorProvider.get());
  }

  public static SignInWithMultiAccountUseCase newInstance(SessionRepository sessionRepository,
      AnalyticsService analyticsService, ISessionInterceptor sessionInterceptor) {
    // Code with ready objects, such as tests, can call this directly and bypass the providers.
    return new SignInWithMultiAccountUseCase(sessionRepository, analyticsService, sessionInterceptor);
  }

  public static SignInWithMultiAccountUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<ISessionInterceptor> sessionInterceptorProvider) {
    return new SignInWithMultiAccountUseCase_Factory(sessionRepositoryProvider, analyticsServiceProvider, sessionInterceptorProvider);
  }
}
