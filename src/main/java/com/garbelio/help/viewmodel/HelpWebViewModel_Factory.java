/*
 * Builds HelpWebViewModel objects for Dagger's Factory contract from twenty Providers. They cover
 * saved state, toolbar and navigation, web view scripting, configuration, session, consent,
 * analytics, network, biometrics, downloads, and help and sorry-page content. Because the
 * constructor is private, the factory can only be obtained through the static create, which stores
 * the Providers without reading any. Each get() then reads every Provider once and hands the
 * values to the static newInstance, which calls the twenty-argument ViewModel constructor. The
 * Provider fields are the factory's only state and stay fixed after construction.
 */
package com.garbelio.help.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.consent.IConsentManager;
import com.garbelio.domain.download.IDownloadFileUseCase;
import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase;
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase;
import com.garbelio.domain.usecase.GetSorryPageContentUseCase;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HelpWebViewModel_Factory implements Factory<HelpWebViewModel> {
  // SavedStateHandle is AndroidX's per-ViewModel saved state. Under Hilt it is bound in
  // ViewModelComponent, so each ViewModel receives the handle tied to its own creation rather than
  // one shared across screens.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  // Same toolbar and navigation repository interface types that HelpSectionViewModel_Factory in
  // this package receives.
  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  // WebViewJSInterface is injected as a concrete class, not an interface, so this factory depends
  // on that exact type.
  private Provider<WebViewJSInterface> webViewJSInterfaceProvider;

  // Configuration arrives from three separate sources: this IConfigurationRepository, the
  // ILocalConfiguration below, and IFeatureRemoteDataSource at the end. Each source has its own
  // Provider.
  private Provider<IConfigurationRepository> configurationRepositoryProvider;

  private Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  private Provider<ILocalConfiguration> localConfigurationProvider;

  // SessionInterceptor and SessionRepository are two distinct concrete session types, each read
  // from its own Provider on every get().
  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConsentManager> consentManagerProvider;

  private Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider;

  // ApplicationStatusModel comes through a Provider like the services around it. The ViewModel
  // therefore gets whatever instance the graph binds for that type at the moment get() runs.
  private Provider<ApplicationStatusModel> applicationStatusModelProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<INetworkUtils> networkUtilsProvider;

  private Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  // Four use-case Providers: CheckPathIsDepartmentUseCase, GetHelpContentFromIdUseCase and
  // GetSorryPageContentUseCase are concrete classes, while downloads go through the
  // IDownloadFileUseCase interface.
  private Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

  private Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;

  private Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

  private Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

  private Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider;

  @Override
  public HelpWebViewModel get() {
    // All twenty Providers are read left to right, in the constructor's parameter order. If one
    // throws, the call ends before the ViewModel is constructed and the later Providers are never
    // read. For example, if the fifth Provider (configuration) fails, only the first four have
    // been called. Each successful call builds a new ViewModel.
    return newInstance(savedStateHandleProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), webViewJSInterfaceProvider.get(), configurationRepositoryProvider.get(), externalWebContentHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), addToBasketBottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), sessionRepositoryProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get(), featureRemoteDataSourceProvider.get());
  }

  // Static so that callers holding resolved dependencies can skip the Providers. Position alone
  // decides which constructor parameter each value fills, so the argument order here must match
  // the constructor's order.
  public static HelpWebViewModel newInstance(SavedStateHandle savedStateHandle,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      WebViewJSInterface webViewJSInterface, IConfigurationRepository configurationRepository,
      IExternalWebContentHandler externalWebContentHandler,
      ILocalConfiguration localConfiguration, SessionInterceptor sessionInterceptor,
      AnalyticsService analyticsService, IConsentManager consentManager,
      IAddToBasketBottomSheetRepository addToBasketBottomSheetRepository,
      ApplicationStatusModel applicationStatusModel, SessionRepository sessionRepository,
      INetworkUtils networkUtils, BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      IDownloadFileUseCase downloadFileUseCase,
      GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase,
      IFeatureRemoteDataSource featureRemoteDataSource) {
    return new HelpWebViewModel(savedStateHandle, toolbarRepository, navigationRepository, webViewJSInterface, configurationRepository, externalWebContentHandler, localConfiguration, sessionInterceptor, analyticsService, consentManager, addToBasketBottomSheetRepository, applicationStatusModel, sessionRepository, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase, featureRemoteDataSource);
  }

  // Private, so instances come only from create. Each Provider is stored as given with no null
  // check; a null Provider surfaces only when get() calls it, as NullPointerException.
  private HelpWebViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<WebViewJSInterface> webViewJSInterfaceProvider, Provider<IConfigurationRepository> configurationRepositoryProvider, Provider<IExternalWebContentHandler> externalWebContentHandlerProvider, Provider<ILocalConfiguration> localConfigurationProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConsentManager> consentManagerProvider, Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider, Provider<ApplicationStatusModel> applicationStatusModelProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<INetworkUtils> networkUtilsProvider, Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider, Provider<IDownloadFileUseCase> downloadFileUseCaseProvider, Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider, Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider, Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.webViewJSInterfaceProvider = webViewJSInterfaceProvider;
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
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
    this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
    this.featureRemoteDataSourceProvider = featureRemoteDataSourceProvider;
  }

  // Entry point Dagger calls to wire the factory. No Provider is read here, so every dependency is
  // resolved lazily at each get().
  public static HelpWebViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<WebViewJSInterface> webViewJSInterfaceProvider, Provider<IConfigurationRepository> configurationRepositoryProvider, Provider<IExternalWebContentHandler> externalWebContentHandlerProvider, Provider<ILocalConfiguration> localConfigurationProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConsentManager> consentManagerProvider, Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider, Provider<ApplicationStatusModel> applicationStatusModelProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<INetworkUtils> networkUtilsProvider, Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider, Provider<IDownloadFileUseCase> downloadFileUseCaseProvider, Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider, Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider, Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    return new HelpWebViewModel_Factory(savedStateHandleProvider, toolbarRepositoryProvider, navigationRepositoryProvider, webViewJSInterfaceProvider, configurationRepositoryProvider, externalWebContentHandlerProvider, localConfigurationProvider, sessionInterceptorProvider, analyticsServiceProvider, consentManagerProvider, addToBasketBottomSheetRepositoryProvider, applicationStatusModelProvider, sessionRepositoryProvider, networkUtilsProvider, biometricsFlowHandlerProvider, checkPathIsDepartmentUseCaseProvider, downloadFileUseCaseProvider, getHelpContentFromIdUseCaseProvider, getSorryPageContentUseCaseProvider, featureRemoteDataSourceProvider);
  }
}
