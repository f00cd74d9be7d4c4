/*
 * Builds BiometricsAuthenticator objects for dependency injection from one Provider per
 * constructor dependency. get() asks each provider for a value and passes the eight results, in
 * constructor order, to newInstance, which calls the constructor directly. Nothing is kept between
 * calls, so each get() returns a new authenticator.
 */
package com.garbelio.biometrics;

import android.content.Context;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.model.application.IDeviceStatusModel;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.utils.ICryptoUtils;
import com.garbelio.login.usecase.SignInWithTokenUseCase;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata is empty, so nothing here caches the result. The qualifier metadata lists Hilt's
 * ApplicationContext qualifier as one used among the injected dependencies.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class BiometricsAuthenticator_Factory implements Factory<BiometricsAuthenticator> {
  // Providers are stored rather than their values, so each dependency is resolved again on every
  // get() call instead of once at construction.
  private final Provider<Context> contextProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SignInWithTokenUseCase> signInWithTokenUseCaseProvider;

  private final Provider<IDeviceStatusModel> deviceStatusModelProvider;

  private final Provider<ICryptoUtils> cryptoUtilsProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<IConfigurationStatusModel> configurationStatusModelProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  // Arguments must arrive in field order. The constructor only stores them and calls no provider,
  // so building the factory resolves nothing.
  public BiometricsAuthenticator_Factory(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignInWithTokenUseCase> signInWithTokenUseCaseProvider,
      Provider<IDeviceStatusModel> deviceStatusModelProvider,
      Provider<ICryptoUtils> cryptoUtilsProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConfigurationStatusModel> configurationStatusModelProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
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
  public BiometricsAuthenticator get() {
    // Java evaluates these provider calls left to right, so Context is fetched first and the
    // navigation repository last. If one provider throws, the later ones are not asked and no
    // authenticator is built.
    return newInstance(contextProvider.get(), sessionRepositoryProvider.get(), signInWithTokenUseCaseProvider.get(), deviceStatusModelProvider.get(), cryptoUtilsProvider.get(), analyticsServiceProvider.get(), configurationStatusModelProvider.get(), navigationRepositoryProvider.get());
  }

  // Forwards already resolved values unchanged, in the same order, to the BiometricsAuthenticator
  // constructor, with no null check here.
  public static BiometricsAuthenticator newInstance(Context context,
      SessionRepository sessionRepository, SignInWithTokenUseCase signInWithTokenUseCase,
      IDeviceStatusModel deviceStatusModel, ICryptoUtils cryptoUtils,
      AnalyticsService analyticsService, IConfigurationStatusModel configurationStatusModel,
      INavigationRepository navigationRepository) {
    return new BiometricsAuthenticator(context, sessionRepository, signInWithTokenUseCase, deviceStatusModel, cryptoUtils, analyticsService, configurationStatusModel, navigationRepository);
  }
}
