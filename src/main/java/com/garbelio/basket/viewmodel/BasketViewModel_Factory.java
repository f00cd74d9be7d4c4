/*
 * Dagger factory for BasketViewModel, the largest dependency set in this package: 21 providers
 * covering web-view scripting, configuration, session, basket, consent, analytics, navigation,
 * downloads, help and sorry-page content, save-for-later and remote feature data. The constructor
 * is private, so the static create is the only way for other classes to obtain a factory. Each
 * get() reads every provider once, in declaration order, and passes the results to newInstance.
 * newInstance calls the BasketViewModel constructor with the same 21 arguments in the same order.
 * Adding or removing a dependency means changing the field list, the constructor, create, get and
 * newInstance together.
 */
package com.garbelio.basket.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.consent.IConsentManager;
import com.garbelio.domain.download.IDownloadFileUseCase;
import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.domain.repository.basket.BasketRepository;
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.saved.ISaveForLaterRepository;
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
public final class BasketViewModel_Factory implements Factory<BasketViewModel> {
  // Every field holds a Provider and not a resolved value. Each dependency is therefore looked up
  // again on every get(), and sharing across view models depends on how each provider is bound.
  private Provider<WebViewJSInterface> webViewJSInterfaceProvider;

  private Provider<IConfigurationRepository> configurationRepositoryProvider;

  private Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  private Provider<ILocalConfiguration> localConfigurationProvider;

  // Session interceptor and session repository (below) are separate bindings. Each is resolved
  // independently on every call.
  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConsentManager> consentManagerProvider;

  private Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider;

  // This one uses the concrete ApplicationStatusModel type, not an interface as
  // LaunchReferrerUseCase_Factory does with IApplicationStatusModel. The binding that feeds this
  // provider must therefore supply that class.
  private Provider<ApplicationStatusModel> applicationStatusModelProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<INetworkUtils> networkUtilsProvider;

  private Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  // Concrete use-case classes rather than interfaces, unlike the download use case, which is typed
  // as IDownloadFileUseCase.
  private Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;

  private Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

  private Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

  private Provider<ISaveForLaterRepository> saveForLaterRepositoryProvider;

  // The last of the 21 providers. Its position matches the last BasketViewModel constructor
  // parameter.
  private Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider;

  @Override
  public BasketViewModel get() {
    // Calls the 21 providers left to right, as Java evaluates arguments, then builds a new view
    // model. If a provider throws midway, for example the eighth, the consent manager, then
    // providers nine to twenty-one are never called and no view model is created.
    return newInstance(webViewJSInterfaceProvider.get(), configurationRepositoryProvider.get(), externalWebContentHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), basketRepositoryProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), addToBasketBottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), sessionRepositoryProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get(), saveForLaterRepositoryProvider.get(), featureRemoteDataSourceProvider.get());
  }

  // Builds the view model from objects already in hand, with no provider involved. Callers must
  // pass all 21 values in this exact order. Several parameters share a shape, such as the
  // repository interfaces, but their types all differ, so a misplaced argument fails to compile
  // instead of being silently swapped.
  public static BasketViewModel newInstance(WebViewJSInterface webViewJSInterface,
      IConfigurationRepository configurationRepository,
      IExternalWebContentHandler externalWebContentHandler,
      ILocalConfiguration localConfiguration, SessionInterceptor sessionInterceptor,
      BasketRepository basketRepository, AnalyticsService analyticsService,
      IConsentManager consentManager,
      IAddToBasketBottomSheetRepository addToBasketBottomSheetRepository,
      ApplicationStatusModel applicationStatusModel, SessionRepository sessionRepository,
      INetworkUtils networkUtils, BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      IDownloadFileUseCase downloadFileUseCase, GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase,
      ISaveForLaterRepository saveForLaterRepository,
      IFeatureRemoteDataSource featureRemoteDataSource) {
    return new BasketViewModel(webViewJSInterface, configurationRepository, externalWebContentHandler, localConfiguration, sessionInterceptor, basketRepository, analyticsService, consentManager, addToBasketBottomSheetRepository, applicationStatusModel, sessionRepository, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, toolbarRepository, navigationRepository, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase, saveForLaterRepository, featureRemoteDataSource);
  }

  // Private, so outside code goes through create. The constructor only copies each provider into
  // its field and resolves nothing.
  private BasketViewModel_Factory(Provider<WebViewJSInterface> webViewJSInterfaceProvider, Provider<IConfigurationRepository> configurationRepositoryProvider, Provider<IExternalWebContentHandler> externalWebContentHandlerProvider, Provider<ILocalConfiguration> localConfigurationProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<BasketRepository> basketRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConsentManager> consentManagerProvider, Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider, Provider<ApplicationStatusModel> applicationStatusModelProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<INetworkUtils> networkUtilsProvider, Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IDownloadFileUseCase> downloadFileUseCaseProvider, Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider, Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider, Provider<ISaveForLaterRepository> saveForLaterRepositoryProvider, Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    this.webViewJSInterfaceProvider = webViewJSInterfaceProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.externalWebContentHandlerProvider = externalWebContentHandlerProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.addToBasketBottomSheetRepositoryProvider = addToBasketBottomSheetRepositoryProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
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

  // The public way to obtain this factory. It forwards all 21 providers unchanged and in the same
  // order to the private constructor.
  public static BasketViewModel_Factory create(Provider<WebViewJSInterface> webViewJSInterfaceProvider, Provider<IConfigurationRepository> configurationRepositoryProvider, Provider<IExternalWebContentHandler> externalWebContentHandlerProvider, Provider<ILocalConfiguration> localConfigurationProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<BasketRepository> basketRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConsentManager> consentManagerProvider, Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider, Provider<ApplicationStatusModel> applicationStatusModelProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<INetworkUtils> networkUtilsProvider, Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IDownloadFileUseCase> downloadFileUseCaseProvider, Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider, Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider, Provider<ISaveForLaterRepository> saveForLaterRepositoryProvider, Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    return new BasketViewModel_Factory(webViewJSInterfaceProvider, configurationRepositoryProvider, externalWebContentHandlerProvider, localConfigurationProvider, sessionInterceptorProvider, basketRepositoryProvider, analyticsServiceProvider, consentManagerProvider, addToBasketBottomSheetRepositoryProvider, applicationStatusModelProvider, sessionRepositoryProvider, networkUtilsProvider, biometricsFlowHandlerProvider, checkPathIsDepartmentUseCaseProvider, toolbarRepositoryProvider, navigationRepositoryProvider, downloadFileUseCaseProvider, getHelpContentFromIdUseCaseProvider, getSorryPageContentUseCaseProvider, saveForLaterRepositoryProvider, featureRemoteDataSourceProvider);
  }
}
