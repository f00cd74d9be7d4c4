/*
 * Builds SignOutUseCase objects from nine dependencies: the session repository and interceptor;
 * the basket, continue-browsing, offers and suggestions repositories; crypto utilities; the
 * application status model; and an IConstructorSdk. get() reads each provider once per call and
 * passes the results to newInstance, which invokes the constructor. create() wraps all nine
 * providers in a new factory. Nothing is cached, so every get() yields a new use case. The
 * constructor, get(), newInstance and create() all share the same order of the nine arguments.
 */
package com.garbelio.login.usecase;

import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository;
import com.garbelio.domain.repository.offer.IOffersRepository;
import com.garbelio.domain.repository.search.old.ISuggestionsRepository;
import com.garbelio.domain.repository.session.IBasketRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.utils.ICryptoUtils;
import com.garbelio.services.interceptor.IApplicationStatusModel;
import com.garbelio.services.interceptor.ISessionInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignOutUseCase_Factory implements Factory<SignOutUseCase> {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get() runs, not
   * when the factory is built.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ISessionInterceptor> sessionInterceptorProvider;

  private final Provider<IBasketRepository> basketRepositoryProvider;

  private final Provider<ICryptoUtils> cryptoUtilsProvider;

  private final Provider<IContinueBrowsingRepository> continueBrowsingRepositoryProvider;

  private final Provider<IOffersRepository> offersRepositoryProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<ISuggestionsRepository> suggestionsRepositoryProvider;

  private final Provider<IConstructorSdk> constructorSdkProvider;

  /**
   * All nine parameter types differ, so a provider passed in the wrong position fails to compile
   * instead of silently swapping two dependencies.
   */
  public SignOutUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ISessionInterceptor> sessionInterceptorProvider,
      Provider<IBasketRepository> basketRepositoryProvider, Provider<ICryptoUtils> cryptoUtilsProvider,
      Provider<IContinueBrowsingRepository> continueBrowsingRepositoryProvider,
      Provider<IOffersRepository> offersRepositoryProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<ISuggestionsRepository> suggestionsRepositoryProvider,
      Provider<IConstructorSdk> constructorSdkProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.cryptoUtilsProvider = cryptoUtilsProvider;
    this.continueBrowsingRepositoryProvider = continueBrowsingRepositoryProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
    this.constructorSdkProvider = constructorSdkProvider;
  }

  @Override
  public SignOutUseCase get() {
    // Java evaluates the arguments left to right: session repository, interceptor, basket, crypto,
    // continue browsing, offers, application status, suggestions, then the SDK. If one provider
    // throws, the later ones are never asked and no use case is built.
    return newInstance(sessionRepositoryProvider.get(), sessionInterceptorProvider.get(), basketRepositoryProvider.get(), cryptoUtilsProvider.get(), continueBrowsingRepositoryProvider.get(), offersRepositoryProvider.get(), applicationStatusModelProvider.get(), suggestionsRepositoryProvider.get(), constructorSdkProvider.get());
  }

  public static SignOutUseCase newInstance(SessionRepository sessionRepository,
      ISessionInterceptor sessionInterceptor, IBasketRepository basketRepository,
      ICryptoUtils cryptoUtils, IContinueBrowsingRepository continueBrowsingRepository,
      IOffersRepository offersRepository, IApplicationStatusModel applicationStatusModel,
      ISuggestionsRepository suggestionsRepository, IConstructorSdk constructorSdk) {
    // A direct constructor call with the arguments in declared order. A new SignOutUseCase
    // dependency must be added here, in get(), in create(), in the factory constructor and as a
    // field.
    return new SignOutUseCase(sessionRepository, sessionInterceptor, basketRepository, cryptoUtils, continueBrowsingRepository, offersRepository, applicationStatusModel, suggestionsRepository, constructorSdk);
  }

  public static SignOutUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<ISessionInterceptor> sessionInterceptorProvider, Provider<IBasketRepository> basketRepositoryProvider, Provider<ICryptoUtils> cryptoUtilsProvider, Provider<IContinueBrowsingRepository> continueBrowsingRepositoryProvider, Provider<IOffersRepository> offersRepositoryProvider, Provider<IApplicationStatusModel> applicationStatusModelProvider, Provider<ISuggestionsRepository> suggestionsRepositoryProvider, Provider<IConstructorSdk> constructorSdkProvider) {
    // Equivalent to calling the public constructor; it only offers a static entry point taking the
    // same nine providers.
    return new SignOutUseCase_Factory(sessionRepositoryProvider, sessionInterceptorProvider, basketRepositoryProvider, cryptoUtilsProvider, continueBrowsingRepositoryProvider, offersRepositoryProvider, applicationStatusModelProvider, suggestionsRepositoryProvider, constructorSdkProvider);
  }
}
