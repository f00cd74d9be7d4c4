/*
 * Builds SignInWebViewModel instances, the view model with the widest dependency list here at
 * twenty-one providers. They cover session, web view scripting, configuration, consent,
 * networking, biometrics, navigation, registration, file download and help and error-page content.
 * The constructor and create store the providers. get resolves each one in a fixed order and
 * newInstance passes the values by position to the view model constructor. Any change to a
 * dependency must be mirrored in the fields, the constructor, get, newInstance and create. A
 * mismatch in order between two parameters of the same type would compile but wire the wrong
 * objects.
 */
package com.garbelio.login.viewmodel;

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
import com.garbelio.login.usecase.CompleteRegistrationUseCase;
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

/**
 * As a Factory, lets the graph supply SignInWebViewModel wherever a Provider of it is required.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInWebViewModel_Factory implements Factory<SignInWebViewModel> {
  // Session repository is the view model's first constructor argument, so it heads every parameter
  // list here.
  private final Provider<SessionRepository> sessionRepositoryProvider;

  // The web view script interface is injected as a concrete class, so the graph needs a binding
  // for WebViewJSInterface itself.
  private final Provider<WebViewJSInterface> webViewJSInterfaceProvider;

  // Three configuration sources are injected side by side: the configuration repository, the local
  // configuration and, last of all, the feature remote data source.
  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  // Fourth argument; its position in the lists follows the view model constructor, not any
  // grouping of similar dependencies.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  // Injected as the concrete SessionInterceptor type, alongside the session repository.
  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<IConsentManager> consentManagerProvider;

  // Bottom-sheet repository injected by interface, tenth in the argument order.
  private final Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider;

  // Concrete ApplicationStatusModel, not the IApplicationStatusModel interface the other sign-in
  // factories use, so only a binding for this exact class satisfies it.
  private final Provider<ApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<INetworkUtils> networkUtilsProvider;

  // Concrete BiometricsFlowHandler class, whereas SignInViewModel_Factory depends on the
  // IBiometricsFlowHandler interface; each needs its own matching binding.
  private final Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  // Use cases are mostly injected as classes, and only the download use case uses an interface
  // type.
  private final Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<CompleteRegistrationUseCase> completeRegistrationUseCaseProvider;

  private final Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;

  // The field drops the get prefix that the newInstance parameter has; the two still refer to the
  // same dependency.
  private final Provider<GetHelpContentFromIdUseCase> helpContentFromIdUseCaseProvider;

  private final Provider<GetSorryPageContentUseCase> sorryPageContentUseCaseProvider;

  private final Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider;

  // Copies the twenty-one providers into fields without calling or checking them, so a null
  // provider surfaces only as an exception in get.
  public SignInWebViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<WebViewJSInterface> webViewJSInterfaceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<CompleteRegistrationUseCase> completeRegistrationUseCaseProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> helpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> sorryPageContentUseCaseProvider,
      Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.webViewJSInterfaceProvider = webViewJSInterfaceProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.externalWebContentHandlerProvider = externalWebContentHandlerProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.addToBasketBottomSheetRepositoryProvider = addToBasketBottomSheetRepositoryProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.biometricsFlowHandlerProvider = biometricsFlowHandlerProvider;
    this.checkPathIsDepartmentUseCaseProvider = checkPathIsDepartmentUseCaseProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.completeRegistrationUseCaseProvider = completeRegistrationUseCaseProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.helpContentFromIdUseCaseProvider = helpContentFromIdUseCaseProvider;
    this.sorryPageContentUseCaseProvider = sorryPageContentUseCaseProvider;
    this.featureRemoteDataSourceProvider = featureRemoteDataSourceProvider;
  }

  @Override
  public SignInWebViewModel get() {
    // Arguments are evaluated left to right, so providers are called from the session repository
    // through to the feature remote data source. If one throws, later providers are skipped and no
    // view model is created. Every call builds a new view model, whatever the providers return.
    return newInstance(sessionRepositoryProvider.get(), webViewJSInterfaceProvider.get(), configurationRepositoryProvider.get(), savedStateHandleProvider.get(), externalWebContentHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), addToBasketBottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), completeRegistrationUseCaseProvider.get(), downloadFileUseCaseProvider.get(), helpContentFromIdUseCaseProvider.get(), sorryPageContentUseCaseProvider.get(), featureRemoteDataSourceProvider.get());
  }

  // Builds the view model from dependencies already in hand, in the same positional order as get;
  // the get-prefixed use case parameters map to the help and sorry-page providers.
  public static SignInWebViewModel newInstance(SessionRepository sessionRepository,
      WebViewJSInterface webViewJSInterface,
      IConfigurationRepository configurationRepository, SavedStateHandle savedStateHandle,
      IExternalWebContentHandler externalWebContentHandler, ILocalConfiguration localConfiguration,
      SessionInterceptor sessionInterceptor, AnalyticsService analyticsService,
      IConsentManager consentManager,
      IAddToBasketBottomSheetRepository addToBasketBottomSheetRepository,
      ApplicationStatusModel applicationStatusModel, INetworkUtils networkUtils,
      BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase, IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository,
      CompleteRegistrationUseCase completeRegistrationUseCase,
      IDownloadFileUseCase downloadFileUseCase,
      GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase,
      IFeatureRemoteDataSource featureRemoteDataSource) {
    return new SignInWebViewModel(sessionRepository, webViewJSInterface, configurationRepository, savedStateHandle, externalWebContentHandler, localConfiguration, sessionInterceptor, analyticsService, consentManager, addToBasketBottomSheetRepository, applicationStatusModel, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, toolbarRepository, navigationRepository, completeRegistrationUseCase, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase, featureRemoteDataSource);
  }

  // Static equivalent of the constructor, accepting the providers in exactly the constructor's
  // order.
  public static SignInWebViewModel_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<WebViewJSInterface> webViewJSInterfaceProvider, Provider<IConfigurationRepository> configurationRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<IExternalWebContentHandler> externalWebContentHandlerProvider, Provider<ILocalConfiguration> localConfigurationProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConsentManager> consentManagerProvider, Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider, Provider<ApplicationStatusModel> applicationStatusModelProvider, Provider<INetworkUtils> networkUtilsProvider, Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<CompleteRegistrationUseCase> completeRegistrationUseCaseProvider, Provider<IDownloadFileUseCase> downloadFileUseCaseProvider, Provider<GetHelpContentFromIdUseCase> helpContentFromIdUseCaseProvider, Provider<GetSorryPageContentUseCase> sorryPageContentUseCaseProvider, Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    return new SignInWebViewModel_Factory(sessionRepositoryProvider, webViewJSInterfaceProvider, configurationRepositoryProvider, savedStateHandleProvider, externalWebContentHandlerProvider, localConfigurationProvider, sessionInterceptorProvider, analyticsServiceProvider, consentManagerProvider, addToBasketBottomSheetRepositoryProvider, applicationStatusModelProvider, networkUtilsProvider, biometricsFlowHandlerProvider, checkPathIsDepartmentUseCaseProvider, toolbarRepositoryProvider, navigationRepositoryProvider, completeRegistrationUseCaseProvider, downloadFileUseCaseProvider, helpContentFromIdUseCaseProvider, sorryPageContentUseCaseProvider, featureRemoteDataSourceProvider);
  }
}
