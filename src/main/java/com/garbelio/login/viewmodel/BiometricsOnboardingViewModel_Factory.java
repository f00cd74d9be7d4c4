/*
 * Builds BiometricsOnboardingViewModel objects from eight dependencies: the device status and
 * application status models; a biometrics flow handler; the toolbar, secure screen, navigation and
 * session repositories; and an analytics service. get() reads each provider once per call and
 * passes the values, in that order, to newInstance, which calls the constructor. create() wraps
 * all eight providers in a new factory. Because only providers are stored, every get() builds a
 * new view model from whatever the providers currently supply.
 */
package com.garbelio.login.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.IBiometricsFlowHandler;
import com.garbelio.domain.model.application.IDeviceStatusModel;
import com.garbelio.domain.repository.ISecureScreenRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricsOnboardingViewModel_Factory implements Factory<BiometricsOnboardingViewModel> {
  /**
   * Providers are kept instead of instances, so dependencies resolve when get() runs rather than
   * when the factory is built.
   */
  private final Provider<IDeviceStatusModel> deviceStatusModelProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<IBiometricsFlowHandler> biometricsFlowHandlerProvider;

  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<ISecureScreenRepository> secureScreenRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * All eight parameter types differ, so passing providers in the wrong order fails to compile
   * instead of silently swapping dependencies.
   */
  public BiometricsOnboardingViewModel_Factory(
      Provider<IDeviceStatusModel> deviceStatusModelProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<IBiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.deviceStatusModelProvider = deviceStatusModelProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.biometricsFlowHandlerProvider = biometricsFlowHandlerProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.secureScreenRepositoryProvider = secureScreenRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public BiometricsOnboardingViewModel get() {
    // Evaluated left to right. An exception from one provider stops the rest from being asked, and
    // no view model is created.
    return newInstance(deviceStatusModelProvider.get(), applicationStatusModelProvider.get(), biometricsFlowHandlerProvider.get(), toolbarRepositoryProvider.get(), secureScreenRepositoryProvider.get(), navigationRepositoryProvider.get(), sessionRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static BiometricsOnboardingViewModel newInstance(IDeviceStatusModel deviceStatusModel,
      IApplicationStatusModel applicationStatusModel,
      IBiometricsFlowHandler biometricsFlowHandler, IToolbarRepository toolbarRepository,
      ISecureScreenRepository secureScreenRepository, INavigationRepository navigationRepository,
      SessionRepository sessionRepository, AnalyticsService analyticsService) {
    // The constructor arguments follow the same order. Adding a dependency to the view model needs
    // a new field plus a matching parameter or argument in the factory constructor, get(),
    // newInstance and create().
    return new BiometricsOnboardingViewModel(deviceStatusModel, applicationStatusModel, biometricsFlowHandler, toolbarRepository, secureScreenRepository, navigationRepository, sessionRepository, analyticsService);
  }

  public static BiometricsOnboardingViewModel_Factory create(Provider<IDeviceStatusModel> deviceStatusModelProvider, Provider<IApplicationStatusModel> applicationStatusModelProvider, Provider<IBiometricsFlowHandler> biometricsFlowHandlerProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<ISecureScreenRepository> secureScreenRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    // Gives the same result as the public constructor, exposed as a static entry point.
    return new BiometricsOnboardingViewModel_Factory(deviceStatusModelProvider, applicationStatusModelProvider, biometricsFlowHandlerProvider, toolbarRepositoryProvider, secureScreenRepositoryProvider, navigationRepositoryProvider, sessionRepositoryProvider, analyticsServiceProvider);
  }
}
