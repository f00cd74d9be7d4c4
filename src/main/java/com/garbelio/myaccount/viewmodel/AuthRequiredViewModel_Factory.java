/*
 * Builds an AuthRequiredViewModel from seven providers, one for each constructor argument. The
 * constructor and create only store the providers, and get() resolves each one in constructor
 * order before passing the values to newInstance, which is the single place that calls the view
 * model constructor. The empty scope and qualifier metadata mean no argument carries a qualifier
 * and the view model is unscoped. The factory therefore keeps no instance, and each get() returns
 * a new view model.
 */
package com.garbelio.myaccount.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.IBiometricsFlowHandler;
import com.garbelio.domain.repository.ISecureScreenRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthRequiredViewModel_Factory implements Factory<AuthRequiredViewModel> {
  /**
   * Typed as the IBiometricsFlowHandler interface, so the graph needs a binding for that interface
   * that is separate from any binding of the concrete handler class.
   */
  private final Provider<IBiometricsFlowHandler> biometricsFlowHandlerProvider;

  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<ISecureScreenRepository> secureScreenRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Last constructor argument; get(), newInstance and create all take it in seventh position, and
   * their orders must stay aligned.
   */
  private final Provider<INavigationRepository> navigationRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so building the factory has no
   * side effects on the graph.
   */
  public AuthRequiredViewModel_Factory(
      Provider<IBiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    this.biometricsFlowHandlerProvider = biometricsFlowHandlerProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.secureScreenRepositoryProvider = secureScreenRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public AuthRequiredViewModel get() {
    // If any provider throws, the ones after it are not asked and no view model is created. Scoped
    // bindings return the same object on each call, while unscoped ones are rebuilt.
    return newInstance(biometricsFlowHandlerProvider.get(), sessionInterceptorProvider.get(), localConfigurationProvider.get(), toolbarRepositoryProvider.get(), secureScreenRepositoryProvider.get(), analyticsServiceProvider.get(), navigationRepositoryProvider.get());
  }

  /**
   * Direct construction for callers that already hold all seven values, in the same order get()
   * uses.
   */
  public static AuthRequiredViewModel newInstance(IBiometricsFlowHandler biometricsFlowHandler,
      SessionInterceptor sessionInterceptor, ILocalConfiguration localConfiguration,
      IToolbarRepository toolbarRepository, ISecureScreenRepository secureScreenRepository,
      AnalyticsService analyticsService, INavigationRepository navigationRepository) {
    return new AuthRequiredViewModel(biometricsFlowHandler, sessionInterceptor, localConfiguration, toolbarRepository, secureScreenRepository, analyticsService, navigationRepository);
  }

  /**
   * Static counterpart of the constructor that returns a new factory on each call.
   */
  public static AuthRequiredViewModel_Factory create(Provider<IBiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<ILocalConfiguration> localConfigurationProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<ISecureScreenRepository> secureScreenRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<INavigationRepository> navigationRepositoryProvider) {
    return new AuthRequiredViewModel_Factory(biometricsFlowHandlerProvider, sessionInterceptorProvider, localConfigurationProvider, toolbarRepositoryProvider, secureScreenRepositoryProvider, analyticsServiceProvider, navigationRepositoryProvider);
  }
}
