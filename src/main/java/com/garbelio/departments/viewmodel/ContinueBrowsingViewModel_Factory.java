/*
 * Builds ContinueBrowsingViewModel instances from three providers: the continue-browsing
 * repository, the navigation repository and the analytics service. create stores them, and each
 * get call resolves all three and passes them to newInstance, which calls the constructor.
 */
package com.garbelio.departments.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository;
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
    "rawtypes"
})
public final class ContinueBrowsingViewModel_Factory implements Factory<ContinueBrowsingViewModel> {
  // First constructor argument; the two fields below follow in parameter order.
  private Provider<IContinueBrowsingRepository> repositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  // Each call asks every provider again and returns a new view model. Providers run left to right,
  // so one that throws stops the remaining ones.
  @Override
  public ContinueBrowsingViewModel get() {
    return newInstance(repositoryProvider.get(), navigationRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  // Parameter order must match ContinueBrowsingViewModel's constructor, because values are passed
  // by position.
  public static ContinueBrowsingViewModel newInstance(IContinueBrowsingRepository repository,
      INavigationRepository navigationRepository, AnalyticsService analyticsService) {
    return new ContinueBrowsingViewModel(repository, navigationRepository, analyticsService);
  }

  // Stores the providers only, so nothing is resolved until get runs.
  public ContinueBrowsingViewModel_Factory(Provider<IContinueBrowsingRepository> repositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  // Static method with the same effect as the constructor.
  public static ContinueBrowsingViewModel_Factory create(Provider<IContinueBrowsingRepository> repositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new ContinueBrowsingViewModel_Factory(repositoryProvider, navigationRepositoryProvider, analyticsServiceProvider);
  }
}
