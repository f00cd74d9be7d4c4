/*
 * Supplies SignInWithTokenUseCase instances by calling LoginModule.provideSignInWithTokenUseCase
 * with a session repository and a session interceptor taken from their providers. get() resolves
 * both dependencies on every call and hands them to the static helper. Callers that already hold
 * the objects can call the helper directly and skip the providers.
 */
package com.garbelio.login.module;

import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.login.usecase.SignInWithTokenUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginModule_ProvideSignInWithTokenUseCaseFactory implements Factory<SignInWithTokenUseCase> {
  private final LoginModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  public LoginModule_ProvideSignInWithTokenUseCaseFactory(LoginModule module,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
  }

  @Override
  public SignInWithTokenUseCase get() {
    // Both providers are queried on every get(), the repository first. The factory keeps no use
    // case between calls.
    return provideSignInWithTokenUseCase(module, sessionRepositoryProvider.get(), sessionInterceptorProvider.get());
  }

  public static SignInWithTokenUseCase provideSignInWithTokenUseCase(LoginModule instance,
      SessionRepository sessionRepository, SessionInterceptor sessionInterceptor) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSignInWithTokenUseCase(sessionRepository, sessionInterceptor));
  }
}
