/*
 * Dagger factory for BannersViewModel. It holds providers for the banners use case, error-state
 * reporter, navigation repository and analytics service. get() resolves all four in that order and
 * passes them to newInstance, which calls the view model constructor. That constructor order is
 * the only contract between the two methods. The GetBannersUseCase provider can itself be backed
 * by GetBannersUseCase_Factory, which chains the two factories.
 */
package com.garbelio.banners.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.banners.usecase.GetBannersUseCase;
import com.garbelio.domain.error.IErrorStateReporter;
import com.garbelio.domain.repository.navigation.INavigationRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BannersViewModel_Factory implements Factory<BannersViewModel> {
  // Supplies the banners use case. Through its own factory, each value it returns can be a fresh
  // GetBannersUseCase.
  private Provider<GetBannersUseCase> getBannersUseCaseProvider;

  private Provider<IErrorStateReporter> errorStateReporterProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  @Override
  public BannersViewModel get() {
    // Resolves the four dependencies left to right and builds a new view model on each call. If
    // any provider throws, the later providers are not queried and no view model is created.
    return newInstance(getBannersUseCaseProvider.get(), errorStateReporterProvider.get(), navigationRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  // Builds the view model from ready objects. The argument order must stay the same as the
  // BannersViewModel constructor, or values of the wrong type would fail to compile.
  public static BannersViewModel newInstance(GetBannersUseCase getBannersUseCase,
      IErrorStateReporter errorStateReporter, INavigationRepository navigationRepository,
      AnalyticsService analyticsService) {
    return new BannersViewModel(getBannersUseCase, errorStateReporter, navigationRepository, analyticsService);
  }

  // Only stores the providers. No dependency is resolved here.
  public BannersViewModel_Factory(Provider<GetBannersUseCase> getBannersUseCaseProvider, Provider<IErrorStateReporter> errorStateReporterProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.getBannersUseCaseProvider = getBannersUseCaseProvider;
    this.errorStateReporterProvider = errorStateReporterProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  // Static alternative to the public constructor that gives an identical factory.
  public static BannersViewModel_Factory create(Provider<GetBannersUseCase> getBannersUseCaseProvider, Provider<IErrorStateReporter> errorStateReporterProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new BannersViewModel_Factory(getBannersUseCaseProvider, errorStateReporterProvider, navigationRepositoryProvider, analyticsServiceProvider);
  }
}
