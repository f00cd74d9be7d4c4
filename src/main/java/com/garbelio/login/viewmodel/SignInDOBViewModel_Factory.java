/*
 * Builds SignInDOBViewModel instances for dependency injection. It keeps one Provider per
 * constructor dependency and resolves them only when an instance is requested. The constructor and
 * create just store the six providers. get asks each provider for a value and passes the results
 * to newInstance, which calls the view model constructor by position, so the argument order must
 * match that constructor everywhere.
 */
package com.garbelio.login.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.login.usecase.SignInWithDOBUseCase;
import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so the graph can use this object wherever a Provider of
 * SignInDOBViewModel is needed.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInDOBViewModel_Factory implements Factory<SignInDOBViewModel> {
  // Set once and never reassigned; the six fields follow the view model constructor's parameter
  // order.
  private final Provider<SignInWithDOBUseCase> signInWithDOBUseCaseProvider;

  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  // Stores the providers without calling them or checking for null, so a null provider only fails
  // later, with a NullPointerException inside get.
  public SignInDOBViewModel_Factory(Provider<SignInWithDOBUseCase> signInWithDOBUseCaseProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.signInWithDOBUseCaseProvider = signInWithDOBUseCaseProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SignInDOBViewModel get() {
    // Java evaluates arguments left to right, so the use case provider is asked first and the
    // session provider last. If one throws, the later providers are not called and no view model
    // is built. Each call yields a new view model, holding whatever each provider returns.
    return newInstance(signInWithDOBUseCaseProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), analyticsServiceProvider.get(), applicationStatusModelProvider.get(), sessionRepositoryProvider.get());
  }

  // Builds the view model from dependencies the caller already holds, with no providers involved.
  public static SignInDOBViewModel newInstance(SignInWithDOBUseCase signInWithDOBUseCase,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      AnalyticsService analyticsService, IApplicationStatusModel applicationStatusModel,
      SessionRepository sessionRepository) {
    return new SignInDOBViewModel(signInWithDOBUseCase, toolbarRepository, navigationRepository, analyticsService, applicationStatusModel, sessionRepository);
  }

  // Static equivalent of the constructor, taking the providers in the same order.
  public static SignInDOBViewModel_Factory create(Provider<SignInWithDOBUseCase> signInWithDOBUseCaseProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IApplicationStatusModel> applicationStatusModelProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new SignInDOBViewModel_Factory(signInWithDOBUseCaseProvider, toolbarRepositoryProvider, navigationRepositoryProvider, analyticsServiceProvider, applicationStatusModelProvider, sessionRepositoryProvider);
  }
}
