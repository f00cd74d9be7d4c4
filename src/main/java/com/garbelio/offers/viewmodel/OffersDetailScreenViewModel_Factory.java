/*
 * Creates OffersDetailScreenViewModel from four repository dependencies: toolbar, navigation,
 * selected offer and session. The constructor and create each store one provider per dependency.
 * get() draws a value from every provider and passes them through newInstance to the view model
 * constructor. Nothing is cached here, so each get() call yields a new view model and a fresh
 * request to each provider.
 */
package com.garbelio.offers.viewmodel;

import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.offer.ISelectedOffer;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OffersDetailScreenViewModel_Factory implements Factory<OffersDetailScreenViewModel> {
  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<ISelectedOffer> selectedOfferProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  @Override
  public OffersDetailScreenViewModel get() {
    // Providers are read in the same order as the view model's constructor parameters. Adding,
    // removing or reordering a dependency means changing this call, newInstance and both factory
    // signatures together.
    return newInstance(toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), selectedOfferProvider.get(), sessionRepositoryProvider.get());
  }

  public static OffersDetailScreenViewModel newInstance(IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository, ISelectedOffer selectedOffer,
      SessionRepository sessionRepository) {
    return new OffersDetailScreenViewModel(toolbarRepository, navigationRepository, selectedOffer, sessionRepository);
  }

  public OffersDetailScreenViewModel_Factory(Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<ISelectedOffer> selectedOfferProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.selectedOfferProvider = selectedOfferProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Static shortcut for the constructor that returns a new factory holding the four providers as
   * given.
   */
  public static OffersDetailScreenViewModel_Factory create(Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<ISelectedOffer> selectedOfferProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new OffersDetailScreenViewModel_Factory(toolbarRepositoryProvider, navigationRepositoryProvider, selectedOfferProvider, sessionRepositoryProvider);
  }
}
