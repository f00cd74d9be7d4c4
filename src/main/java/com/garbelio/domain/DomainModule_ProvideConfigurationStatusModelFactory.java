/*
 * Builds the configuration status model from a local configuration source and a Moshi JSON parser,
 * handing the construction to DomainModule. The Singleton scope metadata tells the generated
 * component to keep one instance. The factory itself stores none, so each direct get() call
 * resolves both providers and calls the module method again.
 */
package com.garbelio.domain;

import com.squareup.moshi.Moshi;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DomainModule_ProvideConfigurationStatusModelFactory implements Factory<IConfigurationStatusModel> {
  // Both dependencies stay behind providers and are fetched inside get(), in argument order: local
  // configuration first, then the parser.
  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<Moshi> jsonParserProvider;

  public DomainModule_ProvideConfigurationStatusModelFactory(
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<Moshi> jsonParserProvider) {
    this.localConfigurationProvider = localConfigurationProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public IConfigurationStatusModel get() {
    return provideConfigurationStatusModel(localConfigurationProvider.get(), jsonParserProvider.get());
  }

  public static DomainModule_ProvideConfigurationStatusModelFactory create(
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<Moshi> jsonParserProvider) {
    return new DomainModule_ProvideConfigurationStatusModelFactory(localConfigurationProvider, jsonParserProvider);
  }

  // Static entry point the component can call with arguments it has already resolved. A null from
  // the module method raises a NullPointerException instead of reaching injection sites.
  public static IConfigurationStatusModel provideConfigurationStatusModel(
      ILocalConfiguration localConfiguration, Moshi jsonParser) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideConfigurationStatusModel(localConfiguration, jsonParser));
  }
}
