/*
 * Creates ConfigRepository objects for Dagger from three providers: a configuration remote data
 * source, a local configuration and a configuration status model. The constructor only keeps the
 * providers. get() resolves all three and passes them, in declaration order, to newInstance, which
 * calls the repository constructor. No scope is recorded and nothing here is cached, so each get()
 * yields a distinct repository built from freshly resolved dependencies.
 */
package com.garbelio.domain.repository.config;

import com.garbelio.services.config.IConfigurationRemoteDataSource;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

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
public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<IConfigurationRemoteDataSource> configServiceProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<IConfigurationStatusModel> configConfigurationStatusModelProvider;

  public ConfigRepository_Factory(Provider<IConfigurationRemoteDataSource> configServiceProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IConfigurationStatusModel> configConfigurationStatusModelProvider) {
    this.configServiceProvider = configServiceProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.configConfigurationStatusModelProvider = configConfigurationStatusModelProvider;
  }

  @Override
  public ConfigRepository get() {
    // One get() costs one get() on each provider, so three calls produce three repositories and
    // nine provider lookups, three per provider.
    return newInstance(configServiceProvider.get(), localConfigurationProvider.get(), configConfigurationStatusModelProvider.get());
  }

  public static ConfigRepository_Factory create(
      Provider<IConfigurationRemoteDataSource> configServiceProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IConfigurationStatusModel> configConfigurationStatusModelProvider) {
    return new ConfigRepository_Factory(configServiceProvider, localConfigurationProvider, configConfigurationStatusModelProvider);
  }

  // Static entry point for code that already holds the resolved dependencies; it bypasses the
  // providers entirely.
  public static ConfigRepository newInstance(IConfigurationRemoteDataSource configService,
      ILocalConfiguration localConfiguration, IConfigurationStatusModel configConfigurationStatusModel) {
    return new ConfigRepository(configService, localConfiguration, configConfigurationStatusModel);
  }
}
