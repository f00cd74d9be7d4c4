/*
 * Assembles a SessionInterceptor from nine dependencies: an error reporter, the basket repository,
 * the remote-configuration update use case, local configuration, the session repository, an
 * Android Context, application and device status models, and an IConstructorSdk. The factory holds
 * one provider per dependency. get() resolves them in a fixed order that matches newInstance and
 * the SessionInterceptor constructor, so all three parameter lists must stay aligned when a
 * dependency is added or removed. create builds the factory, and newInstance builds an interceptor
 * from values already in hand.
 */
package com.garbelio.domain.repository.session;

import android.content.Context;

import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.error.IErrorStateReporter;
import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.domain.model.session.DeviceStatusModel;
import com.garbelio.domain.repository.basket.BasketRepository;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.services.config.remoteConfig.UpdateRemoteConfigurationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded here as metadata only: get() below constructs a new interceptor each
 * time, so sharing one instance relies on the scoping applied around this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings("cast")
public final class SessionInterceptor_Factory implements Factory<SessionInterceptor> {
  private final Provider<IErrorStateReporter> errorReporterProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<UpdateRemoteConfigurationUseCase> configUseCaseProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Yields the Context bound under the ApplicationContext qualifier, so the interceptor receives
   * the application-wide context rather than one tied to a single screen.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<DeviceStatusModel> deviceStatusModelProvider;

  private final Provider<IConstructorSdk> constructorSdkProvider;

  public SessionInterceptor_Factory(Provider<IErrorStateReporter> errorReporterProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UpdateRemoteConfigurationUseCase> configUseCaseProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Context> contextProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<DeviceStatusModel> deviceStatusModelProvider,
      Provider<IConstructorSdk> constructorSdkProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.deviceStatusModelProvider = deviceStatusModelProvider;
    this.constructorSdkProvider = constructorSdkProvider;
  }

  @Override
  public SessionInterceptor get() {
    // Each of the nine providers is called once per invocation, in constructor parameter order,
    // and the resolved values are passed straight through to newInstance.
    return newInstance(errorReporterProvider.get(), basketRepositoryProvider.get(), configUseCaseProvider.get(), localConfigurationProvider.get(), sessionRepositoryProvider.get(), contextProvider.get(), applicationStatusModelProvider.get(), deviceStatusModelProvider.get(), constructorSdkProvider.get());
  }

  public static SessionInterceptor_Factory create(
      Provider<IErrorStateReporter> errorReporterProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<UpdateRemoteConfigurationUseCase> configUseCaseProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Context> contextProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<DeviceStatusModel> deviceStatusModelProvider,
      Provider<IConstructorSdk> constructorSdkProvider) {
    return new SessionInterceptor_Factory(errorReporterProvider, basketRepositoryProvider, configUseCaseProvider, localConfigurationProvider, sessionRepositoryProvider, contextProvider, applicationStatusModelProvider, deviceStatusModelProvider, constructorSdkProvider);
  }

  /**
   * Lets callers that already hold every dependency build an interceptor without providers; it
   * performs no checks and passes each argument unchanged to the constructor.
   */
  public static SessionInterceptor newInstance(IErrorStateReporter errorReporter,
      BasketRepository basketRepository, UpdateRemoteConfigurationUseCase updateRemoteConfigurationUseCase,
      ILocalConfiguration localConfiguration, SessionRepository sessionRepository, Context context,
      ApplicationStatusModel applicationStatusModel, DeviceStatusModel deviceStatusModel,
      IConstructorSdk constructorSdk) {
    return new SessionInterceptor(errorReporter, basketRepository, updateRemoteConfigurationUseCase, localConfiguration, sessionRepository, context, applicationStatusModel, deviceStatusModel, constructorSdk);
  }
}
