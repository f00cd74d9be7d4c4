/*
 * Builds SignInWithTokenUseCase objects through the constructor, using a session repository and an
 * ISessionInterceptor that are resolved from providers on each get(). The module factory for the
 * same use case works differently: it calls LoginModule and takes the domain-package
 * SessionInterceptor.
 */
package com.garbelio.login.usecase;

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
public final class SignInWithTokenUseCase_Factory implements Factory<SignInWithTokenUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ISessionInterceptor> sessionInterceptorProvider;

  public SignInWithTokenUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ISessionInterceptor> sessionInterceptorProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
  }

  @Override
  public SignInWithTokenUseCase get() {
    // Each call reads both providers again; the factory itself holds no use case.
    return newInstance(sessionRepositoryProvider.get(), sessionInterceptorProvider.get());
  }

  public static SignInWithTokenUseCase newInstance(SessionRepository sessionRepository,
      ISessionInterceptor sessionInterceptor) {
    return new SignInWithTokenUseCase(sessionRepository, sessionInterceptor);
  }
}
