/*
 * Produces SorryPageRepository objects from a sorry-page remote data source and an
 * IConfigurationRepository, each obtained from a provider. The constructor only stores the two
 * providers. get() resolves them in service-then-config order and passes them to newInstance,
 * which calls the repository constructor. The scope metadata is empty, so nothing is cached and
 * every get() builds a new repository with freshly resolved dependencies.
 */
package com.garbelio.domain.repository.sorryPage;

import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.sorryPage.ISorryPageRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class SorryPageRepository_Factory implements Factory<SorryPageRepository> {
  private final Provider<ISorryPageRemoteDataSource> serviceProvider;

  private final Provider<IConfigurationRepository> configRepositoryProvider;

  public SorryPageRepository_Factory(Provider<ISorryPageRemoteDataSource> serviceProvider,
      Provider<IConfigurationRepository> configRepositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public SorryPageRepository get() {
    // This argument order must match newInstance and the SorryPageRepository constructor.
    return newInstance(serviceProvider.get(), configRepositoryProvider.get());
  }

  public static SorryPageRepository_Factory create(
      Provider<ISorryPageRemoteDataSource> serviceProvider,
      Provider<IConfigurationRepository> configRepositoryProvider) {
    return new SorryPageRepository_Factory(serviceProvider, configRepositoryProvider);
  }

  public static SorryPageRepository newInstance(ISorryPageRemoteDataSource service,
      IConfigurationRepository configRepository) {
    return new SorryPageRepository(service, configRepository);
  }
}
