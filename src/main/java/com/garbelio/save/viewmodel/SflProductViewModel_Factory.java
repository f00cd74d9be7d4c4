/*
 * Builds SflProductViewModel instances for Dagger from two providers: the save-for-later
 * repository and the analytics service. get() resolves both, and newInstance passes them,
 * repository first, to the view model constructor.
 */
package com.garbelio.save.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.saved.ISaveForLaterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SflProductViewModel_Factory implements Factory<SflProductViewModel> {
    /**
     * Fields are alphabetical. The constructor, create, get() and newInstance all take the
     * repository before the analytics service, and that order must match the view model
     * constructor.
     */
    private Provider<AnalyticsService> analyticsServiceProvider;
    private Provider<ISaveForLaterRepository> saveForLaterRepositoryProvider;

    @Override
    public SflProductViewModel get() {
        // Each call queries both providers once, repository first, and returns a new view model. A
        // null provider throws NullPointerException here, since the constructor stores providers
        // without checking them.
        return newInstance(this.saveForLaterRepositoryProvider.get(), this.analyticsServiceProvider.get());
    }

    public static SflProductViewModel newInstance(ISaveForLaterRepository saveForLaterRepository, AnalyticsService analyticsService) {
        return new SflProductViewModel(saveForLaterRepository, analyticsService);
    }

  public SflProductViewModel_Factory(Provider<ISaveForLaterRepository> saveForLaterRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.saveForLaterRepositoryProvider = saveForLaterRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static SflProductViewModel_Factory create(Provider<ISaveForLaterRepository> saveForLaterRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new SflProductViewModel_Factory(saveForLaterRepositoryProvider, analyticsServiceProvider);
  }
}
