/*
 * Produces CalendarItemViewModel instances from providers of the navigation repository, the
 * calendar repository and the analytics service. get() resolves the three providers in that order
 * and passes the results to newInstance, which invokes the constructor. create() and the
 * constructor are two equal ways to build the factory, and no view model is cached by it.
 */
package com.garbelio.calendar.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.calendar.repository.CalendarRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CalendarItemViewModel_Factory implements Factory<CalendarItemViewModel> {
  // The three providers are stored separately and each is called once per get(), so a view model
  // gets whatever instance each provider returns at that moment.
  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Parameter order here (navigation, calendar, analytics) is the order the fields are assigned
  // and later resolved.
  public CalendarItemViewModel_Factory(
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public CalendarItemViewModel get() {
    // If any provider throws, later providers are skipped and no view model is created.
    return newInstance(navigationRepositoryProvider.get(), calendarRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  // Constructs the view model from resolved dependencies in constructor order. This is the path
  // used by get() and by callers that bypass providers.
  public static CalendarItemViewModel newInstance(INavigationRepository navigationRepository,
      CalendarRepository calendarRepository, AnalyticsService analyticsService) {
    return new CalendarItemViewModel(navigationRepository, calendarRepository, analyticsService);
  }

  // Static counterpart of the constructor, taking the same three providers in the same order.
  public static CalendarItemViewModel_Factory create(Provider<INavigationRepository> navigationRepositoryProvider, Provider<CalendarRepository> calendarRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new CalendarItemViewModel_Factory(navigationRepositoryProvider, calendarRepositoryProvider, analyticsServiceProvider);
  }
}
