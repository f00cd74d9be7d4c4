/*
 * Supplies the biometric authenticator to the dependency graph: the component passes in eight
 * providers, get() resolves each one and hands the results to the module's provideBiometricsAuth,
 * and the static method wraps that call in Dagger's null check. Nothing is cached here, so each
 * get() calls every provider again and asks the module for a new result.
 */
package com.garbelio.injection.module;

import android.content.Context;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.IBiometricsAuthenticator;
import com.garbelio.domain.model.application.IDeviceStatusModel;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.utils.ICryptoUtils;
import com.garbelio.login.usecase.SignInWithTokenUseCase;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata records no scope for this binding, and the qualifier metadata marks the
 * Context argument as the Hilt application context rather than an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideBiometricsAuthFactory implements Factory<IBiometricsAuthenticator> {
  /**
   * Each field holds a provider rather than a value, so no dependency is built until get() runs.
   */
  private Provider<Context> contextProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<SignInWithTokenUseCase> signInWithTokenUseCaseProvider;

  private Provider<IDeviceStatusModel> deviceStatusModelProvider;

  private Provider<ICryptoUtils> cryptoUtilsProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConfigurationStatusModel> configurationStatusModelProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  public AppModule_ProvideBiometricsAuthFactory(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignInWithTokenUseCase> signInWithTokenUseCaseProvider,
      Provider<IDeviceStatusModel> deviceStatusModelProvider,
      Provider<ICryptoUtils> cryptoUtilsProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConfigurationStatusModel> configurationStatusModelProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    // The constructor only stores the providers and calls none of them, so creating the factory
    // never builds its dependencies.
    this.contextProvider = contextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.signInWithTokenUseCaseProvider = signInWithTokenUseCaseProvider;
    this.deviceStatusModelProvider = deviceStatusModelProvider;
    this.cryptoUtilsProvider = cryptoUtilsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.configurationStatusModelProvider = configurationStatusModelProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public IBiometricsAuthenticator get() {
    // Arguments are evaluated left to right, so the providers run in this order: context, session
    // repository, sign-in use case, device status, crypto utils, analytics, configuration status,
    // then navigation repository.
    return provideBiometricsAuth(contextProvider.get(), sessionRepositoryProvider.get(), signInWithTokenUseCaseProvider.get(), deviceStatusModelProvider.get(), cryptoUtilsProvider.get(), analyticsServiceProvider.get(), configurationStatusModelProvider.get(), navigationRepositoryProvider.get());
  }

  /**
   * Being static, this method lets a caller that already holds the eight dependencies take the
   * same null-checked path without going through any Provider.
   */
  public static IBiometricsAuthenticator provideBiometricsAuth(Context context,
      SessionRepository sessionRepository, SignInWithTokenUseCase signInWithTokenUseCase,
      IDeviceStatusModel deviceStatusModel, ICryptoUtils cryptoUtils,
      AnalyticsService analyticsService, IConfigurationStatusModel configurationStatusModel,
      INavigationRepository navigationRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands null to a dependent.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBiometricsAuth(context, sessionRepository, signInWithTokenUseCase, deviceStatusModel, cryptoUtils, analyticsService, configurationStatusModel, navigationRepository));
  }
}
