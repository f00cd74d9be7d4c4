/*
 * Builds NewDepartmentsViewModel instances from six providers: the Amplience home repository, an
 * error-state reporter, the toolbar and navigation repositories, the analytics service and an
 * IConstructorSdk. create stores the providers, and each get call resolves all six and passes them
 * to newInstance. newInstance calls the constructor with the arguments in the same order, and it
 * can also be used without providers.
 */
package com.garbelio.departments.amplience;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.error.IErrorStateReporter;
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
public final class NewDepartmentsViewModel_Factory implements Factory<NewDepartmentsViewModel> {
  // Provides the first constructor argument; each field below matches the next constructor
  // parameter in turn.
  private Provider<IAmplienceHomeRepository> repositoryProvider;

  private Provider<IErrorStateReporter> reporterProvider;

  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConstructorSdk> sdkProvider;

  // Resolves every provider again on each call and returns a new view model. The arguments are
  // evaluated left to right, so a failure in one provider leaves the later providers untouched.
  @Override
  public NewDepartmentsViewModel get() {
    return newInstance(repositoryProvider.get(), reporterProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), analyticsServiceProvider.get(), sdkProvider.get());
  }

  // Argument positions must line up with NewDepartmentsViewModel's constructor, since nothing here
  // maps them by name.
  public static NewDepartmentsViewModel newInstance(IAmplienceHomeRepository repository,
      IErrorStateReporter reporter, IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository, AnalyticsService analyticsService,
      IConstructorSdk sdk) {
    return new NewDepartmentsViewModel(repository, reporter, toolbarRepository, navigationRepository, analyticsService, sdk);
  }

  // Keeps the provider references without calling them, so building the factory costs nothing
  // until get is used.
  public NewDepartmentsViewModel_Factory(Provider<IAmplienceHomeRepository> repositoryProvider, Provider<IErrorStateReporter> reporterProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConstructorSdk> sdkProvider) {
    this.repositoryProvider = repositoryProvider;
    this.reporterProvider = reporterProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sdkProvider = sdkProvider;
  }

  // Static shortcut equal to calling the constructor with these six providers.
  public static NewDepartmentsViewModel_Factory create(Provider<IAmplienceHomeRepository> repositoryProvider, Provider<IErrorStateReporter> reporterProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConstructorSdk> sdkProvider) {
    return new NewDepartmentsViewModel_Factory(repositoryProvider, reporterProvider, toolbarRepositoryProvider, navigationRepositoryProvider, analyticsServiceProvider, sdkProvider);
  }
}
