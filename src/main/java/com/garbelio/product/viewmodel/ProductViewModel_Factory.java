/*
 * Builds ProductViewModel objects from twenty-three dependencies, each held as its own provider. A
 * factory comes only from create, which forwards to the private constructor, and the constructor
 * stores each provider in a field. Each get call then asks every provider once, in the order of
 * newInstance's parameters. It casts each result to its parameter type and passes them all to
 * newInstance, which calls the ProductViewModel constructor. Nothing is cached, so each get yields
 * a new view model built from whatever the providers return at that moment.
 */
package com.garbelio.product.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.consent.IConsentManager;
import com.garbelio.domain.download.IDownloadFileUseCase;
import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.saved.ISaveForLaterRepository;
import com.garbelio.domain.repository.session.IBasketRepository;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase;
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase;
import com.garbelio.domain.usecase.GetSorryPageContentUseCase;
import com.garbelio.platform.utils.IExternalWebContentHandler;
import com.garbelio.platform.utils.network.INetworkUtils;
import com.garbelio.product.usecase.ShareProductUseCase;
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
public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  /**
   * Position 1 of 23; its value is cast to WebViewJSInterface in get. Each provider field is
   * assigned once, in the constructor, and never reassigned within this class.
   */
  private Provider webViewJsInterfaceProvider;

  /**
   * Position 2; supplies the SavedStateHandle, which is passed unchanged to the view model.
   */
  private Provider savedStateHandleProvider;

  /**
   * Position 3; its result is cast to IConfigurationRepository.
   */
  private Provider configurationRepositoryProvider;

  /**
   * Position 4; its result is cast to ILocalConfiguration.
   */
  private Provider localConfigurationProvider;

  /**
   * Position 5; its result is cast to IBasketRepository.
   */
  private Provider basketRepositoryProvider;

  /**
   * Position 6; its result is cast to IExternalWebContentHandler.
   */
  private Provider externalWebContentHandlerProvider;

  /**
   * Position 7; cast to the concrete SessionInterceptor class rather than to an interface.
   */
  private Provider sessionInterceptorProvider;

  /**
   * Position 8; the same AnalyticsService type that AddedToBasketViewModel_Factory and
   * ShareProductUseCase_Factory also take.
   */
  private Provider analyticsServiceProvider;

  /**
   * Position 9; its result is cast to IConsentManager.
   */
  private Provider consentManagerProvider;

  /**
   * Position 10; cast to IAddToBasketBottomSheetRepository, the type
   * AddedToBasketViewModel_Factory also takes.
   */
  private Provider addToBasketRepositoryProvider;

  /**
   * Position 11; its result is cast to ApplicationStatusModel.
   */
  private Provider applicationStatusModelProvider;

  /**
   * Position 12; its value must be a ShareProductUseCase, the type that
   * ShareProductUseCase_Factory builds.
   */
  private Provider shareProductUseCaseProvider;

  /**
   * Position 13; cast to the concrete SessionRepository class.
   */
  private Provider sessionRepositoryProvider;

  /**
   * Position 14; its result is cast to INetworkUtils.
   */
  private Provider networkUtilsProvider;

  /**
   * Position 15; its result is cast to BiometricsFlowHandler.
   */
  private Provider biometricsFlowHandlerProvider;

  /**
   * Position 16; its result is cast to CheckPathIsDepartmentUseCase.
   */
  private Provider checkPathIsDepartmentUseCaseProvider;

  /**
   * Position 17; its result is cast to IToolbarRepository.
   */
  private Provider toolbarRepositoryProvider;

  /**
   * Position 18; cast to INavigationRepository, a type AddedToBasketViewModel_Factory also takes.
   */
  private Provider navigationRepositoryProvider;

  /**
   * Position 19; its result is cast to IDownloadFileUseCase.
   */
  private Provider downloadFileUseCaseProvider;

  /**
   * Position 20; its result is cast to GetHelpContentFromIdUseCase.
   */
  private Provider getHelpContentFromIdUseCaseProvider;

  /**
   * Position 21; its result is cast to GetSorryPageContentUseCase.
   */
  private Provider getSorryPageContentUseCaseProvider;

  /**
   * Position 22; its result is cast to ISaveForLaterRepository.
   */
  private Provider saveForLaterRepositoryProvider;

  /**
   * Position 23 and last; its result is cast to IFeatureRemoteDataSource.
   */
  private Provider featureRemoteDataSourceProvider;

  /**
   * Takes all 23 dependencies directly, with no providers involved, so a caller that already holds
   * the objects can build a view model. get delegates here after resolving every provider.
   */
  public static ProductViewModel newInstance(WebViewJSInterface webViewJsInterface, SavedStateHandle savedStateHandle,
      IConfigurationRepository configurationRepository, ILocalConfiguration localConfiguration, IBasketRepository basketRepository,
      IExternalWebContentHandler externalWebContentHandler, SessionInterceptor sessionInterceptor, AnalyticsService analyticsService,
      IConsentManager consentManager, IAddToBasketBottomSheetRepository addToBasketRepository, ApplicationStatusModel applicationStatusModel,
      ShareProductUseCase shareProductUseCase, SessionRepository sessionRepository, INetworkUtils networkUtils,
      BiometricsFlowHandler biometricsFlowHandler, CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase, IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository, IDownloadFileUseCase downloadFileUseCase, GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase, ISaveForLaterRepository saveForLaterRepository,
      IFeatureRemoteDataSource featureRemoteDataSource) {
    // Arguments are passed on in the order they arrive. When either the newInstance parameter list
    // or the ProductViewModel constructor changes, the other must change to match.
    return new ProductViewModel(webViewJsInterface, savedStateHandle, configurationRepository, localConfiguration, basketRepository, externalWebContentHandler, sessionInterceptor, analyticsService, consentManager, addToBasketRepository, applicationStatusModel, shareProductUseCase, sessionRepository, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, toolbarRepository, navigationRepository, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase, saveForLaterRepository, featureRemoteDataSource);
  }

  @Override
  public ProductViewModel get() {
    // Each provider is read exactly once per call, left to right from webViewJsInterfaceProvider
    // to featureRemoteDataSourceProvider. Because the fields are raw Provider types, these casts
    // are the only type check, and it happens at run time. A provider that returns the wrong
    // object throws ClassCastException here, and the providers after it in the list are then not
    // read.
    return newInstance((WebViewJSInterface) webViewJsInterfaceProvider.get(), (SavedStateHandle) savedStateHandleProvider.get(), (IConfigurationRepository) configurationRepositoryProvider.get(), (ILocalConfiguration) localConfigurationProvider.get(), (IBasketRepository) basketRepositoryProvider.get(), (IExternalWebContentHandler) externalWebContentHandlerProvider.get(), (SessionInterceptor) sessionInterceptorProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (IConsentManager) consentManagerProvider.get(), (IAddToBasketBottomSheetRepository) addToBasketRepositoryProvider.get(), (ApplicationStatusModel) applicationStatusModelProvider.get(), (ShareProductUseCase) shareProductUseCaseProvider.get(), (SessionRepository) sessionRepositoryProvider.get(), (INetworkUtils) networkUtilsProvider.get(), (BiometricsFlowHandler) biometricsFlowHandlerProvider.get(), (CheckPathIsDepartmentUseCase) checkPathIsDepartmentUseCaseProvider.get(), (IToolbarRepository) toolbarRepositoryProvider.get(), (INavigationRepository) navigationRepositoryProvider.get(), (IDownloadFileUseCase) downloadFileUseCaseProvider.get(), (GetHelpContentFromIdUseCase) getHelpContentFromIdUseCaseProvider.get(), (GetSorryPageContentUseCase) getSorryPageContentUseCaseProvider.get(), (ISaveForLaterRepository) saveForLaterRepositoryProvider.get(), (IFeatureRemoteDataSource) featureRemoteDataSourceProvider.get());
  }

  /**
   * Private, so create is the only way in from outside. The parameters use the same 23-slot order
   * as the fields and get.
   */
  private ProductViewModel_Factory(Provider webViewJsInterfaceProvider, Provider savedStateHandleProvider, Provider configurationRepositoryProvider, Provider localConfigurationProvider, Provider basketRepositoryProvider, Provider externalWebContentHandlerProvider, Provider sessionInterceptorProvider, Provider analyticsServiceProvider, Provider consentManagerProvider, Provider addToBasketRepositoryProvider, Provider applicationStatusModelProvider, Provider shareProductUseCaseProvider, Provider sessionRepositoryProvider, Provider networkUtilsProvider, Provider biometricsFlowHandlerProvider, Provider checkPathIsDepartmentUseCaseProvider, Provider toolbarRepositoryProvider, Provider navigationRepositoryProvider, Provider downloadFileUseCaseProvider, Provider getHelpContentFromIdUseCaseProvider, Provider getSorryPageContentUseCaseProvider, Provider saveForLaterRepositoryProvider, Provider featureRemoteDataSourceProvider) {
    // Nothing in this class checks a provider for null. A null provider fails only when get
    // reaches it, with a NullPointerException.
    this.webViewJsInterfaceProvider = webViewJsInterfaceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.externalWebContentHandlerProvider = externalWebContentHandlerProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.addToBasketRepositoryProvider = addToBasketRepositoryProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.shareProductUseCaseProvider = shareProductUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.biometricsFlowHandlerProvider = biometricsFlowHandlerProvider;
    this.checkPathIsDepartmentUseCaseProvider = checkPathIsDepartmentUseCaseProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
    this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
    this.saveForLaterRepositoryProvider = saveForLaterRepositoryProvider;
    this.featureRemoteDataSourceProvider = featureRemoteDataSourceProvider;
  }

  /**
   * Forwards all 23 providers unchanged to the private constructor. Every parameter is a raw
   * Provider, so the compiler does not catch two swapped providers; the swap shows up only as a
   * ClassCastException when get runs.
   */
  public static ProductViewModel_Factory create(Provider webViewJsInterfaceProvider, Provider savedStateHandleProvider, Provider configurationRepositoryProvider, Provider localConfigurationProvider, Provider basketRepositoryProvider, Provider externalWebContentHandlerProvider, Provider sessionInterceptorProvider, Provider analyticsServiceProvider, Provider consentManagerProvider, Provider addToBasketRepositoryProvider, Provider applicationStatusModelProvider, Provider shareProductUseCaseProvider, Provider sessionRepositoryProvider, Provider networkUtilsProvider, Provider biometricsFlowHandlerProvider, Provider checkPathIsDepartmentUseCaseProvider, Provider toolbarRepositoryProvider, Provider navigationRepositoryProvider, Provider downloadFileUseCaseProvider, Provider getHelpContentFromIdUseCaseProvider, Provider getSorryPageContentUseCaseProvider, Provider saveForLaterRepositoryProvider, Provider featureRemoteDataSourceProvider) {
    return new ProductViewModel_Factory(webViewJsInterfaceProvider, savedStateHandleProvider, configurationRepositoryProvider, localConfigurationProvider, basketRepositoryProvider, externalWebContentHandlerProvider, sessionInterceptorProvider, analyticsServiceProvider, consentManagerProvider, addToBasketRepositoryProvider, applicationStatusModelProvider, shareProductUseCaseProvider, sessionRepositoryProvider, networkUtilsProvider, biometricsFlowHandlerProvider, checkPathIsDepartmentUseCaseProvider, toolbarRepositoryProvider, navigationRepositoryProvider, downloadFileUseCaseProvider, getHelpContentFromIdUseCaseProvider, getSorryPageContentUseCaseProvider, saveForLaterRepositoryProvider, featureRemoteDataSourceProvider);
  }
}
