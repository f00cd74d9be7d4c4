/*
 * Builds CompleteRegistrationUseCase objects from a configuration repository, a session repository
 * and an analytics service. get() pulls one value from each provider and passes them to
 * newInstance, which calls the use case constructor directly. create() wraps three providers in a
 * new factory. No instance is cached here, so each get() constructs a new use case.
 */
package com.garbelio.login.usecase;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompleteRegistrationUseCase_Factory implements Factory<CompleteRegistrationUseCase> {
  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CompleteRegistrationUseCase_Factory(
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public CompleteRegistrationUseCase get() {
    // Providers are read in constructor-argument order: configuration, then session, then
    // analytics.
    return newInstance(configurationRepositoryProvider.get(), sessionRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static CompleteRegistrationUseCase newInstance(
      IConfigurationRepository configurationRepository, SessionRepository sessionRepository,
      AnalyticsService analyticsService) {
    // The arguments go to the constructor in that same order. Changing the constructor's
    // parameters needs a matching change here, in get() and in create().
    return new CompleteRegistrationUseCase(configurationRepository, sessionRepository, analyticsService);
  }

  public static CompleteRegistrationUseCase_Factory create(Provider<IConfigurationRepository> configurationRepositoryProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new CompleteRegistrationUseCase_Factory(configurationRepositoryProvider, sessionRepositoryProvider, analyticsServiceProvider);
  }
}
