/*
 * Supplies RecentlyViewedRepository, which depends only on IRecommendationsRemoteDataSource. get
 * resolves that provider on each call and passes the result to newInstance. Because get keeps no
 * reference, the Singleton scope in the metadata does not make this factory reuse instances.
 */
package com.garbelio.domain.repository.recommendations.recentlyviewed;

import com.garbelio.services.recomendations.IRecommendationsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecentlyViewedRepository_Factory implements Factory<RecentlyViewedRepository> {
  private final Provider<IRecommendationsRemoteDataSource> dataSourceProvider;

  public RecentlyViewedRepository_Factory(
      Provider<IRecommendationsRemoteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RecentlyViewedRepository get() {
    // A provider that returns null has its value passed straight through, since this factory adds
    // no null check.
    return newInstance(dataSourceProvider.get());
  }

  public static RecentlyViewedRepository_Factory create(
      Provider<IRecommendationsRemoteDataSource> dataSourceProvider) {
    return new RecentlyViewedRepository_Factory(dataSourceProvider);
  }

  public static RecentlyViewedRepository newInstance(IRecommendationsRemoteDataSource dataSource) {
    return new RecentlyViewedRepository(dataSource);
  }
}
