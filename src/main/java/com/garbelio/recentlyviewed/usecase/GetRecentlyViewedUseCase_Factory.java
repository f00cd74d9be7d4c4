/*
 * Supplies GetRecentlyViewedUseCase objects to Dagger. The factory keeps a provider of the
 * recently-viewed repository. Each get() takes one repository from that provider and hands it to
 * newInstance, which calls the use case constructor.
 */
package com.garbelio.recentlyviewed.usecase;

import com.garbelio.domain.repository.recommendations.recentlyviewed.IRecentlyViewedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetRecentlyViewedUseCase_Factory implements Factory<GetRecentlyViewedUseCase> {
    private Provider<IRecentlyViewedRepository> repositoryProvider;

    @Override
    public GetRecentlyViewedUseCase get() {
        // Every call builds a new use case, and the repository comes from a fresh provider call
        // each time. Whether that repository is shared or new depends on how its provider is
        // bound; a null provider throws NullPointerException here.
        return newInstance(this.repositoryProvider.get());
    }

    public static GetRecentlyViewedUseCase newInstance(IRecentlyViewedRepository repository) {
        return new GetRecentlyViewedUseCase(repository);
    }

  public GetRecentlyViewedUseCase_Factory(Provider<IRecentlyViewedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetRecentlyViewedUseCase_Factory create(Provider<IRecentlyViewedRepository> repositoryProvider) {
    return new GetRecentlyViewedUseCase_Factory(repositoryProvider);
  }
}
