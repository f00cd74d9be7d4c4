/*
 * Builds HomeScreenViewModel instances for the injection graph. The graph passes thirteen Provider
 * objects to create or to the constructor, which only stores them. Each get call then asks every
 * provider for its value and passes those values, in the view model constructor's parameter order,
 * to newInstance. Whether a dependency is new or shared depends on how that provider is bound, not
 * on this class. Callers that already hold concrete dependencies can call newInstance directly and
 * skip the providers.
 */
package com.garbelio.home.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.repository.ISecureScreenRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.offer.IOffersRepository;
import com.garbelio.domain.repository.offer.ISelectedOffer;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.domain.usecase.GetOffersTypeUseCase;
import com.garbelio.services.config.IFeatureRemoteDataSource;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  /**
   * Each of the thirteen provider fields is assigned once in the constructor and read only in get.
   * A null provider would only fail, with a NullPointerException, when get first calls it.
   */
  private Provider<IConfigurationRepository> configurationRepositoryProvider;

  private Provider<IConfigurationStatusModel> configurationStatusModelProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<ISecureScreenRepository> secureScreenRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<GetOffersTypeUseCase> getOffersTypeUseCaseProvider;

  private Provider<ISelectedOffer> selectedOfferProvider;

  private Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider;

  private Provider<IConstructorSdk> constructorSdkProvider;

  private Provider<IOffersRepository> offersRepositoryProvider;

  @Override
  public HomeScreenViewModel get() {
    // Java evaluates arguments left to right, so configurationRepositoryProvider is resolved first
    // and offersRepositoryProvider last. Any side effects of first resolution happen in that
    // order. Nothing is cached, so two get calls produce two view models.
    return newInstance(configurationRepositoryProvider.get(), configurationStatusModelProvider.get(), sessionRepositoryProvider.get(), analyticsServiceProvider.get(), toolbarRepositoryProvider.get(), secureScreenRepositoryProvider.get(), navigationRepositoryProvider.get(), sessionInterceptorProvider.get(), getOffersTypeUseCaseProvider.get(), selectedOfferProvider.get(), featureRemoteDataSourceProvider.get(), constructorSdkProvider.get(), offersRepositoryProvider.get());
  }

  /**
   * Only forwards its arguments to the view model constructor and checks none of them for null,
   * unlike the AppModule factories, which wrap their result in checkNotNullFromProvides.
   */
  public static HomeScreenViewModel newInstance(IConfigurationRepository configurationRepository,
      IConfigurationStatusModel configurationStatusModel, SessionRepository sessionRepository,
      AnalyticsService analyticsService, IToolbarRepository toolbarRepository,
      ISecureScreenRepository secureScreenRepository,
      INavigationRepository navigationRepository, SessionInterceptor sessionInterceptor,
      GetOffersTypeUseCase getOffersTypeUseCase, ISelectedOffer selectedOffer,
      IFeatureRemoteDataSource featureRemoteDataSource, IConstructorSdk constructorSdk,
      IOffersRepository offersRepository) {
    return new HomeScreenViewModel(configurationRepository, configurationStatusModel, sessionRepository, analyticsService, toolbarRepository, secureScreenRepository, navigationRepository, sessionInterceptor, getOffersTypeUseCase, selectedOffer, featureRemoteDataSource, constructorSdk, offersRepository);
  }

  /**
   * Stores the provider references without calling get on any of them, so building the factory
   * creates no dependencies; that is deferred until get.
   */
  public HomeScreenViewModel_Factory(Provider<IConfigurationRepository> configurationRepositoryProvider, Provider<IConfigurationStatusModel> configurationStatusModelProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<ISecureScreenRepository> secureScreenRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<GetOffersTypeUseCase> getOffersTypeUseCaseProvider, Provider<ISelectedOffer> selectedOfferProvider, Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider, Provider<IConstructorSdk> constructorSdkProvider, Provider<IOffersRepository> offersRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.configurationStatusModelProvider = configurationStatusModelProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.secureScreenRepositoryProvider = secureScreenRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.getOffersTypeUseCaseProvider = getOffersTypeUseCaseProvider;
    this.selectedOfferProvider = selectedOfferProvider;
    this.featureRemoteDataSourceProvider = featureRemoteDataSourceProvider;
    this.constructorSdkProvider = constructorSdkProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  /**
   * Static entry point with the same parameters and effect as the constructor.
   */
  public static HomeScreenViewModel_Factory create(Provider<IConfigurationRepository> configurationRepositoryProvider, Provider<IConfigurationStatusModel> configurationStatusModelProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<ISecureScreenRepository> secureScreenRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<GetOffersTypeUseCase> getOffersTypeUseCaseProvider, Provider<ISelectedOffer> selectedOfferProvider, Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider, Provider<IConstructorSdk> constructorSdkProvider, Provider<IOffersRepository> offersRepositoryProvider) {
    return new HomeScreenViewModel_Factory(configurationRepositoryProvider, configurationStatusModelProvider, sessionRepositoryProvider, analyticsServiceProvider, toolbarRepositoryProvider, secureScreenRepositoryProvider, navigationRepositoryProvider, sessionInterceptorProvider, getOffersTypeUseCaseProvider, selectedOfferProvider, featureRemoteDataSourceProvider, constructorSdkProvider, offersRepositoryProvider);
  }
}
