/*
 * Builds BiometricsDeclineInfoViewModel objects from a device status model, a toolbar repository,
 * a navigation repository and an analytics service. get() resolves the four providers in that
 * order and hands the values to newInstance, which calls the view model constructor. create()
 * wraps the providers in a new factory. The factory stores no view model, so each get() makes a
 * new one. The matching HiltModules class registers this view model under its class key.
 */
package com.garbelio.login.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.model.application.IDeviceStatusModel;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricsDeclineInfoViewModel_Factory implements Factory<BiometricsDeclineInfoViewModel> {
  private final Provider<IDeviceStatusModel> deviceStatusModelProvider;

  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BiometricsDeclineInfoViewModel_Factory(
      Provider<IDeviceStatusModel> deviceStatusModelProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.deviceStatusModelProvider = deviceStatusModelProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public BiometricsDeclineInfoViewModel get() {
    // If any provider throws, the providers after it are not asked and no view model is built.
    return newInstance(deviceStatusModelProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static BiometricsDeclineInfoViewModel newInstance(IDeviceStatusModel deviceStatusModel,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      AnalyticsService analyticsService) {
    // The argument order here fixes the order in which the view model constructor must declare its
    // parameters.
    return new BiometricsDeclineInfoViewModel(deviceStatusModel, toolbarRepository, navigationRepository, analyticsService);
  }

  public static BiometricsDeclineInfoViewModel_Factory create(Provider<IDeviceStatusModel> deviceStatusModelProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new BiometricsDeclineInfoViewModel_Factory(deviceStatusModelProvider, toolbarRepositoryProvider, navigationRepositoryProvider, analyticsServiceProvider);
  }
}
