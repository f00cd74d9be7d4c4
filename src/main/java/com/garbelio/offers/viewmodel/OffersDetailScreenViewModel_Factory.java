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
    return newInstance(toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), selectedOfferProvider.get(), sessionRepositoryProvider.get());
  }

  public static OffersDetailScreenViewModel newInstance(IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository, ISelectedOffer selectedOffer,
      SessionRepository sessionRepository) {
    return new OffersDetailScreenViewModel(toolbarRepository, navigationRepository, selectedOffer, sessionRepository);
  }
}
