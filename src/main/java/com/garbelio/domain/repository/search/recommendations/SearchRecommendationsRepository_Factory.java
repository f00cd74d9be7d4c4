/*
 * Supplies SearchRecommendationsRepository, whose only dependency is
 * ISearchRecommendationsRemoteDataSource. The scope metadata is empty, and get resolves the
 * service provider and constructs a new repository on every call. Callers that need one shared
 * repository must keep the result themselves.
 */
package com.garbelio.domain.repository.search.recommendations;

import com.garbelio.services.search.recommendations.ISearchRecommendationsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRecommendationsRepository_Factory implements Factory<SearchRecommendationsRepository> {
  private final Provider<ISearchRecommendationsRemoteDataSource> serviceProvider;

  public SearchRecommendationsRepository_Factory(
      Provider<ISearchRecommendationsRemoteDataSource> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SearchRecommendationsRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static SearchRecommendationsRepository_Factory create(
      Provider<ISearchRecommendationsRemoteDataSource> serviceProvider) {
    return new SearchRecommendationsRepository_Factory(serviceProvider);
  }

  /**
   * Being static, this lets a caller that already has a service build the repository without
   * wrapping it in a Provider.
   */
  public static SearchRecommendationsRepository newInstance(
      ISearchRecommendationsRemoteDataSource service) {
    return new SearchRecommendationsRepository(service);
  }
}
