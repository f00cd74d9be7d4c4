/*
 * Builds CreateWishlistViewModel instances for Dagger from twenty providers. They cover web view
 * scripting, remote and local configuration, saved state, session, analytics, consent, the
 * add-to-basket sheet, network, biometrics, navigation, toolbar, downloads, help and sorry-page
 * content, and feature flags. The constructor or create stores each provider. Every get() resolves
 * all twenty and passes the results to newInstance, which forwards them by position to the view
 * model constructor. The factory keeps no other state, so one factory can serve many get() calls,
 * each returning a separate view model.
 */
package com.garbelio.save.viewmodel;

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

/**
 * Implementing Dagger's Factory makes this usable as a Provider<CreateWishlistViewModel>. Callers
 * can obtain view models without knowing any of the twenty dependencies.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreateWishlistViewModel_Factory implements Factory<CreateWishlistViewModel> {
    /**
     * The provider fields are declared alphabetically by type, which is not the order used
     * elsewhere. The constructor, create, get() and newInstance share one argument order. When
     * adding or removing a dependency, change the field and all four of those in step, keeping
     * their orders identical.
     */
    private Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider;
    private Provider<AnalyticsService> analyticsServiceProvider;
    private Provider<ApplicationStatusModel> applicationStatusModelProvider;
    private Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;
    private Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;
    private Provider<IConfigurationRepository> configurationRepositoryProvider;
    private Provider<IConsentManager> consentManagerProvider;
    private Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;
    private Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;
    /**
     * Last in the shared argument order. Its get() therefore runs after the other nineteen on
     * every view model build.
     */
    private Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider;
    private Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;
    private Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;
    private Provider<INavigationRepository> navigationRepositoryProvider;
    private Provider<INetworkUtils> networkUtilsProvider;
    /**
     * Third in the shared order, between the configuration repository and the external web content
     * handler. SaveForLaterViewModel_Factory in this package has no such provider, while
     * WishlistItemsViewModel_Factory keeps it in the same slot.
     */
    private Provider<SavedStateHandle> savedStateHandleProvider;
    private Provider<SessionRepository> sessionRepositoryProvider;
    private Provider<SessionInterceptor> sessionInterceptorProvider;
    private Provider<ILocalConfiguration> localConfigurationProvider;
    private Provider<IToolbarRepository> toolbarRepositoryProvider;
    /**
     * First in the shared argument order despite being last among the fields. Its object becomes
     * the first argument of the view model constructor.
     */
    private Provider<WebViewJSInterface> webViewJsInterfaceProvider;

    @Override
    public CreateWishlistViewModel get() {
        // Each provider's get() is called exactly once per view model, from left to right as Java
        // evaluates arguments. The calls start with the web view JS interface and end with the
        // feature remote data source. If a provider is null or its get() throws, the exception
        // surfaces here and no view model is built, though providers to its left have already been
        // called.
        return newInstance(this.webViewJsInterfaceProvider.get(), this.configurationRepositoryProvider.get(), this.savedStateHandleProvider.get(), this.externalWebContentHandlerProvider.get(), this.localConfigurationProvider.get(), this.sessionInterceptorProvider.get(), this.analyticsServiceProvider.get(), this.consentManagerProvider.get(), this.addToBasketBottomSheetRepositoryProvider.get(), this.applicationStatusModelProvider.get(), this.sessionRepositoryProvider.get(), this.networkUtilsProvider.get(), this.biometricsFlowHandlerProvider.get(), this.checkPathIsDepartmentUseCaseProvider.get(), this.toolbarRepositoryProvider.get(), this.navigationRepositoryProvider.get(), this.downloadFileUseCaseProvider.get(), this.getHelpContentFromIdUseCaseProvider.get(), this.getSorryPageContentUseCaseProvider.get(), this.featureRemoteDataSourceProvider.get());
    }

    /**
     * Static shortcut for callers that already hold resolved objects rather than providers. Every
     * parameter has a different declared type, so placing an argument in the wrong slot usually
     * fails to compile instead of silently mixing dependencies.
     */
    public static CreateWishlistViewModel newInstance(WebViewJSInterface webViewJsInterface, IConfigurationRepository configurationRepository, SavedStateHandle savedStateHandle, IExternalWebContentHandler externalWebContentHandler, ILocalConfiguration localConfiguration, SessionInterceptor sessionInterceptor, AnalyticsService analyticsService, IConsentManager consentManager, IAddToBasketBottomSheetRepository addToBasketBottomSheetRepository, ApplicationStatusModel applicationStatusModel, SessionRepository sessionRepository, INetworkUtils networkUtils, BiometricsFlowHandler biometricsFlowHandler, CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase, IToolbarRepository toolbarRepository, INavigationRepository navigationRepository, IDownloadFileUseCase downloadFileUseCase, GetHelpContentFromIdUseCase getHelpContentFromIdUseCase, GetSorryPageContentUseCase getSorryPageContentUseCase, IFeatureRemoteDataSource featureRemoteDataSource) {
        // Arguments reach the CreateWishlistViewModel constructor unchanged and in the order they
        // arrived. That constructor must declare its parameters in this same order.
        return new CreateWishlistViewModel(webViewJsInterface, configurationRepository, savedStateHandle, externalWebContentHandler, localConfiguration, sessionInterceptor, analyticsService, consentManager, addToBasketBottomSheetRepository, applicationStatusModel, sessionRepository, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, toolbarRepository, navigationRepository, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase, featureRemoteDataSource);
    }

    /**
     * Only stores the providers: nothing is resolved and nothing is null-checked until get() runs.
     * Each assignment pairs a parameter with the field of the same name.
     */
    public CreateWishlistViewModel_Factory(Provider<WebViewJSInterface> webViewJsInterfaceProvider, Provider<IConfigurationRepository> configurationRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<IExternalWebContentHandler> externalWebContentHandlerProvider, Provider<ILocalConfiguration> localConfigurationProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConsentManager> consentManagerProvider, Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider, Provider<ApplicationStatusModel> applicationStatusModelProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<INetworkUtils> networkUtilsProvider, Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IDownloadFileUseCase> downloadFileUseCaseProvider, Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider, Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider, Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
        this.webViewJsInterfaceProvider = webViewJsInterfaceProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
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
        this.toolbarRepositoryProvider = toolbarRepositoryProvider;
        this.navigationRepositoryProvider = navigationRepositoryProvider;
        this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
        this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
        this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
        this.featureRemoteDataSourceProvider = featureRemoteDataSourceProvider;
    }

    /**
     * Returns a new factory on each call, taking the same twenty providers in the same order as
     * the constructor. It adds no caching or checks of its own.
     */
    public static CreateWishlistViewModel_Factory create(Provider<WebViewJSInterface> webViewJsInterfaceProvider, Provider<IConfigurationRepository> configurationRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<IExternalWebContentHandler> externalWebContentHandlerProvider, Provider<ILocalConfiguration> localConfigurationProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConsentManager> consentManagerProvider, Provider<IAddToBasketBottomSheetRepository> addToBasketBottomSheetRepositoryProvider, Provider<ApplicationStatusModel> applicationStatusModelProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<INetworkUtils> networkUtilsProvider, Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IDownloadFileUseCase> downloadFileUseCaseProvider, Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider, Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider, Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
        return new CreateWishlistViewModel_Factory(webViewJsInterfaceProvider, configurationRepositoryProvider, savedStateHandleProvider, externalWebContentHandlerProvider, localConfigurationProvider, sessionInterceptorProvider, analyticsServiceProvider, consentManagerProvider, addToBasketBottomSheetRepositoryProvider, applicationStatusModelProvider, sessionRepositoryProvider, networkUtilsProvider, biometricsFlowHandlerProvider, checkPathIsDepartmentUseCaseProvider, toolbarRepositoryProvider, navigationRepositoryProvider, downloadFileUseCaseProvider, getHelpContentFromIdUseCaseProvider, getSorryPageContentUseCaseProvider, featureRemoteDataSourceProvider);
    }
}
