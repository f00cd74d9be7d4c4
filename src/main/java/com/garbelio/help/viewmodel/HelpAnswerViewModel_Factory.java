/*
 * Dagger factory that assembles HelpAnswerViewModel from twenty-one dependencies. They range from
 * the saved state handle and the toolbar, help and navigation repositories to web view scripting,
 * configuration, session, analytics, consent, network, biometrics, download and help content use
 * cases. The private constructor is reached only through create, which stores one raw Provider per
 * dependency. Each get resolves every provider in declaration order, casts the results to the
 * expected types and passes them to newInstance, so every call builds a new view model.
 * newInstance can also be called directly with dependencies already in hand.
 */
package com.garbelio.help.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.consent.IConsentManager;
import com.garbelio.domain.download.IDownloadFileUseCase;
import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.domain.repository.help.IHelpRepository;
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
public final class HelpAnswerViewModel_Factory implements Factory<HelpAnswerViewModel> {
  /**
   * Supplies the SavedStateHandle passed first to the view model; it is resolved per get call
   * rather than held by the factory.
   */
  private Provider savedStateHandleProvider;

  private Provider toolbarRepositoryProvider;

  private Provider helpRepositoryProvider;

  private Provider navigationRepositoryProvider;

  /**
   * Like every provider field here, this one is raw. Its element type is therefore checked only by
   * the cast inside get, not when the factory is created.
   */
  private Provider webViewJSInterfaceProvider;

  /**
   * Configuration arrives from three separate sources: this repository,
   * localConfigurationProvider, and featureRemoteDataSourceProvider at the end of the list.
   */
  private Provider configurationRepositoryProvider;

  private Provider externalWebContentHandlerProvider;

  private Provider localConfigurationProvider;

  /**
   * Session handling is split between this interceptor and sessionRepositoryProvider; the two are
   * resolved independently on each get.
   */
  private Provider sessionInterceptorProvider;

  private Provider analyticsServiceProvider;

  private Provider consentManagerProvider;

  private Provider addToBasketBottomSheetRepositoryProvider;

  private Provider applicationStatusModelProvider;

  private Provider sessionRepositoryProvider;

  private Provider networkUtilsProvider;

  private Provider biometricsFlowHandlerProvider;

  /**
   * From here on the use case providers are handled like the repositories: each get receives
   * whatever instance its provider returns, shared or new as that binding decides.
   */
  private Provider checkPathIsDepartmentUseCaseProvider;

  private Provider downloadFileUseCaseProvider;

  private Provider getHelpContentFromIdUseCaseProvider;

  private Provider getSorryPageContentUseCaseProvider;

  /**
   * The last constructor argument. It must stay last in get, newInstance, the constructor and
   * create alike, because all four argument lists are matched purely by position.
   */
  private Provider featureRemoteDataSourceProvider;

  @Override
  public HelpAnswerViewModel get() {
    // Resolves all twenty-one providers from left to right. If one throws or returns the wrong
    // type, the exception escapes get after the earlier providers have already been queried, and
    // no view model is created.
    return newInstance(((SavedStateHandle) savedStateHandleProvider.get()), ((IToolbarRepository) toolbarRepositoryProvider.get()), ((IHelpRepository) helpRepositoryProvider.get()), ((INavigationRepository) navigationRepositoryProvider.get()), ((WebViewJSInterface) webViewJSInterfaceProvider.get()), ((IConfigurationRepository) configurationRepositoryProvider.get()), ((IExternalWebContentHandler) externalWebContentHandlerProvider.get()), ((ILocalConfiguration) localConfigurationProvider.get()), ((SessionInterceptor) sessionInterceptorProvider.get()), ((AnalyticsService) analyticsServiceProvider.get()), ((IConsentManager) consentManagerProvider.get()), ((IAddToBasketBottomSheetRepository) addToBasketBottomSheetRepositoryProvider.get()), ((ApplicationStatusModel) applicationStatusModelProvider.get()), ((SessionRepository) sessionRepositoryProvider.get()), ((INetworkUtils) networkUtilsProvider.get()), ((BiometricsFlowHandler) biometricsFlowHandlerProvider.get()), ((CheckPathIsDepartmentUseCase) checkPathIsDepartmentUseCaseProvider.get()), ((IDownloadFileUseCase) downloadFileUseCaseProvider.get()), ((GetHelpContentFromIdUseCase) getHelpContentFromIdUseCaseProvider.get()), ((GetSorryPageContentUseCase) getSorryPageContentUseCaseProvider.get()), ((IFeatureRemoteDataSource) featureRemoteDataSourceProvider.get()));
  }

  /**
   * Static construction path that bypasses providers entirely. Its parameters are strongly typed,
   * so, unlike create, it catches a misplaced dependency at compile time.
   */
  public static HelpAnswerViewModel newInstance(SavedStateHandle savedStateHandle,
      IToolbarRepository toolbarRepository, IHelpRepository helpRepository,
      INavigationRepository navigationRepository, WebViewJSInterface webViewJSInterface,
      IConfigurationRepository configurationRepository,
      IExternalWebContentHandler externalWebContentHandler, ILocalConfiguration localConfiguration,
      SessionInterceptor sessionInterceptor, AnalyticsService analyticsService,
      IConsentManager consentManager,
      IAddToBasketBottomSheetRepository addToBasketBottomSheetRepository,
      ApplicationStatusModel applicationStatusModel, SessionRepository sessionRepository,
      INetworkUtils networkUtils, BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      IDownloadFileUseCase downloadFileUseCase,
      GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase,
      IFeatureRemoteDataSource featureRemoteDataSource) {
    return new HelpAnswerViewModel(savedStateHandle, toolbarRepository, helpRepository, navigationRepository, webViewJSInterface, configurationRepository, externalWebContentHandler, localConfiguration, sessionInterceptor, analyticsService, consentManager, addToBasketBottomSheetRepository, applicationStatusModel, sessionRepository, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase, featureRemoteDataSource);
  }

  /**
   * Private, so create is the only way to obtain this factory. Every parameter is a raw Provider,
   * so swapping two arguments still compiles and only fails later at get with a
   * ClassCastException; keep the order identical to newInstance.
   */
  private HelpAnswerViewModel_Factory(Provider savedStateHandleProvider, Provider toolbarRepositoryProvider, Provider helpRepositoryProvider, Provider navigationRepositoryProvider, Provider webViewJSInterfaceProvider, Provider configurationRepositoryProvider, Provider externalWebContentHandlerProvider, Provider localConfigurationProvider, Provider sessionInterceptorProvider, Provider analyticsServiceProvider, Provider consentManagerProvider, Provider addToBasketBottomSheetRepositoryProvider, Provider applicationStatusModelProvider, Provider sessionRepositoryProvider, Provider networkUtilsProvider, Provider biometricsFlowHandlerProvider, Provider checkPathIsDepartmentUseCaseProvider, Provider downloadFileUseCaseProvider, Provider getHelpContentFromIdUseCaseProvider, Provider getSorryPageContentUseCaseProvider, Provider featureRemoteDataSourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.helpRepositoryProvider = helpRepositoryProvider;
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

  /**
   * Passes the twenty-one providers unchanged and in the same order to the private constructor.
   */
  public static HelpAnswerViewModel_Factory create(Provider savedStateHandleProvider, Provider toolbarRepositoryProvider, Provider helpRepositoryProvider, Provider navigationRepositoryProvider, Provider webViewJSInterfaceProvider, Provider configurationRepositoryProvider, Provider externalWebContentHandlerProvider, Provider localConfigurationProvider, Provider sessionInterceptorProvider, Provider analyticsServiceProvider, Provider consentManagerProvider, Provider addToBasketBottomSheetRepositoryProvider, Provider applicationStatusModelProvider, Provider sessionRepositoryProvider, Provider networkUtilsProvider, Provider biometricsFlowHandlerProvider, Provider checkPathIsDepartmentUseCaseProvider, Provider downloadFileUseCaseProvider, Provider getHelpContentFromIdUseCaseProvider, Provider getSorryPageContentUseCaseProvider, Provider featureRemoteDataSourceProvider) {
    return new HelpAnswerViewModel_Factory(savedStateHandleProvider, toolbarRepositoryProvider, helpRepositoryProvider, navigationRepositoryProvider, webViewJSInterfaceProvider, configurationRepositoryProvider, externalWebContentHandlerProvider, localConfigurationProvider, sessionInterceptorProvider, analyticsServiceProvider, consentManagerProvider, addToBasketBottomSheetRepositoryProvider, applicationStatusModelProvider, sessionRepositoryProvider, networkUtilsProvider, biometricsFlowHandlerProvider, checkPathIsDepartmentUseCaseProvider, downloadFileUseCaseProvider, getHelpContentFromIdUseCaseProvider, getSorryPageContentUseCaseProvider, featureRemoteDataSourceProvider);
  }
}
