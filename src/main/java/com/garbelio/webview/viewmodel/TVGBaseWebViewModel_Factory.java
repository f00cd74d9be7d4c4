/*
 * Builds TVGBaseWebViewModel objects for Dagger from seventeen providers. They cover
 * configuration, external web content, session, analytics, consent, the add-to-basket sheet,
 * application status, network, biometrics, navigation, downloads, help and sorry-page content, and
 * remote features. The public constructor or create stores the providers. get reads each once and
 * passes the values to newInstance, which calls the view model's constructor with them in the same
 * order. It takes the same dependencies as ModalWebViewModel_Factory, minus the JavaScript bridge,
 * the SavedStateHandle and the toolbar repository.
 */
package com.garbelio.webview.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.consent.IConsentManager;
import com.garbelio.domain.download.IDownloadFileUseCase;
import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase;
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase;
import com.garbelio.domain.usecase.GetSorryPageContentUseCase;
import com.garbelio.platform.utils.IExternalWebContentHandler;
import com.garbelio.platform.utils.network.INetworkUtils;
import com.garbelio.services.config.IFeatureRemoteDataSource;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TVGBaseWebViewModel_Factory implements Factory<TVGBaseWebViewModel> {
  // Read only when get runs, so what this provider returns affects only view models built
  // afterwards.
  private Provider<IConfigurationRepository> configurationRepositoryProvider;

  // The external web content handler is an interface, so the implementation used depends on the
  // binding supplied.
  private Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  private Provider<ILocalConfiguration> localConfigurationProvider;

  // The session interceptor and the session repository are separate bindings, each read once per
  // view model.
  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  // WebViewJSInterface_Factory also reads consent and analytics. This view model takes them
  // directly and has no bridge parameter.
  private Provider<IConsentManager> consentManagerProvider;

  private Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider;

  // Read fresh at each get, so a new view model sees whatever ApplicationStatusModel the provider
  // returns at that time.
  private Provider<ApplicationStatusModel> applicationStatusModelProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<INetworkUtils> networkUtilsProvider;

  // BiometricsFlowHandler is requested as a concrete class rather than through an interface.
  private Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  // The department-path, help-content and sorry-page use cases are concrete classes, unlike the
  // download use case, which is requested through its interface.
  private Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;

  private Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

  private Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

  // Last in every list here. Adding a dependency means extending the fields, the constructor and
  // create parameter lists, get and newInstance, all in matching order.
  private Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider;

  // Public, unlike ModalWebViewModel_Factory's private constructor, so callers may skip create; it
  // only stores the providers.
  public TVGBaseWebViewModel_Factory(
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider,
      Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.externalWebContentHandlerProvider = externalWebContentHandlerProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.addToBasketBottomSheetRepositoryProvider = addToBasketBottomSheetRepositoryProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.biometricsFlowHandlerProvider = biometricsFlowHandlerProvider;
    this.checkPathIsDepartmentUseCaseProvider = checkPathIsDepartmentUseCaseProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
    this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
    this.featureRemoteDataSourceProvider = featureRemoteDataSourceProvider;
  }

  // Returns a new factory per call; none of the providers is read here.
  public static TVGBaseWebViewModel_Factory create(
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider,
      Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    return new TVGBaseWebViewModel_Factory(configurationRepositoryProvider, externalWebContentHandlerProvider, localConfigurationProvider, sessionInterceptorProvider, analyticsServiceProvider, consentManagerProvider, addToBasketBottomSheetRepositoryProvider, applicationStatusModelProvider, sessionRepositoryProvider, networkUtilsProvider, biometricsFlowHandlerProvider, checkPathIsDepartmentUseCaseProvider, navigationRepositoryProvider, downloadFileUseCaseProvider, getHelpContentFromIdUseCaseProvider, getSorryPageContentUseCaseProvider, featureRemoteDataSourceProvider);
  }

  @Override
  public TVGBaseWebViewModel get() {
    // Arguments are evaluated left to right. A provider that throws stops the build before later
    // providers are read and before any view model exists.
    return newInstance(configurationRepositoryProvider.get(), externalWebContentHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), addToBasketBottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), sessionRepositoryProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), navigationRepositoryProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get(), featureRemoteDataSourceProvider.get());
  }

  // Stateless and callable directly. Every parameter type differs, so passing arguments in the
  // wrong order fails to compile.
  public static TVGBaseWebViewModel newInstance(
      IConfigurationRepository configurationRepository,
      IExternalWebContentHandler externalWebContentHandler,
      ILocalConfiguration localConfiguration, SessionInterceptor sessionInterceptor,
      AnalyticsService analyticsService, IConsentManager consentManager,
      IAddToBasketBottomSheetRepository addToBasketBottomSheetRepository,
      ApplicationStatusModel applicationStatusModel, SessionRepository sessionRepository,
      INetworkUtils networkUtils, BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      INavigationRepository navigationRepository, IDownloadFileUseCase downloadFileUseCase,
      GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase,
      IFeatureRemoteDataSource featureRemoteDataSource) {
    return new TVGBaseWebViewModel(configurationRepository, externalWebContentHandler, localConfiguration, sessionInterceptor, analyticsService, consentManager, addToBasketBottomSheetRepository, applicationStatusModel, sessionRepository, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, navigationRepository, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase, featureRemoteDataSource);
  }
}
