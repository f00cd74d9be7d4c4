/*
 * Builds NewHomeScreenViewModel objects for Dagger's Factory contract from fourteen Providers.
 * They cover toolbar and navigation, search SDK access, analytics, home content, secure-screen
 * state, offers, session, error reporting, calendar, GIF loading and remote features. create, or
 * the public constructor, only stores the Providers. Each get() reads all fourteen once and passes
 * them in order through the static newInstance to the ViewModel constructor. The Provider fields
 * are the only state and are never reassigned after construction.
 */
package com.garbelio.home.amplience.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.calendar.repository.CalendarRepository;
import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.error.IErrorStateReporter;
import com.garbelio.domain.repository.ISecureScreenRepository;
import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository;
import com.garbelio.domain.repository.imageLoader.repository.GifLoaderRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.offer.IOffersRepository;
import com.garbelio.domain.repository.offer.ISelectedOffer;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.domain.usecase.GetOffersTypeUseCase;
import com.garbelio.services.config.IFeatureRemoteDataSource;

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
public final class NewHomeScreenViewModel_Factory implements Factory<NewHomeScreenViewModel> {
  // The toolbar, navigation, analytics and error-reporting Providers use the same types that
  // HelpSectionViewModel_Factory takes, so the home screen and the help section share those
  // dependency bindings.
  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  // IConstructorSdk and IAmplienceHomeRepository are interfaces, so the graph decides which
  // implementation the ViewModel receives.
  private Provider<IConstructorSdk> constructorSdkProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IAmplienceHomeRepository> amplienceHomeRepositoryProvider;

  private Provider<ISecureScreenRepository> secureScreenRepositoryProvider;

  // Offer handling needs three separate dependencies: the concrete GetOffersTypeUseCase plus the
  // ISelectedOffer and IOffersRepository interfaces. Each has its own Provider and is resolved
  // independently on every get().
  private Provider<GetOffersTypeUseCase> getOffersTypeUseCaseProvider;

  private Provider<ISelectedOffer> selectedOfferProvider;

  private Provider<IOffersRepository> offersRepositoryProvider;

  // The same concrete SessionInterceptor type that HelpWebViewModel_Factory injects.
  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<IErrorStateReporter> errorStateReporterProvider;

  // CalendarRepository and GifLoaderRepository are concrete classes rather than interfaces, so
  // this factory depends on those exact types.
  private Provider<CalendarRepository> calendarRepositoryProvider;

  private Provider<GifLoaderRepository> gifLoaderRepositoryProvider;

  private Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider;

  @Override
  public NewHomeScreenViewModel get() {
    // The fourteen Providers are read left to right in constructor order. If one throws, for
    // example the seventh (GetOffersTypeUseCase), the first six have already been read, the
    // remaining seven are not, and no ViewModel is built. A successful call always yields a new
    // ViewModel.
    return newInstance(toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), constructorSdkProvider.get(), analyticsServiceProvider.get(), amplienceHomeRepositoryProvider.get(), secureScreenRepositoryProvider.get(), getOffersTypeUseCaseProvider.get(), selectedOfferProvider.get(), offersRepositoryProvider.get(), sessionInterceptorProvider.get(), errorStateReporterProvider.get(), calendarRepositoryProvider.get(), gifLoaderRepositoryProvider.get(), featureRemoteDataSourceProvider.get());
  }

  // Static so that a caller with ready dependencies can build the ViewModel without Providers. The
  // values go through unchanged, and their position alone decides which constructor parameter each
  // fills.
  public static NewHomeScreenViewModel newInstance(IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository, IConstructorSdk constructorSdk,
      AnalyticsService analyticsService, IAmplienceHomeRepository amplienceHomeRepository,
      ISecureScreenRepository secureScreenRepository, GetOffersTypeUseCase getOffersTypeUseCase,
      ISelectedOffer selectedOffer, IOffersRepository offersRepository,
      SessionInterceptor sessionInterceptor, IErrorStateReporter errorStateReporter,
      CalendarRepository calendarRepository, GifLoaderRepository gifLoaderRepository,
      IFeatureRemoteDataSource featureRemoteDataSource) {
    return new NewHomeScreenViewModel(toolbarRepository, navigationRepository, constructorSdk, analyticsService, amplienceHomeRepository, secureScreenRepository, getOffersTypeUseCase, selectedOffer, offersRepository, sessionInterceptor, errorStateReporter, calendarRepository, gifLoaderRepository, featureRemoteDataSource);
  }

  // Public, unlike the HelpWebViewModel factory's constructor, so the factory can be built without
  // create. No null check is made; a null Provider fails only when get() calls it.
  public NewHomeScreenViewModel_Factory(Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IConstructorSdk> constructorSdkProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IAmplienceHomeRepository> amplienceHomeRepositoryProvider, Provider<ISecureScreenRepository> secureScreenRepositoryProvider, Provider<GetOffersTypeUseCase> getOffersTypeUseCaseProvider, Provider<ISelectedOffer> selectedOfferProvider, Provider<IOffersRepository> offersRepositoryProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<IErrorStateReporter> errorStateReporterProvider, Provider<CalendarRepository> calendarRepositoryProvider, Provider<GifLoaderRepository> gifLoaderRepositoryProvider, Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.constructorSdkProvider = constructorSdkProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.amplienceHomeRepositoryProvider = amplienceHomeRepositoryProvider;
    this.secureScreenRepositoryProvider = secureScreenRepositoryProvider;
    this.getOffersTypeUseCaseProvider = getOffersTypeUseCaseProvider;
    this.selectedOfferProvider = selectedOfferProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.errorStateReporterProvider = errorStateReporterProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.gifLoaderRepositoryProvider = gifLoaderRepositoryProvider;
    this.featureRemoteDataSourceProvider = featureRemoteDataSourceProvider;
  }

  // Does the same as the constructor. Because no Provider is read here, every dependency is
  // resolved at each get() rather than once.
  public static NewHomeScreenViewModel_Factory create(Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IConstructorSdk> constructorSdkProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IAmplienceHomeRepository> amplienceHomeRepositoryProvider, Provider<ISecureScreenRepository> secureScreenRepositoryProvider, Provider<GetOffersTypeUseCase> getOffersTypeUseCaseProvider, Provider<ISelectedOffer> selectedOfferProvider, Provider<IOffersRepository> offersRepositoryProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<IErrorStateReporter> errorStateReporterProvider, Provider<CalendarRepository> calendarRepositoryProvider, Provider<GifLoaderRepository> gifLoaderRepositoryProvider, Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    return new NewHomeScreenViewModel_Factory(toolbarRepositoryProvider, navigationRepositoryProvider, constructorSdkProvider, analyticsServiceProvider, amplienceHomeRepositoryProvider, secureScreenRepositoryProvider, getOffersTypeUseCaseProvider, selectedOfferProvider, offersRepositoryProvider, sessionInterceptorProvider, errorStateReporterProvider, calendarRepositoryProvider, gifLoaderRepositoryProvider, featureRemoteDataSourceProvider);
  }
}
