/*
 * Builds an AccountSettingsViewModel for the dependency graph from eight providers, one for each
 * constructor argument. The constructor and create only store the providers, and nothing is
 * resolved until get() runs. get() asks each provider for a value in constructor order and passes
 * them all to newInstance, which is the single place that calls the view model constructor. The
 * empty scope and qualifier metadata mean the view model is unscoped and no argument is qualified,
 * so the graph must bind plain SharedPreferences and Context. The factory keeps no instance, so
 * every get() yields a new view model.
 */
package com.garbelio.myaccount.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.login.usecase.SignOutUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  /**
   * Requests the concrete SessionRepository class, not an interface, so the graph must bind that
   * exact type.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Requested without a qualifier, so the view model receives whatever single unqualified Context
   * binding the graph holds.
   */
  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers and calls no get() on them, so building the factory never creates
   * repositories or use cases; any failure in a provider surfaces later, inside get().
   */
  public AccountSettingsViewModel_Factory(Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider) {
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.biometricsFlowHandlerProvider = biometricsFlowHandlerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountSettingsViewModel get() {
    // Providers are read left to right in constructor order; if one throws, later providers are
    // not asked and no view model is built. Each call asks every provider again, so unscoped
    // dependencies are recreated while scoped ones come back as the same object.
    return newInstance(toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), signOutUseCaseProvider.get(), biometricsFlowHandlerProvider.get(), sessionRepositoryProvider.get(), analyticsServiceProvider.get(), sharedPreferencesProvider.get(), contextProvider.get());
  }

  /**
   * Lets callers that already hold all eight values construct the view model directly, in the same
   * argument order get() uses.
   */
  public static AccountSettingsViewModel newInstance(IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository, SignOutUseCase signOutUseCase,
      BiometricsFlowHandler biometricsFlowHandler, SessionRepository sessionRepository,
      AnalyticsService analyticsService, SharedPreferences sharedPreferences, Context context) {
    return new AccountSettingsViewModel(toolbarRepository, navigationRepository, signOutUseCase, biometricsFlowHandler, sessionRepository, analyticsService, sharedPreferences, context);
  }

  /**
   * Static counterpart of the constructor that returns a new factory on each call with the
   * providers stored as given.
   */
  public static AccountSettingsViewModel_Factory create(Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<SignOutUseCase> signOutUseCaseProvider, Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    return new AccountSettingsViewModel_Factory(toolbarRepositoryProvider, navigationRepositoryProvider, signOutUseCaseProvider, biometricsFlowHandlerProvider, sessionRepositoryProvider, analyticsServiceProvider, sharedPreferencesProvider, contextProvider);
  }
}
