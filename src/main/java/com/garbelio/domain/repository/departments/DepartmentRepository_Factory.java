/*
 * Builds DepartmentRepository objects for Dagger from three providers: a departments remote data
 * source, a departments local data source and network utilities. The providers are stored
 * unresolved and are only queried in get(), which passes the remote, local and network objects, in
 * that order, to newInstance and on to the repository constructor. The Singleton scope metadata is
 * a record only, since this class keeps no instance and repeated get() calls yield separate
 * repositories.
 */
package com.garbelio.domain.repository.departments;

import com.garbelio.database.dao.IDepartmentsLocalDataSource;
import com.garbelio.platform.utils.network.INetworkUtils;
import com.garbelio.services.departments.IDepartmentsRemoteDataSource;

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
public final class DepartmentRepository_Factory implements Factory<DepartmentRepository> {
  private final Provider<IDepartmentsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<IDepartmentsLocalDataSource> localDataSourceProvider;

  private final Provider<INetworkUtils> networkUtilsProvider;

  public DepartmentRepository_Factory(
      Provider<IDepartmentsRemoteDataSource> remoteDataSourceProvider,
      Provider<IDepartmentsLocalDataSource> localDataSourceProvider,
      Provider<INetworkUtils> networkUtilsProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public DepartmentRepository get() {
    // The argument order must match newInstance's signature, but because the remote and local
    // sources have distinct types, swapping them would not compile.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), networkUtilsProvider.get());
  }

  public static DepartmentRepository_Factory create(
      Provider<IDepartmentsRemoteDataSource> remoteDataSourceProvider,
      Provider<IDepartmentsLocalDataSource> localDataSourceProvider,
      Provider<INetworkUtils> networkUtilsProvider) {
    return new DepartmentRepository_Factory(remoteDataSourceProvider, localDataSourceProvider, networkUtilsProvider);
  }

  // Lets callers that already hold all three dependencies build a repository without going through
  // any provider.
  public static DepartmentRepository newInstance(IDepartmentsRemoteDataSource remoteDataSource,
      IDepartmentsLocalDataSource localDataSource, INetworkUtils networkUtils) {
    return new DepartmentRepository(remoteDataSource, localDataSource, networkUtils);
  }
}
