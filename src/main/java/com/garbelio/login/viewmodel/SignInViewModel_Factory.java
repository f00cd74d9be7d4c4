/*
 * Builds SignInViewModel instances, the credentials sign-in view model with ten dependencies.
 * These include a SavedStateHandle, the configuration and application status models, a biometrics
 * flow handler and a secure-screen repository. The constructor and create store ten providers. get
 * resolves them all and passes them to newInstance, which maps them by position onto the view
 * model constructor. Adding, removing or reordering a dependency means changing the fields, the
 * constructor, get, newInstance and create together.
 */
package com.garbelio.login.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.IBiometricsFlowHandler;
import com.garbelio.domain.repository.ISecureScreenRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.login.usecase.SignInWithCredentialsUseCase;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;
import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Serves as the graph's Provider for SignInViewModel through the Factory interface.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  // The saved-state handle comes first, matching the view model constructor; it is resolved like
  // any other dependency.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SignInWithCredentialsUseCase> signInWithCredentialsUseCaseProvider;

  // Both status models are injected as interfaces, so any binding for IConfigurationStatusModel or
  // IApplicationStatusModel satisfies them.
  private final Provider<IConfigurationStatusModel> configurationStatusModelProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  // Typed as the IBiometricsFlowHandler interface, unlike the web sign-in factory, which asks for
  // the concrete handler class.
  private final Provider<IBiometricsFlowHandler> biometricsFlowHandlerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  // The secure-screen repository follows the toolbar repository and precedes navigation, the ninth
  // of ten arguments.
  private final Provider<ISecureScreenRepository> secureScreenRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  // Only assigns fields; no provider is called or checked here, so a null one fails later in get.
  public SignInViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SignInWithCredentialsUseCase> signInWithCredentialsUseCaseProvider,
      Provider<IConfigurationStatusModel> configurationStatusModelProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<IBiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.signInWithCredentialsUseCaseProvider = signInWithCredentialsUseCaseProvider;
    this.configurationStatusModelProvider = configurationStatusModelProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.biometricsFlowHandlerProvider = biometricsFlowHandlerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.secureScreenRepositoryProvider = secureScreenRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    // Arguments are evaluated left to right, so the saved-state handle is fetched first and the
    // navigation repository last. A provider that throws aborts construction, and earlier
    // providers may already have produced their values. Each call returns a new SignInViewModel.
    return newInstance(savedStateHandleProvider.get(), signInWithCredentialsUseCaseProvider.get(), configurationStatusModelProvider.get(), applicationStatusModelProvider.get(), biometricsFlowHandlerProvider.get(), analyticsServiceProvider.get(), sessionRepositoryProvider.get(), toolbarRepositoryProvider.get(), secureScreenRepositoryProvider.get(), navigationRepositoryProvider.get());
  }

  // Takes already resolved dependencies and calls the constructor with them in the same order.
  public static SignInViewModel newInstance(SavedStateHandle savedStateHandle,
      SignInWithCredentialsUseCase signInWithCredentialsUseCase,
      IConfigurationStatusModel configurationStatusModel,
      IApplicationStatusModel applicationStatusModel,
      IBiometricsFlowHandler biometricsFlowHandler, AnalyticsService analyticsService,
      SessionRepository sessionRepository, IToolbarRepository toolbarRepository,
      ISecureScreenRepository secureScreenRepository,
      INavigationRepository navigationRepository) {
    return new SignInViewModel(savedStateHandle, signInWithCredentialsUseCase, configurationStatusModel, applicationStatusModel, biometricsFlowHandler, analyticsService, sessionRepository, toolbarRepository, secureScreenRepository, navigationRepository);
  }

  // Static factory mirroring the constructor's ten provider parameters.
  public static SignInViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<SignInWithCredentialsUseCase> signInWithCredentialsUseCaseProvider, Provider<IConfigurationStatusModel> configurationStatusModelProvider, Provider<IApplicationStatusModel> applicationStatusModelProvider, Provider<IBiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<ISecureScreenRepository> secureScreenRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider) {
    return new SignInViewModel_Factory(savedStateHandleProvider, signInWithCredentialsUseCaseProvider, configurationStatusModelProvider, applicationStatusModelProvider, biometricsFlowHandlerProvider, analyticsServiceProvider, sessionRepositoryProvider, toolbarRepositoryProvider, secureScreenRepositoryProvider, navigationRepositoryProvider);
  }
}
