/*
 * Builds RecentlyViewedViewModel instances for Dagger from four providers: the recently-viewed use
 * case, the navigation repository, the ConstructorSdk and the analytics service. get() resolves
 * each provider and passes the results to newInstance, which forwards them by position to the view
 * model constructor.
 */
package com.garbelio.recentlyviewed.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.constructor.ConstructorSdk;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.recentlyviewed.usecase.GetRecentlyViewedUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecentlyViewedViewModel_Factory implements Factory<RecentlyViewedViewModel> {
    /**
     * The fields are listed alphabetically. The constructor, create, get() and newInstance all use
     * a different order: use case, navigation, SDK, analytics. That shared order is the one that
     * must keep matching the view model constructor.
     */
    private Provider<AnalyticsService> analyticsServiceProvider;
    private Provider<INavigationRepository> navigationRepositoryProvider;
    private Provider<ConstructorSdk> sdkProvider;
    private Provider<GetRecentlyViewedUseCase> useCaseProvider;

    @Override
    public RecentlyViewedViewModel get() {
        // Java evaluates arguments left to right, so the four providers are queried in constructor
        // order, once per view model. A null provider fails here rather than when the factory was
        // built.
        return newInstance(this.useCaseProvider.get(), this.navigationRepositoryProvider.get(), this.sdkProvider.get(), this.analyticsServiceProvider.get());
    }

    public static RecentlyViewedViewModel newInstance(GetRecentlyViewedUseCase useCase, INavigationRepository navigationRepository, ConstructorSdk sdk, AnalyticsService analyticsService) {
        return new RecentlyViewedViewModel(useCase, navigationRepository, sdk, analyticsService);
    }

  public RecentlyViewedViewModel_Factory(Provider<GetRecentlyViewedUseCase> useCaseProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<ConstructorSdk> sdkProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.useCaseProvider = useCaseProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.sdkProvider = sdkProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static RecentlyViewedViewModel_Factory create(Provider<GetRecentlyViewedUseCase> useCaseProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<ConstructorSdk> sdkProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new RecentlyViewedViewModel_Factory(useCaseProvider, navigationRepositoryProvider, sdkProvider, analyticsServiceProvider);
  }
}
