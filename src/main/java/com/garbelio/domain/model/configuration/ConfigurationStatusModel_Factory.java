/*
 * Builds ConfigurationStatusModel instances from two providers, one for a local configuration and
 * one for a Moshi instance. get() resolves both and passes them to newInstance in constructor
 * order; create() and the constructor only store the providers, so nothing is resolved until get()
 * runs.
 */
package com.garbelio.domain.model.configuration;

import com.squareup.moshi.Moshi;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so each get() yields a separate ConfigurationStatusModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigurationStatusModel_Factory implements Factory<ConfigurationStatusModel> {
  private final Provider<ILocalConfiguration> localConfigurationProvider;

  // Supplies the Moshi instance passed second to the constructor.
  private final Provider<Moshi> jsonParserProvider;

  public ConfigurationStatusModel_Factory(
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<Moshi> jsonParserProvider) {
    this.localConfigurationProvider = localConfigurationProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public ConfigurationStatusModel get() {
    // Arguments are evaluated left to right, so the local configuration is resolved before Moshi.
    return newInstance(localConfigurationProvider.get(), jsonParserProvider.get());
  }

  public static ConfigurationStatusModel_Factory create(
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<Moshi> jsonParserProvider) {
    return new ConfigurationStatusModel_Factory(localConfigurationProvider, jsonParserProvider);
  }

  public static ConfigurationStatusModel newInstance(ILocalConfiguration localConfiguration,
      Moshi jsonParser) {
    return new ConfigurationStatusModel(localConfiguration, jsonParser);
  }
}
