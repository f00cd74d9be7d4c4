/*
 * Builds SearchFilterDetailsViewModel instances from eight dependency providers. It takes the same
 * dependency types, in the same order, as the filter category factory. The constructor and create
 * store the providers, and each get() resolves all of them once, in field order, before passing
 * the values to newInstance, which calls the view model's constructor. The two
 * ISearchResultsRepository providers are distinguished here only by position, and the qualifier
 * metadata lists javax.inject.Named for these bindings.
 */
package com.garbelio.search.search.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.error.IErrorStateReporter;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.search.search.ISearchResultsRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SearchFilterDetailsViewModel_Factory implements Factory<SearchFilterDetailsViewModel> {
  /**
   * The main results repository. It must precede the related repository in every call, because the
   * two share a type and a swap would compile silently.
   */
  private final Provider<ISearchResultsRepository> searchResultsRepositoryProvider;

  /**
   * The related results repository. It reaches the matching constructor parameter only because of
   * its second position in the argument list.
   */
  private final Provider<ISearchResultsRepository> relatedSearchResultsRepositoryProvider;

  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  /**
   * Supplies the error state reporter; it is called once for each view model built.
   */
  private final Provider<IErrorStateReporter> errorStateReporterProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<IConstructorSdk> constructorSdkProvider;

  /**
   * Supplies the saved state handle, which is the last dependency resolved and the last
   * constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers without invoking them, so building this factory resolves no dependencies.
   */
  public SearchFilterDetailsViewModel_Factory(
      Provider<ISearchResultsRepository> searchResultsRepositoryProvider,
      Provider<ISearchResultsRepository> relatedSearchResultsRepositoryProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IErrorStateReporter> errorStateReporterProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConstructorSdk> constructorSdkProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.searchResultsRepositoryProvider = searchResultsRepositoryProvider;
    this.relatedSearchResultsRepositoryProvider = relatedSearchResultsRepositoryProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.errorStateReporterProvider = errorStateReporterProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.constructorSdkProvider = constructorSdkProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SearchFilterDetailsViewModel get() {
    // Every call produces a new view model and calls all eight providers again, in declaration
    // order. If any provider fails, the exception propagates and no instance is created.
    return newInstance(searchResultsRepositoryProvider.get(), relatedSearchResultsRepositoryProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), errorStateReporterProvider.get(), analyticsServiceProvider.get(), constructorSdkProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Direct construction path with ready-made dependencies. The order must track the
   * SearchFilterDetailsViewModel constructor, and the two repository parameters must keep their
   * main-then-related order.
   */
  public static SearchFilterDetailsViewModel newInstance(
      ISearchResultsRepository searchResultsRepository,
      ISearchResultsRepository relatedSearchResultsRepository,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      IErrorStateReporter errorStateReporter, AnalyticsService analyticsService,
      IConstructorSdk constructorSdk, SavedStateHandle savedStateHandle) {
    return new SearchFilterDetailsViewModel(searchResultsRepository, relatedSearchResultsRepository, toolbarRepository, navigationRepository, errorStateReporter, analyticsService, constructorSdk, savedStateHandle);
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static SearchFilterDetailsViewModel_Factory create(Provider<ISearchResultsRepository> searchResultsRepositoryProvider, Provider<ISearchResultsRepository> relatedSearchResultsRepositoryProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IErrorStateReporter> errorStateReporterProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConstructorSdk> constructorSdkProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SearchFilterDetailsViewModel_Factory(searchResultsRepositoryProvider, relatedSearchResultsRepositoryProvider, toolbarRepositoryProvider, navigationRepositoryProvider, errorStateReporterProvider, analyticsServiceProvider, constructorSdkProvider, savedStateHandleProvider);
  }
}
