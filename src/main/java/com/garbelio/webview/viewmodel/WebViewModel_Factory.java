/*
 * Builds WebViewModel instances for Dagger from nineteen providers, one for each constructor
 * parameter. create stores the providers in a new factory. get then asks every provider for its
 * object and passes the objects through newInstance, which calls the WebViewModel constructor with
 * them in the same order. No provider is called before get, so making a factory resolves nothing,
 * and each get call builds a separate WebViewModel. Whether the dependencies themselves are new on
 * each call depends on how each type is bound in the graph, not on this class.
 */
package com.garbelio.webview.viewmodel;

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
    "rawtypes"
})
public final class WebViewModel_Factory implements Factory<WebViewModel> {
  // Held as providers, not instances, so each dependency is resolved only when get runs. The
  // fields keep the constructor's parameter order, and get and newInstance repeat that order.
  private final Provider<IConfigurationRepository> configRepositoryProvider;

  // Resolved on each get call; whether two models share one jsInterface depends on the scope of
  // its binding.
  private final Provider<WebViewJSInterface> jsInterfaceProvider;

  // WebViewModel is bound in ViewModelComponent, where Hilt supplies the SavedStateHandle
  // belonging to the model being created.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Typed as the interface rather than as CustomWebTabHandler, so the model receives whatever
  // implementation the graph binds to IExternalWebContentHandler.
  private final Provider<IExternalWebContentHandler> customWebTabHandlerProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<IConsentManager> consentManagerProvider;

  private final Provider<IAddToBasketBottomSheetRepository> bottomSheetRepositoryProvider;

  private final Provider<ApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<INetworkUtils> networkProvider;

  private final Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  private final Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

  private final Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

  // Last parameter; get, create and newInstance all end with it. A new dependency has to go in the
  // same position in all three parameter lists, the constructor, the assignments and both argument
  // lists.
  private final Provider<IFeatureRemoteDataSource> firebaseRemoteDataSourceProvider;

  // Private, so factories are made only through create.
  private WebViewModel_Factory(Provider<IConfigurationRepository> configRepositoryProvider, Provider<WebViewJSInterface> jsInterfaceProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<IExternalWebContentHandler> customWebTabHandlerProvider, Provider<ILocalConfiguration> localConfigurationProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConsentManager> consentManagerProvider, Provider<IAddToBasketBottomSheetRepository> bottomSheetRepositoryProvider, Provider<ApplicationStatusModel> applicationStatusModelProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<INetworkUtils> networkProvider, Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IDownloadFileUseCase> downloadFileUseCaseProvider, Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider, Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider, Provider<IFeatureRemoteDataSource> firebaseRemoteDataSourceProvider) {
    // Only stores the providers; none of them is called here.
    this.configRepositoryProvider = configRepositoryProvider;
    this.jsInterfaceProvider = jsInterfaceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.customWebTabHandlerProvider = customWebTabHandlerProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.bottomSheetRepositoryProvider = bottomSheetRepositoryProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.networkProvider = networkProvider;
    this.biometricsFlowHandlerProvider = biometricsFlowHandlerProvider;
    this.checkPathIsDepartmentUseCaseProvider = checkPathIsDepartmentUseCaseProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
    this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
    this.firebaseRemoteDataSourceProvider = firebaseRemoteDataSourceProvider;
  }

  // Dagger calls this each time a WebViewModel is needed from this binding.
  @Override
  public WebViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in field order, from
    // configRepositoryProvider to firebaseRemoteDataSourceProvider. If one throws, the later ones
    // are not called and no model is built.
    return newInstance(configRepositoryProvider.get(), jsInterfaceProvider.get(), savedStateHandleProvider.get(), customWebTabHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), bottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), sessionRepositoryProvider.get(), networkProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), navigationRepositoryProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get(), firebaseRemoteDataSourceProvider.get());
  }

  // Takes the providers in constructor order and returns a new factory on every call; nothing is
  // cached.
  public static WebViewModel_Factory create(Provider<IConfigurationRepository> configRepositoryProvider, Provider<WebViewJSInterface> jsInterfaceProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<IExternalWebContentHandler> customWebTabHandlerProvider, Provider<ILocalConfiguration> localConfigurationProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConsentManager> consentManagerProvider, Provider<IAddToBasketBottomSheetRepository> bottomSheetRepositoryProvider, Provider<ApplicationStatusModel> applicationStatusModelProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<INetworkUtils> networkProvider, Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IDownloadFileUseCase> downloadFileUseCaseProvider, Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider, Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider, Provider<IFeatureRemoteDataSource> firebaseRemoteDataSourceProvider) {
    return new WebViewModel_Factory(configRepositoryProvider, jsInterfaceProvider, savedStateHandleProvider, customWebTabHandlerProvider, localConfigurationProvider, sessionInterceptorProvider, analyticsServiceProvider, consentManagerProvider, bottomSheetRepositoryProvider, applicationStatusModelProvider, sessionRepositoryProvider, networkProvider, biometricsFlowHandlerProvider, checkPathIsDepartmentUseCaseProvider, navigationRepositoryProvider, downloadFileUseCaseProvider, getHelpContentFromIdUseCaseProvider, getSorryPageContentUseCaseProvider, firebaseRemoteDataSourceProvider);
  }

  // Builds a model from objects already in hand, with no providers involved. Every parameter has a
  // distinct type, so two swapped arguments fail to compile rather than passing the wrong object.
  public static WebViewModel newInstance(IConfigurationRepository configRepository, WebViewJSInterface jsInterface, SavedStateHandle savedStateHandle, IExternalWebContentHandler customWebTabHandler, ILocalConfiguration localConfiguration, SessionInterceptor sessionInterceptor, AnalyticsService analyticsService, IConsentManager consentManager, IAddToBasketBottomSheetRepository bottomSheetRepository, ApplicationStatusModel applicationStatusModel, SessionRepository sessionRepository, INetworkUtils network, BiometricsFlowHandler biometricsFlowHandler, CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase, INavigationRepository navigationRepository, IDownloadFileUseCase downloadFileUseCase, GetHelpContentFromIdUseCase getHelpContentFromIdUseCase, GetSorryPageContentUseCase getSorryPageContentUseCase, IFeatureRemoteDataSource firebaseRemoteDataSource) {
    return new WebViewModel(configRepository, jsInterface, savedStateHandle, customWebTabHandler, localConfiguration, sessionInterceptor, analyticsService, consentManager, bottomSheetRepository, applicationStatusModel, sessionRepository, network, biometricsFlowHandler, checkPathIsDepartmentUseCase, navigationRepository, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase, firebaseRemoteDataSource);
  }
}
