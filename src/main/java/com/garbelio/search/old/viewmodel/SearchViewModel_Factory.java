/*
 * Builds SearchViewModel instances from six dependency providers. The constructor and create only
 * store the providers. Each get() call pulls one value from every provider and passes them to
 * newInstance, which calls the SearchViewModel constructor. newInstance can also be called
 * directly with ready-made dependencies, bypassing the providers. Only the stored providers
 * persist between calls, so whether two view models share a dependency depends on how each
 * provider resolves it.
 */
package com.garbelio.search.old.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.search.old.ISuggestionsRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Providers are stored instead of resolved values, so nothing is looked up until a view model is
   * actually requested.
   */
  private final Provider<ISuggestionsRepository> suggestionsRepositoryProvider;

  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<IConstructorSdk> constructorSdkProvider;

  private final Provider<FirebaseRemoteConfigurationDataSource> remoteConfigDataSourceProvider;

  /**
   * Assigns the six providers without calling any of them.
   */
  public SearchViewModel_Factory(
      Provider<ISuggestionsRepository> suggestionsRepositoryProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConstructorSdk> constructorSdkProvider,
      Provider<FirebaseRemoteConfigurationDataSource> remoteConfigDataSourceProvider) {
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.constructorSdkProvider = constructorSdkProvider;
    this.remoteConfigDataSourceProvider = remoteConfigDataSourceProvider;
  }

  @Override
  public SearchViewModel get() {
    // Arguments are evaluated left to right, so the suggestions repository is resolved first and
    // the remote configuration source last. If any provider throws, the exception propagates and
    // no view model is built.
    return newInstance(suggestionsRepositoryProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), analyticsServiceProvider.get(), constructorSdkProvider.get(), remoteConfigDataSourceProvider.get());
  }

  /**
   * The parameter order mirrors the SearchViewModel constructor. Adding or removing a dependency
   * means changing this method, get(), the fields and create together.
   */
  public static SearchViewModel newInstance(ISuggestionsRepository suggestionsRepository,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      AnalyticsService analyticsService, IConstructorSdk constructorSdk,
      FirebaseRemoteConfigurationDataSource remoteConfigDataSource) {
    return new SearchViewModel(suggestionsRepository, toolbarRepository, navigationRepository, analyticsService, constructorSdk, remoteConfigDataSource);
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static SearchViewModel_Factory create(Provider<ISuggestionsRepository> suggestionsRepositoryProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConstructorSdk> constructorSdkProvider, Provider<FirebaseRemoteConfigurationDataSource> remoteConfigDataSourceProvider) {
    return new SearchViewModel_Factory(suggestionsRepositoryProvider, toolbarRepositoryProvider, navigationRepositoryProvider, analyticsServiceProvider, constructorSdkProvider, remoteConfigDataSourceProvider);
  }
}
