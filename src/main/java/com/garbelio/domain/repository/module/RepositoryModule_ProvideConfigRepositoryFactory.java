/*
 * Turns the module's configuration-repository method into a Dagger Factory. The module instance is
 * fixed at construction, while the remote source, local configuration and status model are read
 * from their providers on every get call and passed, in that order, to the module method. The
 * result is null-checked before it is returned, and nothing is stored here, so repeat calls invoke
 * the module method again.
 */
package com.garbelio.domain.repository.module;

import com.garbelio.services.config.IConfigurationRemoteDataSource;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideConfigRepositoryFactory implements Factory<IConfigurationRepository> {
  /**
   * Kept rather than recreated because the provide method is an instance method, so any state the
   * module holds is shared by every call through this factory.
   */
  private final RepositoryModule module;

  private final Provider<IConfigurationRemoteDataSource> remoteConfigSourceProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<IConfigurationStatusModel> configProvider;

  public RepositoryModule_ProvideConfigRepositoryFactory(RepositoryModule module,
      Provider<IConfigurationRemoteDataSource> remoteConfigSourceProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IConfigurationStatusModel> configProvider) {
    this.module = module;
    this.remoteConfigSourceProvider = remoteConfigSourceProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public IConfigurationRepository get() {
    return provideConfigRepository(module, remoteConfigSourceProvider.get(), localConfigurationProvider.get(), configProvider.get());
  }

  public static RepositoryModule_ProvideConfigRepositoryFactory create(RepositoryModule module,
      Provider<IConfigurationRemoteDataSource> remoteConfigSourceProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IConfigurationStatusModel> configProvider) {
    return new RepositoryModule_ProvideConfigRepositoryFactory(module, remoteConfigSourceProvider, localConfigurationProvider, configProvider);
  }

  public static IConfigurationRepository provideConfigRepository(RepositoryModule instance,
      IConfigurationRemoteDataSource remoteConfigSource, ILocalConfiguration localConfiguration,
      IConfigurationStatusModel config) {
    // A null result from the module raises NullPointerException here instead of being handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(remoteConfigSource, localConfiguration, config));
  }
}
