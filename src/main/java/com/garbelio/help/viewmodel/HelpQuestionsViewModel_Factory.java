/*
 * Dagger factory for HelpQuestionsViewModel, built from a saved state handle, toolbar, help and
 * navigation repositories, an analytics service and an error state reporter. The constructor or
 * create stores six raw Providers. get resolves them in that order, casts each result and passes
 * them to newInstance, so every call produces a new view model.
 */
package com.garbelio.help.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.error.IErrorStateReporter;
import com.garbelio.domain.repository.help.IHelpRepository;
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
public final class HelpQuestionsViewModel_Factory implements Factory<HelpQuestionsViewModel> {
  /**
   * The SavedStateHandle is fetched anew on each get; the factory keeps only the provider.
   */
  private Provider savedStateHandleProvider;

  private Provider toolbarRepositoryProvider;

  private Provider helpRepositoryProvider;

  private Provider navigationRepositoryProvider;

  private Provider analyticsServiceProvider;

  /**
   * Supplies the error state reporter, the last argument in every positional list in this class.
   */
  private Provider errorStateReporterProvider;

  @Override
  public HelpQuestionsViewModel get() {
    // Each cast must match what its provider returns, or get throws ClassCastException. Providers
    // earlier in the list have already been queried by the time a later one fails.
    return newInstance(((SavedStateHandle) savedStateHandleProvider.get()), ((IToolbarRepository) toolbarRepositoryProvider.get()), ((IHelpRepository) helpRepositoryProvider.get()), ((INavigationRepository) navigationRepositoryProvider.get()), ((AnalyticsService) analyticsServiceProvider.get()), ((IErrorStateReporter) errorStateReporterProvider.get()));
  }

  /**
   * Strongly typed alternative to get for callers that already hold all six dependencies; the
   * order matches the view model constructor.
   */
  public static HelpQuestionsViewModel newInstance(SavedStateHandle savedStateHandle,
      IToolbarRepository toolbarRepository, IHelpRepository helpRepository,
      INavigationRepository navigationRepository, AnalyticsService analyticsService,
      IErrorStateReporter errorStateReporter) {
    return new HelpQuestionsViewModel(savedStateHandle, toolbarRepository, helpRepository, navigationRepository, analyticsService, errorStateReporter);
  }

  /**
   * Because the parameters are raw Providers, passing them in the wrong order still compiles and
   * only fails when get casts the results.
   */
  public HelpQuestionsViewModel_Factory(Provider savedStateHandleProvider, Provider toolbarRepositoryProvider, Provider helpRepositoryProvider, Provider navigationRepositoryProvider, Provider analyticsServiceProvider, Provider errorStateReporterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.helpRepositoryProvider = helpRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.errorStateReporterProvider = errorStateReporterProvider;
  }

  /**
   * Forwards the six providers unchanged and in order to the public constructor.
   */
  public static HelpQuestionsViewModel_Factory create(Provider savedStateHandleProvider, Provider toolbarRepositoryProvider, Provider helpRepositoryProvider, Provider navigationRepositoryProvider, Provider analyticsServiceProvider, Provider errorStateReporterProvider) {
    return new HelpQuestionsViewModel_Factory(savedStateHandleProvider, toolbarRepositoryProvider, helpRepositoryProvider, navigationRepositoryProvider, analyticsServiceProvider, errorStateReporterProvider);
  }
}
