/*
 * Builds a MyAccountViewModel from twenty-one providers, one for each constructor argument,
 * covering web view scripting, configuration, session handling, analytics, consent, navigation,
 * downloads and help content. The constructor and create only store the providers and resolve
 * nothing. get() asks every provider for a value in constructor order and passes the results to
 * newInstance, which is the single place that calls the view model constructor. The empty scope
 * and qualifier metadata mean the view model is unscoped and no argument is qualified, so each
 * type must have exactly one unqualified binding in the graph. The factory holds no instance, and
 * every get() builds a new view model.
 */
package com.garbelio.myaccount.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.consent.IConsentManager;
import com.garbelio.domain.download.IDownloadFileUseCase;
import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.domain.repository.ISecureScreenRepository;
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase;
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase;
import com.garbelio.domain.usecase.GetSorryPageContentUseCase;
import com.garbelio.login.usecase.SignOutUseCase;
import com.garbelio.platform.utils.IExternalWebContentHandler;
import com.garbelio.platform.utils.network.INetworkUtils;
import com.garbelio.services.config.IFeatureRemoteDataSource;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.webview.script.WebViewJSInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  /**
   * First constructor argument. Every field here pairs by position with a newInstance parameter,
   * and get() relies on that order when it passes the resolved values.
   */
  private final Provider<WebViewJSInterface> webViewJSInterfaceProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  /**
   * Requests the concrete SessionRepository class rather than an interface, so the graph must bind
   * that exact type; AccountSettingsViewModel_Factory requests the same type.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  /**
   * ILocalConfiguration is also requested by AuthRequiredViewModel_Factory. Each factory asks its
   * own provider, so whether both view models share one object depends on the binding's scope.
   */
  private final Provider<ILocalConfiguration> localConfigurationProvider;

  /**
   * SessionInterceptor is likewise requested by AuthRequiredViewModel_Factory, and it is shared
   * only if its binding is scoped.
   */
  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<IConsentManager> consentManagerProvider;

  private final Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider;

  /**
   * Requests a model type, which is resolved like the others on each get(). Unless its binding is
   * scoped, the view model receives a value built at that moment rather than a shared one.
   */
  private final Provider<ApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<INetworkUtils> networkUtilsProvider;

  /**
   * Requests the concrete BiometricsFlowHandler, unlike the IBiometricsFlowHandler interface used
   * by AuthRequiredViewModel_Factory. Changing this type in the view model constructor also
   * changes which binding the graph must supply.
   */
  private final Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  private final Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

  /**
   * Toolbar, navigation and analytics providers appear in all three view model factories of this
   * package. Each factory asks its own provider, so any sharing comes only from the bindings'
   * scopes.
   */
  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<ISecureScreenRepository> secureScreenRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

  private final Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

  /**
   * Twenty-first and last argument. Adding a dependency means adding a field, a constructor
   * parameter, a create parameter, a get() argument and a newInstance parameter, all at the same
   * position.
   */
  private final Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory never builds
   * repositories, use cases or the web view interface. Any failure in a provider surfaces later,
   * inside get().
   */
  public MyAccountViewModel_Factory(Provider<WebViewJSInterface> webViewJSInterfaceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider,
      Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    this.webViewJSInterfaceProvider = webViewJSInterfaceProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.externalWebContentHandlerProvider = externalWebContentHandlerProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.addToBasketBottomSheetRepositoryProvider = addToBasketBottomSheetRepositoryProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.biometricsFlowHandlerProvider = biometricsFlowHandlerProvider;
    this.checkPathIsDepartmentUseCaseProvider = checkPathIsDepartmentUseCaseProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.secureScreenRepositoryProvider = secureScreenRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
    this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
    this.featureRemoteDataSourceProvider = featureRemoteDataSourceProvider;
  }

  @Override
  public MyAccountViewModel get() {
    // Providers are asked strictly from left to right, from webViewJSInterfaceProvider through
    // featureRemoteDataSourceProvider. If one throws, the later ones are never called and no view
    // model is built, although values already obtained from earlier providers may have been
    // created. Each call asks all twenty-one providers again: scoped bindings return the same
    // objects, and unscoped ones are rebuilt for the new view model.
    return newInstance(webViewJSInterfaceProvider.get(), configurationRepositoryProvider.get(), sessionRepositoryProvider.get(), externalWebContentHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), addToBasketBottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), signOutUseCaseProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), toolbarRepositoryProvider.get(), secureScreenRepositoryProvider.get(), navigationRepositoryProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get(), featureRemoteDataSourceProvider.get());
  }

  /**
   * Direct construction for callers that already hold all twenty-one values. The parameter order
   * matches the constructor and must match the argument order get() uses.
   */
  public static MyAccountViewModel newInstance(WebViewJSInterface webViewJSInterface,
      IConfigurationRepository configurationRepository, SessionRepository sessionRepository,
      IExternalWebContentHandler externalWebContentHandler,
      ILocalConfiguration localConfiguration, SessionInterceptor sessionInterceptor,
      AnalyticsService analyticsService, IConsentManager consentManager,
      IAddToBasketBottomSheetRepository addToBasketBottomSheetRepository,
      ApplicationStatusModel applicationStatusModel, SignOutUseCase signOutUseCase,
      INetworkUtils networkUtils, BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      IToolbarRepository toolbarRepository, ISecureScreenRepository secureScreenRepository,
      INavigationRepository navigationRepository, IDownloadFileUseCase downloadFileUseCase,
      GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase,
      IFeatureRemoteDataSource featureRemoteDataSource) {
    return new MyAccountViewModel(webViewJSInterface, configurationRepository, sessionRepository, externalWebContentHandler, localConfiguration, sessionInterceptor, analyticsService, consentManager, addToBasketBottomSheetRepository, applicationStatusModel, signOutUseCase, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, toolbarRepository, secureScreenRepository, navigationRepository, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase, featureRemoteDataSource);
  }

  /**
   * Static counterpart of the constructor that returns a new factory on each call, with the
   * providers stored exactly as passed.
   */
  public static MyAccountViewModel_Factory create(Provider<WebViewJSInterface> webViewJSInterfaceProvider, Provider<IConfigurationRepository> configurationRepositoryProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<IExternalWebContentHandler> externalWebContentHandlerProvider, Provider<ILocalConfiguration> localConfigurationProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConsentManager> consentManagerProvider, Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider, Provider<ApplicationStatusModel> applicationStatusModelProvider, Provider<SignOutUseCase> signOutUseCaseProvider, Provider<INetworkUtils> networkUtilsProvider, Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<ISecureScreenRepository> secureScreenRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IDownloadFileUseCase> downloadFileUseCaseProvider, Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider, Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider, Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    return new MyAccountViewModel_Factory(webViewJSInterfaceProvider, configurationRepositoryProvider, sessionRepositoryProvider, externalWebContentHandlerProvider, localConfigurationProvider, sessionInterceptorProvider, analyticsServiceProvider, consentManagerProvider, addToBasketBottomSheetRepositoryProvider, applicationStatusModelProvider, signOutUseCaseProvider, networkUtilsProvider, biometricsFlowHandlerProvider, checkPathIsDepartmentUseCaseProvider, toolbarRepositoryProvider, secureScreenRepositoryProvider, navigationRepositoryProvider, downloadFileUseCaseProvider, getHelpContentFromIdUseCaseProvider, getSorryPageContentUseCaseProvider, featureRemoteDataSourceProvider);
  }
}
