/*
 * Builds HelpSectionViewModel objects for Dagger's Factory contract from five injected Providers.
 * create, or the public constructor, stores the Providers without reading them. Each later get()
 * pulls one value from every Provider and passes them, in constructor order, to the static
 * newInstance, which calls the ViewModel constructor. The five Provider fields are the only state:
 * they are set once at construction and read on every get().
 */
package com.garbelio.help.viewmodel;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HelpSectionViewModel_Factory implements Factory<HelpSectionViewModel> {
  // One Provider per HelpSectionViewModel constructor argument. None is reassigned after the
  // constructor, and each is read again on every get().
  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<IHelpRepository> helpRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IErrorStateReporter> errorStateReporterProvider;

  @Override
  public HelpSectionViewModel get() {
    // The Providers are read left to right, which is Java's argument evaluation order and matches
    // the constructor's parameter order. A null Provider field throws NullPointerException here
    // before any ViewModel exists. Every call builds a new ViewModel, because newInstance always
    // uses new.
    return newInstance(toolbarRepositoryProvider.get(), helpRepositoryProvider.get(), navigationRepositoryProvider.get(), analyticsServiceProvider.get(), errorStateReporterProvider.get());
  }

  // Static so that a caller that already holds the five dependencies can build the ViewModel
  // without Providers. The arguments reach the constructor unchanged and in the same positions.
  public static HelpSectionViewModel newInstance(IToolbarRepository toolbarRepository,
      IHelpRepository helpRepository, INavigationRepository navigationRepository,
      AnalyticsService analyticsService, IErrorStateReporter errorReporter) {
    return new HelpSectionViewModel(toolbarRepository, helpRepository, navigationRepository, analyticsService, errorReporter);
  }

  public HelpSectionViewModel_Factory(Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<IHelpRepository> helpRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IErrorStateReporter> errorStateReporterProvider) {
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.helpRepositoryProvider = helpRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.errorStateReporterProvider = errorStateReporterProvider;
  }

  // Does the same as the public constructor. No Provider is read until get() runs, so the
  // dependencies are resolved afresh for each ViewModel.
  public static HelpSectionViewModel_Factory create(Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<IHelpRepository> helpRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IErrorStateReporter> errorStateReporterProvider) {
    return new HelpSectionViewModel_Factory(toolbarRepositoryProvider, helpRepositoryProvider, navigationRepositoryProvider, analyticsServiceProvider, errorStateReporterProvider);
  }
}
