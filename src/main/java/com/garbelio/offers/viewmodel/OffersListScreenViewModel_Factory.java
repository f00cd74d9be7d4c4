/*
 * Creates OffersListScreenViewModel from six dependencies: the offers and offer-type use cases,
 * plus the toolbar, navigation, selected-offer and session repositories. The constructor and
 * create both store one provider per dependency. get() reads each provider once and passes the
 * values through newInstance to the view model constructor. Nothing is cached, so every get() call
 * produces a separate view model.
 */
package com.garbelio.offers.viewmodel;

import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.offer.ISelectedOffer;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.domain.usecase.GetOffersTypeUseCase;
import com.garbelio.domain.usecase.GetOffersUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OffersListScreenViewModel_Factory implements Factory<OffersListScreenViewModel> {
  /**
   * The six provider fields are assigned only by the constructor and read only by get().
   */
  private Provider<GetOffersUseCase> getOffersUseCaseProvider;

  private Provider<GetOffersTypeUseCase> getOffersTypeUseCaseProvider;

  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<ISelectedOffer> selectedOfferProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  @Override
  public OffersListScreenViewModel get() {
    // Arguments follow the constructor's parameter order, use cases first and repositories after.
    // The six types are all distinct, so a mismatched order fails to compile. Changing the
    // dependency list still means editing this call, newInstance and both factory signatures.
    return newInstance(getOffersUseCaseProvider.get(), getOffersTypeUseCaseProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), selectedOfferProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Lets callers that already hold all six values build the view model without going through
   * providers.
   */
  public static OffersListScreenViewModel newInstance(GetOffersUseCase getOffersUseCase,
      GetOffersTypeUseCase getOffersTypeUseCase, IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository, ISelectedOffer selectedOffer,
      SessionRepository sessionRepository) {
    return new OffersListScreenViewModel(getOffersUseCase, getOffersTypeUseCase, toolbarRepository, navigationRepository, selectedOffer, sessionRepository);
  }

  public OffersListScreenViewModel_Factory(Provider<GetOffersUseCase> getOffersUseCaseProvider, Provider<GetOffersTypeUseCase> getOffersTypeUseCaseProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<ISelectedOffer> selectedOfferProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    this.getOffersUseCaseProvider = getOffersUseCaseProvider;
    this.getOffersTypeUseCaseProvider = getOffersTypeUseCaseProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.selectedOfferProvider = selectedOfferProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, returning a new factory on each call.
   */
  public static OffersListScreenViewModel_Factory create(Provider<GetOffersUseCase> getOffersUseCaseProvider, Provider<GetOffersTypeUseCase> getOffersTypeUseCaseProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<ISelectedOffer> selectedOfferProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new OffersListScreenViewModel_Factory(getOffersUseCaseProvider, getOffersTypeUseCaseProvider, toolbarRepositoryProvider, navigationRepositoryProvider, selectedOfferProvider, sessionRepositoryProvider);
  }
}
