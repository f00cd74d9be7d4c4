/*
 * Builds RegistrationViewModel objects from a navigation repository, a configuration status model
 * and an analytics service. get() resolves the three providers in that order and forwards the
 * values to newInstance, which calls the constructor. create() wraps the providers in a new
 * factory. The factory holds no view model, so each get() makes a new one.
 */
package com.garbelio.login.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<IConfigurationStatusModel> configurationStatusModelProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public RegistrationViewModel_Factory(
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IConfigurationStatusModel> configurationStatusModelProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.configurationStatusModelProvider = configurationStatusModelProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Because arguments are evaluated left to right, a throwing provider stops the later ones and
    // no view model is built.
    return newInstance(navigationRepositoryProvider.get(), configurationStatusModelProvider.get(), analyticsServiceProvider.get());
  }

  public static RegistrationViewModel newInstance(INavigationRepository navigationRepository,
      IConfigurationStatusModel configurationStatusModel, AnalyticsService analyticsService) {
    // The arguments must stay in the constructor's order: navigation, configuration status,
    // analytics.
    return new RegistrationViewModel(navigationRepository, configurationStatusModel, analyticsService);
  }

  public static RegistrationViewModel_Factory create(Provider<INavigationRepository> navigationRepositoryProvider, Provider<IConfigurationStatusModel> configurationStatusModelProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new RegistrationViewModel_Factory(navigationRepositoryProvider, configurationStatusModelProvider, analyticsServiceProvider);
  }
}
