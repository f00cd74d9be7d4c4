/*
 * Builds SearchResultsRepository objects for dependency injection from one provider of the remote
 * search data source. Each get() call pulls a data source from that provider and passes it to
 * newInstance, which calls the repository constructor directly.
 */
package com.garbelio.domain.repository.search.search;

import com.garbelio.services.search.search.ISearchResultsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata marks the binding as Singleton, yet get() still constructs a new repository
 * on every call, so reuse of a single instance must come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class SearchResultsRepository_Factory implements Factory<SearchResultsRepository> {
  private final Provider<ISearchResultsRemoteDataSource> serviceProvider;

  public SearchResultsRepository_Factory(
      Provider<ISearchResultsRemoteDataSource> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SearchResultsRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static SearchResultsRepository_Factory create(
      Provider<ISearchResultsRemoteDataSource> serviceProvider) {
    return new SearchResultsRepository_Factory(serviceProvider);
  }

  public static SearchResultsRepository newInstance(
      ISearchResultsRemoteDataSource service) {
    return new SearchResultsRepository(service);
  }
}
