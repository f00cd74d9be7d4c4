/*
 * Dagger factory that assembles a MainScreenViewModel from six dependencies: basket, toolbar,
 * secure screen, add-to-basket bottom sheet, experimentation and navigation. The constructor or
 * create stores one Provider per dependency, and get resolves all six and passes them to
 * newInstance, which calls the view model constructor. The factory caches no view model, so each
 * get returns a fresh one. Whether the dependencies themselves are shared depends on the providers
 * supplied.
 */
package com.garbelio.domain.viewmodel;

import com.garbelio.domain.repository.ISecureScreenRepository;
import com.garbelio.domain.repository.basket.BasketRepository;
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.services.experimentation.IExperimentationModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  /**
   * Fields hold providers rather than dependencies, so nothing is resolved until get runs.
   */
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<ISecureScreenRepository> secureScreenRepositoryProvider;

  private final Provider<IAddToBasketBottomSheetRepository> modalRepositoryProvider;

  private final Provider<IExperimentationModel> experimentationModelProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  public MainScreenViewModel_Factory(Provider<BasketRepository> basketRepositoryProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
      Provider<IAddToBasketBottomSheetRepository> modalRepositoryProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.secureScreenRepositoryProvider = secureScreenRepositoryProvider;
    this.modalRepositoryProvider = modalRepositoryProvider;
    this.experimentationModelProvider = experimentationModelProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public MainScreenViewModel get() {
    // Every provider is queried on each call, in constructor order. If one of them throws, the
    // failure leaves get before any view model exists.
    return newInstance(basketRepositoryProvider.get(), toolbarRepositoryProvider.get(), secureScreenRepositoryProvider.get(), modalRepositoryProvider.get(), experimentationModelProvider.get(), navigationRepositoryProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does.
   */
  public static MainScreenViewModel_Factory create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
      Provider<IAddToBasketBottomSheetRepository> modalRepositoryProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    return new MainScreenViewModel_Factory(basketRepositoryProvider, toolbarRepositoryProvider, secureScreenRepositoryProvider, modalRepositoryProvider, experimentationModelProvider, navigationRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, bypassing providers. The fourth
   * parameter is the same bottom sheet repository that the factory stores as
   * modalRepositoryProvider.
   */
  public static MainScreenViewModel newInstance(BasketRepository basketRepository,
      IToolbarRepository toolbarRepository, ISecureScreenRepository secureScreenRepository,
      IAddToBasketBottomSheetRepository addToBasketBottomSheetRepository,
      IExperimentationModel experimentationModel, INavigationRepository navigationRepository) {
    return new MainScreenViewModel(basketRepository, toolbarRepository, secureScreenRepository, addToBasketBottomSheetRepository, experimentationModel, navigationRepository);
  }
}
