/*
 * Builds CalenderViewModel instances from seven providers: toolbar, navigation, calendar
 * repository, calendar history, analytics, GIF loader and SavedStateHandle. get() resolves every
 * provider and hands the values, in the constructor's order, to newInstance, which invokes the
 * constructor. create() offers a static route to the same factory. Nothing is cached, so each
 * get() yields a distinct view model with its own SavedStateHandle from that provider.
 */
package com.garbelio.calendar.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.calendar.repository.CalendarRepository;
import com.garbelio.calendar.util.CalendarHistory;
import com.garbelio.domain.repository.imageLoader.repository.GifLoaderRepository;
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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CalenderViewModel_Factory implements Factory<CalenderViewModel> {
  // Each field is a provider of one constructor dependency, and the seven fields mirror the
  // constructor's parameters one for one.
  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<CalendarHistory> calendarHistoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<GifLoaderRepository> gifLoaderRepositoryProvider;

  // The SavedStateHandle provider is resolved at each get() call, so the handle a view model sees
  // is the one available when it is built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Stores the providers without calling them. The argument order must stay aligned with the field
  // list and with newInstance.
  public CalenderViewModel_Factory(Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CalendarHistory> calendarHistoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GifLoaderRepository> gifLoaderRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.calendarHistoryProvider = calendarHistoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.gifLoaderRepositoryProvider = gifLoaderRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CalenderViewModel get() {
    // Providers are called left to right, toolbar first and SavedStateHandle last. A failing
    // provider stops the call before any view model exists.
    return newInstance(toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), calendarRepositoryProvider.get(), calendarHistoryProvider.get(), analyticsServiceProvider.get(), gifLoaderRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  // Constructs the view model from values already resolved. Several parameters are distinct types,
  // so a reorder here shows up at compile time.
  public static CalenderViewModel newInstance(IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository, CalendarRepository calendarRepository,
      CalendarHistory calendarHistory, AnalyticsService analyticsService,
      GifLoaderRepository gifLoaderRepository, SavedStateHandle savedStateHandle) {
    return new CalenderViewModel(toolbarRepository, navigationRepository, calendarRepository, calendarHistory, analyticsService, gifLoaderRepository, savedStateHandle);
  }

  // Static form of the constructor that takes the same seven providers in the same order.
  public static CalenderViewModel_Factory create(Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<CalendarRepository> calendarRepositoryProvider, Provider<CalendarHistory> calendarHistoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<GifLoaderRepository> gifLoaderRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CalenderViewModel_Factory(toolbarRepositoryProvider, navigationRepositoryProvider, calendarRepositoryProvider, calendarHistoryProvider, analyticsServiceProvider, gifLoaderRepositoryProvider, savedStateHandleProvider);
  }
}
