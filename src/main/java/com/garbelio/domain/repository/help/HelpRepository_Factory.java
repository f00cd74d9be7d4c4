/*
 * Creates HelpRepository objects for Dagger from a help remote data source provider and a
 * configuration repository provider. get() resolves both, remote source first, and hands them to
 * newInstance, which calls the repository constructor. No scope is recorded and nothing is cached,
 * so every call returns a new repository.
 */
package com.garbelio.domain.repository.help;

import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.help.IHelpRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HelpRepository_Factory implements Factory<HelpRepository> {
  private final Provider<IHelpRemoteDataSource> serviceProvider;

  private final Provider<IConfigurationRepository> configRepositoryProvider;

  public HelpRepository_Factory(Provider<IHelpRemoteDataSource> serviceProvider,
      Provider<IConfigurationRepository> configRepositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public HelpRepository get() {
    return newInstance(serviceProvider.get(), configRepositoryProvider.get());
  }

  public static HelpRepository_Factory create(Provider<IHelpRemoteDataSource> serviceProvider,
      Provider<IConfigurationRepository> configRepositoryProvider) {
    return new HelpRepository_Factory(serviceProvider, configRepositoryProvider);
  }

  // The serviceProvider parameter is the resolved IHelpRemoteDataSource itself, not a Provider,
  // and newInstance never touches the providers held by the factory.
  public static HelpRepository newInstance(IHelpRemoteDataSource serviceProvider,
      IConfigurationRepository configRepository) {
    return new HelpRepository(serviceProvider, configRepository);
  }
}
