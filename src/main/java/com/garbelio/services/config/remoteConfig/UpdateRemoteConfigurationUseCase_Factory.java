/*
 * Dagger factory that builds UpdateRemoteConfigurationUseCase from two providers, one for the
 * configuration repository and one for the local configuration. Each get asks both providers in
 * that order and passes the results to newInstance, which calls the constructor directly, so every
 * get returns a new use case.
 */
package com.garbelio.services.config.remoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty metadata means the use case binding has no scope annotation and neither parameter has a
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateRemoteConfigurationUseCase_Factory implements Factory<UpdateRemoteConfigurationUseCase> {
  private final Provider<IConfigurationRepository> configRepositoryProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  public UpdateRemoteConfigurationUseCase_Factory(
      Provider<IConfigurationRepository> configRepositoryProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.localConfigurationProvider = localConfigurationProvider;
  }

  @Override
  public UpdateRemoteConfigurationUseCase get() {
    // The repository provider is called before the local configuration provider. If the repository
    // provider throws, the local configuration is never requested.
    return newInstance(configRepositoryProvider.get(), localConfigurationProvider.get());
  }

  public static UpdateRemoteConfigurationUseCase_Factory create(
      Provider<IConfigurationRepository> configRepositoryProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    return new UpdateRemoteConfigurationUseCase_Factory(configRepositoryProvider, localConfigurationProvider);
  }

  /**
   * Static, for building the use case from dependencies already in hand. The argument order must
   * match the use case constructor.
   */
  public static UpdateRemoteConfigurationUseCase newInstance(
      IConfigurationRepository configRepository, ILocalConfiguration localConfiguration) {
    return new UpdateRemoteConfigurationUseCase(configRepository, localConfiguration);
  }
}
