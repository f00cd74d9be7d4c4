/*
 * Builds TopPicksViewModel objects for Dagger from five providers: the products use case, an
 * error-state reporter, the navigation and toolbar repositories, and the analytics service. create
 * or the public constructor stores the providers. get then reads each one and passes the results
 * to newInstance, in the order of its parameters, and newInstance calls the view model's
 * constructor. newInstance can also be called directly with dependencies built by hand.
 */
package com.garbelio.toppicks.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.error.IErrorStateReporter;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.toppicks.usecase.GetProductsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopPicksViewModel_Factory implements Factory<TopPicksViewModel> {
  private Provider<GetProductsUseCase> gpucProvider;

  private Provider<IErrorStateReporter> reporterProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  @Override
  public TopPicksViewModel get() {
    // Each provider is read once per call, left to right. All five parameter types differ, so
    // reordering the arguments fails to compile instead of wiring the wrong dependency.
    return newInstance(gpucProvider.get(), reporterProvider.get(), navigationRepositoryProvider.get(), toolbarRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  // Holds no state, so tests or other factories can build the view model with explicit
  // dependencies.
  public static TopPicksViewModel newInstance(GetProductsUseCase gpuc,
      IErrorStateReporter reporter, INavigationRepository navigationRepository,
      IToolbarRepository toolbarRepository, AnalyticsService analyticsService) {
    return new TopPicksViewModel(gpuc, reporter, navigationRepository, toolbarRepository, analyticsService);
  }

  // Only stores the providers without reading them, so no dependency is created until get runs.
  public TopPicksViewModel_Factory(Provider<GetProductsUseCase> gpucProvider, Provider<IErrorStateReporter> reporterProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.gpucProvider = gpucProvider;
    this.reporterProvider = reporterProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static TopPicksViewModel_Factory create(Provider<GetProductsUseCase> gpucProvider, Provider<IErrorStateReporter> reporterProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new TopPicksViewModel_Factory(gpucProvider, reporterProvider, navigationRepositoryProvider, toolbarRepositoryProvider, analyticsServiceProvider);
  }
}
