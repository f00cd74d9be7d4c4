/*
 * Supplies HomeScreenRepository instances to Dagger from four providers: a home-screen remote data
 * source, local data sources for banners and for product groups, and network utilities. The
 * constructor and create() only store the providers. get() resolves all four and passes them, in
 * that order, to newInstance, which calls the repository constructor. The Singleton scope metadata
 * is a record only, since this class holds no instance and builds a new repository on each get().
 */
package com.garbelio.domain.repository.homescreen;

import com.garbelio.database.dao.IBannersLocalDataSource;
import com.garbelio.database.dao.IProductGroupLocalDataSource;
import com.garbelio.platform.utils.network.INetworkUtils;
import com.garbelio.services.homescreen.IHomeScreenRemoteDataSource;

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
public final class HomeScreenRepository_Factory implements Factory<HomeScreenRepository> {
  private final Provider<IHomeScreenRemoteDataSource> serviceProvider;

  private final Provider<IBannersLocalDataSource> bannersLocalDataSourceProvider;

  private final Provider<IProductGroupLocalDataSource> productGroupLocalDataSourceProvider;

  private final Provider<INetworkUtils> networkUtilsProvider;

  public HomeScreenRepository_Factory(Provider<IHomeScreenRemoteDataSource> serviceProvider,
      Provider<IBannersLocalDataSource> bannersLocalDataSourceProvider,
      Provider<IProductGroupLocalDataSource> productGroupLocalDataSourceProvider,
      Provider<INetworkUtils> networkUtilsProvider) {
    this.serviceProvider = serviceProvider;
    this.bannersLocalDataSourceProvider = bannersLocalDataSourceProvider;
    this.productGroupLocalDataSourceProvider = productGroupLocalDataSourceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public HomeScreenRepository get() {
    // Each call resolves all four providers left to right, so if one provider throws, the call
    // stops before later providers are queried and before any repository is created.
    return newInstance(serviceProvider.get(), bannersLocalDataSourceProvider.get(), productGroupLocalDataSourceProvider.get(), networkUtilsProvider.get());
  }

  public static HomeScreenRepository_Factory create(
      Provider<IHomeScreenRemoteDataSource> serviceProvider,
      Provider<IBannersLocalDataSource> bannersLocalDataSourceProvider,
      Provider<IProductGroupLocalDataSource> productGroupLocalDataSourceProvider,
      Provider<INetworkUtils> networkUtilsProvider) {
    return new HomeScreenRepository_Factory(serviceProvider, bannersLocalDataSourceProvider, productGroupLocalDataSourceProvider, networkUtilsProvider);
  }

  // Here serviceProvider names the resolved remote data source rather than a Provider, so callers
  // that already hold all four dependencies can build a repository with this method directly.
  public static HomeScreenRepository newInstance(IHomeScreenRemoteDataSource serviceProvider,
      IBannersLocalDataSource bannersLocalDataSource,
      IProductGroupLocalDataSource productGroupLocalDataSource, INetworkUtils networkUtils) {
    return new HomeScreenRepository(serviceProvider, bannersLocalDataSource, productGroupLocalDataSource, networkUtils);
  }
}
