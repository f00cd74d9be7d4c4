/*
 * Builds NewCategoryViewModel instances from six providers: a SavedStateHandle, the Amplience
 * home, toolbar, navigation and continue-browsing repositories, and the analytics service. The
 * dependency graph calls create once to hand over the providers, then calls get whenever it needs
 * a view model. get pulls one value from each provider and passes them to newInstance, which calls
 * the view model's constructor. Callers that already hold the dependencies can call newInstance
 * directly and skip the providers.
 */
package com.garbelio.departments.amplience;

import androidx.lifecycle.SavedStateHandle;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository;
import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewCategoryViewModel_Factory implements Factory<NewCategoryViewModel> {
  // Supplies the saved state handle, the first constructor argument; the five fields below follow
  // the constructor's parameter order.
  private Provider<SavedStateHandle> handleProvider;

  private Provider<IAmplienceHomeRepository> repositoryProvider;

  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<IContinueBrowsingRepository> continueBrowsingRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  // Each call builds a fresh view model and calls get six times, once per provider. Java evaluates
  // the arguments left to right, so if one provider throws, the later ones are never called and no
  // view model is made.
  @Override
  public NewCategoryViewModel get() {
    return newInstance(handleProvider.get(), repositoryProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), continueBrowsingRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  // The parameter order must match NewCategoryViewModel's constructor exactly, because get and any
  // direct caller pass arguments by position.
  public static NewCategoryViewModel newInstance(SavedStateHandle handle,
      IAmplienceHomeRepository repository, IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository,
      IContinueBrowsingRepository continueBrowsingRepository, AnalyticsService analyticsService) {
    return new NewCategoryViewModel(handle, repository, toolbarRepository, navigationRepository, continueBrowsingRepository, analyticsService);
  }

  // Only stores the providers and does not call them, so no dependency is resolved until get runs.
  public NewCategoryViewModel_Factory(Provider<SavedStateHandle> handleProvider, Provider<IAmplienceHomeRepository> repositoryProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IContinueBrowsingRepository> continueBrowsingRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.handleProvider = handleProvider;
    this.repositoryProvider = repositoryProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.continueBrowsingRepositoryProvider = continueBrowsingRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  // Static entry point that gives the same result as calling the constructor with these providers.
  public static NewCategoryViewModel_Factory create(Provider<SavedStateHandle> handleProvider, Provider<IAmplienceHomeRepository> repositoryProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IContinueBrowsingRepository> continueBrowsingRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new NewCategoryViewModel_Factory(handleProvider, repositoryProvider, toolbarRepositoryProvider, navigationRepositoryProvider, continueBrowsingRepositoryProvider, analyticsServiceProvider);
  }
}
