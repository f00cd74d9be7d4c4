/*
 * Builds AddedToBasketViewModel objects from four dependencies, each held as a provider. A caller
 * gets a factory through create or the public constructor. Each get call then pulls one value from
 * every provider, casts it and passes the four values to newInstance in a fixed order. No value is
 * cached between calls, so every get returns a new view model.
 */
package com.garbelio.product.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.services.experimentation.IExperimentationModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddedToBasketViewModel_Factory implements Factory<AddedToBasketViewModel> {
  /**
   * Each of the four provider fields is set once in the constructor and read on every get call.
   */
  private Provider experimentationModelProvider;

  private Provider addToBasketRepositoryProvider;

  private Provider analyticsServiceProvider;

  private Provider navigationRepositoryProvider;

  /**
   * Builds the view model directly from objects already in hand, with no providers involved; get
   * delegates here after resolving its providers.
   */
  public static AddedToBasketViewModel newInstance(
      IExperimentationModel experimentationModel,
      IAddToBasketBottomSheetRepository addToBasketRepository,
      AnalyticsService analyticsService,
      INavigationRepository navigationRepository) {
    return new AddedToBasketViewModel(
        experimentationModel,
        addToBasketRepository,
        analyticsService,
        navigationRepository);
  }

  @Override
  public AddedToBasketViewModel get() {
    // The providers are read left to right, from the experimentation model to the navigation
    // repository. If one returns an object of the wrong type, its cast throws ClassCastException
    // and the providers after it are not read.
    return newInstance(
        (IExperimentationModel) experimentationModelProvider.get(),
        (IAddToBasketBottomSheetRepository) addToBasketRepositoryProvider.get(),
        (AnalyticsService) analyticsServiceProvider.get(),
        (INavigationRepository) navigationRepositoryProvider.get());
  }

  public AddedToBasketViewModel_Factory(Provider experimentationModelProvider, Provider addToBasketRepositoryProvider, Provider analyticsServiceProvider, Provider navigationRepositoryProvider) {
    this.experimentationModelProvider = experimentationModelProvider;
    this.addToBasketRepositoryProvider = addToBasketRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  public static AddedToBasketViewModel_Factory create(Provider experimentationModelProvider, Provider addToBasketRepositoryProvider, Provider analyticsServiceProvider, Provider navigationRepositoryProvider) {
    return new AddedToBasketViewModel_Factory(experimentationModelProvider, addToBasketRepositoryProvider, analyticsServiceProvider, navigationRepositoryProvider);
  }
}
