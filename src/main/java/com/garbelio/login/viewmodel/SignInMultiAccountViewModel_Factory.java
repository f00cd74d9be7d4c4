/*
 * Builds SignInMultiAccountViewModel instances for injection from six stored providers. The
 * constructor and create only store them. get pulls one value from each and hands them to
 * newInstance, which calls the view model constructor by position. Here the session repository
 * comes first, unlike the date-of-birth factory, so each factory's order follows its own view
 * model constructor and must not be copied from another.
 */
package com.garbelio.login.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.login.usecase.SignInWithMultiAccountUseCase;
import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * As a Factory, this object can stand in for a Provider of the multi-account view model in the
 * graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInMultiAccountViewModel_Factory implements Factory<SignInMultiAccountViewModel> {
  // Declared first because the view model constructor takes the session repository as its first
  // argument.
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SignInWithMultiAccountUseCase> signInWithMultiAccountUseCaseProvider;

  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Keeps the providers as given, with no null checks and no calls to them yet.
  public SignInMultiAccountViewModel_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignInWithMultiAccountUseCase> signInWithMultiAccountUseCaseProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.signInWithMultiAccountUseCaseProvider = signInWithMultiAccountUseCaseProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public SignInMultiAccountViewModel get() {
    // Providers are queried left to right, from session repository to analytics service. An
    // exception from any of them stops the build before later providers run. Every call creates a
    // new view model.
    return newInstance(sessionRepositoryProvider.get(), signInWithMultiAccountUseCaseProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), applicationStatusModelProvider.get(), analyticsServiceProvider.get());
  }

  // Direct construction path for a caller that already holds all six dependencies; no providers
  // are consulted.
  public static SignInMultiAccountViewModel newInstance(SessionRepository sessionRepository,
      SignInWithMultiAccountUseCase signInWithMultiAccountUseCase,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      IApplicationStatusModel applicationStatusModel, AnalyticsService analyticsService) {
    return new SignInMultiAccountViewModel(sessionRepository, signInWithMultiAccountUseCase, toolbarRepository, navigationRepository, applicationStatusModel, analyticsService);
  }

  // Static counterpart of the constructor with identical parameter order.
  public static SignInMultiAccountViewModel_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<SignInWithMultiAccountUseCase> signInWithMultiAccountUseCaseProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IApplicationStatusModel> applicationStatusModelProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new SignInMultiAccountViewModel_Factory(sessionRepositoryProvider, signInWithMultiAccountUseCaseProvider, toolbarRepositoryProvider, navigationRepositoryProvider, applicationStatusModelProvider, analyticsServiceProvider);
  }
}
