/*
 * Builds SearchSuggestionsViewModel instances for Dagger from eight providers, one for each
 * constructor dependency. The constructor or create stores the providers. Each get call then asks
 * every provider for a value and passes the values in a fixed order to newInstance, which calls
 * the view model constructor. Nothing is cached here, so every get returns a new view model.
 * Whether the dependencies themselves are shared depends on how each provider is scoped.
 */
package com.garbelio.search.suggestion.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.saved.ISaveForLaterRepository;
import com.garbelio.domain.repository.search.recommendations.ISearchRecommendationsRepository;
import com.garbelio.domain.repository.search.suggestions.ISearchSuggestionsRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata and QualifierMetadata record that this binding has no scope annotation
 * and that none of its constructor parameters carries a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchSuggestionsViewModel_Factory implements Factory<SearchSuggestionsViewModel> {
  /**
   * Each provider field matches one view model constructor parameter. The fields are assigned only
   * in the constructor and are read on every get call.
   */
  private Provider<ISearchSuggestionsRepository> suggestionsRepositoryProvider;

  private Provider<ISearchRecommendationsRepository> recommendationsRepositoryProvider;

  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConstructorSdk> constructorSdkProvider;

  private Provider<ISaveForLaterRepository> saveForLaterRepositoryProvider;

  private Provider<FirebaseRemoteConfigurationDataSource> remoteConfigDataSourceProvider;

  @Override
  public SearchSuggestionsViewModel get() {
    // The providers are called left to right in argument order. A provider that throws therefore
    // stops construction before the later providers are asked. The order must match the parameter
    // list of newInstance, or values would be passed to the wrong parameter type.
    return newInstance(suggestionsRepositoryProvider.get(), recommendationsRepositoryProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), analyticsServiceProvider.get(), constructorSdkProvider.get(), saveForLaterRepositoryProvider.get(), remoteConfigDataSourceProvider.get());
  }

  /**
   * Static, so the view model can be built from dependencies that are already resolved, without
   * wrapping them in providers. It adds nothing beyond calling the constructor with the same
   * arguments in the same order.
   */
  public static SearchSuggestionsViewModel newInstance(
      ISearchSuggestionsRepository suggestionsRepository,
      ISearchRecommendationsRepository recommendationsRepository,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      AnalyticsService analyticsService, IConstructorSdk constructorSdk,
      ISaveForLaterRepository saveForLaterRepository,
      FirebaseRemoteConfigurationDataSource remoteConfigDataSource) {
    return new SearchSuggestionsViewModel(suggestionsRepository, recommendationsRepository, toolbarRepository, navigationRepository, analyticsService, constructorSdk, saveForLaterRepository, remoteConfigDataSource);
  }

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public SearchSuggestionsViewModel_Factory(Provider<ISearchSuggestionsRepository> suggestionsRepositoryProvider, Provider<ISearchRecommendationsRepository> recommendationsRepositoryProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConstructorSdk> constructorSdkProvider, Provider<ISaveForLaterRepository> saveForLaterRepositoryProvider, Provider<FirebaseRemoteConfigurationDataSource> remoteConfigDataSourceProvider) {
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.constructorSdkProvider = constructorSdkProvider;
    this.saveForLaterRepositoryProvider = saveForLaterRepositoryProvider;
    this.remoteConfigDataSourceProvider = remoteConfigDataSourceProvider;
  }

  /**
   * Returns a new factory on each call, with no shared instance, because each factory holds its
   * own set of providers.
   */
  public static SearchSuggestionsViewModel_Factory create(Provider<ISearchSuggestionsRepository> suggestionsRepositoryProvider, Provider<ISearchRecommendationsRepository> recommendationsRepositoryProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConstructorSdk> constructorSdkProvider, Provider<ISaveForLaterRepository> saveForLaterRepositoryProvider, Provider<FirebaseRemoteConfigurationDataSource> remoteConfigDataSourceProvider) {
    return new SearchSuggestionsViewModel_Factory(suggestionsRepositoryProvider, recommendationsRepositoryProvider, toolbarRepositoryProvider, navigationRepositoryProvider, analyticsServiceProvider, constructorSdkProvider, saveForLaterRepositoryProvider, remoteConfigDataSourceProvider);
  }
}
