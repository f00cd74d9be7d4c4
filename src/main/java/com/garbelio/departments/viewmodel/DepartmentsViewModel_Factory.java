/*
 * Builds DepartmentsViewModel instances from six providers: GetDepartmentsUseCase, an error-state
 * reporter, a toolbar repository, the navigation repository, the analytics service and an
 * IConstructorSdk. create stores the providers once, and each get call resolves them and passes
 * them to newInstance, which invokes the constructor. The use case passed in is itself built by
 * its own factory.
 */
package com.garbelio.departments.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.departments.usecase.GetDepartmentsUseCase;
import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.error.IErrorStateReporter;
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
public final class DepartmentsViewModel_Factory implements Factory<DepartmentsViewModel> {
  // Provides the use case, the first constructor argument; the other fields follow the
  // constructor's order.
  private Provider<GetDepartmentsUseCase> useCaseProvider;

  private Provider<IErrorStateReporter> reporterProvider;

  // Despite its name, this field supplies the toolbar repository, the third constructor argument.
  private Provider<IToolbarRepository> repositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConstructorSdk> sdkProvider;

  // Creates a new view model each time by calling every provider in argument order. A throwing
  // provider prevents the later ones from running.
  @Override
  public DepartmentsViewModel get() {
    return newInstance(useCaseProvider.get(), reporterProvider.get(), repositoryProvider.get(), navigationRepositoryProvider.get(), analyticsServiceProvider.get(), sdkProvider.get());
  }

  // Arguments are passed by position, so this order has to match DepartmentsViewModel's
  // constructor.
  public static DepartmentsViewModel newInstance(GetDepartmentsUseCase useCase,
      IErrorStateReporter reporter, IToolbarRepository repository,
      INavigationRepository navigationRepository, AnalyticsService analyticsService,
      IConstructorSdk sdk) {
    return new DepartmentsViewModel(useCase, reporter, repository, navigationRepository, analyticsService, sdk);
  }

  // Records the providers without calling them; resolution waits until get.
  public DepartmentsViewModel_Factory(Provider<GetDepartmentsUseCase> useCaseProvider, Provider<IErrorStateReporter> reporterProvider, Provider<IToolbarRepository> repositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConstructorSdk> sdkProvider) {
    this.useCaseProvider = useCaseProvider;
    this.reporterProvider = reporterProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sdkProvider = sdkProvider;
  }

  // Static equivalent of the constructor.
  public static DepartmentsViewModel_Factory create(Provider<GetDepartmentsUseCase> useCaseProvider, Provider<IErrorStateReporter> reporterProvider, Provider<IToolbarRepository> repositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConstructorSdk> sdkProvider) {
    return new DepartmentsViewModel_Factory(useCaseProvider, reporterProvider, repositoryProvider, navigationRepositoryProvider, analyticsServiceProvider, sdkProvider);
  }
}
