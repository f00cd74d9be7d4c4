/*
 * Supplies BasketRepository instances to Dagger from two providers: a basket-count remote data
 * source and a user local data source. The providers are stored at construction and only resolved
 * inside get(), which hands both results to newInstance for the repository constructor. The
 * Singleton scope metadata is only a record, since this class caches nothing and builds a new
 * repository on each get().
 */
package com.garbelio.domain.repository.basket;

import com.garbelio.platform.model.IUserLocalDataSource;
import com.garbelio.services.basket.IBasketCountRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BasketRepository_Factory implements Factory<BasketRepository> {
  private final Provider<IBasketCountRemoteDataSource> remoteDataSourceProvider;

  private final Provider<IUserLocalDataSource> userLocalDataSourceProvider;

  public BasketRepository_Factory(Provider<IBasketCountRemoteDataSource> remoteDataSourceProvider,
      Provider<IUserLocalDataSource> userLocalDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public BasketRepository get() {
    // Java evaluates arguments left to right, so the remote source is resolved before the user
    // local source, and both are fetched again on every call.
    return newInstance(remoteDataSourceProvider.get(), userLocalDataSourceProvider.get());
  }

  public static BasketRepository_Factory create(
      Provider<IBasketCountRemoteDataSource> remoteDataSourceProvider,
      Provider<IUserLocalDataSource> userLocalDataSourceProvider) {
    return new BasketRepository_Factory(remoteDataSourceProvider, userLocalDataSourceProvider);
  }

  public static BasketRepository newInstance(IBasketCountRemoteDataSource remoteDataSource,
      IUserLocalDataSource userLocalDataSource) {
    return new BasketRepository(remoteDataSource, userLocalDataSource);
  }
}
