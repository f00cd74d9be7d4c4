/*
 * Builds ITaggstarRemoteDataSource from a Moshi instance, a debug flag and the local
 * configuration. get() resolves the three providers in that order and passes their values to
 * ServicesModule.INSTANCE.provideTaggstarService through the static helper, which rejects a null
 * return. The factory caches nothing. Its metadata records both the Singleton scope and the
 * DebugMode qualifier used in the binding's signature.
 */
package com.garbelio.services.module;

import com.squareup.moshi.Moshi;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.services.search.tagstar.ITaggstarRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.DebugMode")
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class ServicesModule_ProvideTaggstarServiceFactory implements Factory<ITaggstarRemoteDataSource> {
  private final Provider<Moshi> moshiProvider;

  // This boxed Boolean is unboxed by get() for the boolean parameter. A null value from this
  // provider ends in NullPointerException before the module is called.
  private final Provider<Boolean> debugModeProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  public ServicesModule_ProvideTaggstarServiceFactory(Provider<Moshi> moshiProvider,
      Provider<Boolean> debugModeProvider, Provider<ILocalConfiguration> localConfigurationProvider) {
    this.moshiProvider = moshiProvider;
    this.debugModeProvider = debugModeProvider;
    this.localConfigurationProvider = localConfigurationProvider;
  }

  @Override
  public ITaggstarRemoteDataSource get() {
    return provideTaggstarService(moshiProvider.get(), debugModeProvider.get(), localConfigurationProvider.get());
  }

  public static ServicesModule_ProvideTaggstarServiceFactory create(Provider<Moshi> moshiProvider,
      Provider<Boolean> debugModeProvider, Provider<ILocalConfiguration> localConfigurationProvider) {
    return new ServicesModule_ProvideTaggstarServiceFactory(moshiProvider, debugModeProvider, localConfigurationProvider);
  }

  // Takes the flag as a primitive, so callers that invoke this without the factory bypass the
  // boxed provider entirely.
  public static ITaggstarRemoteDataSource provideTaggstarService(Moshi moshi, boolean debugMode,
      ILocalConfiguration localConfiguration) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideTaggstarService(moshi, debugMode, localConfiguration));
  }
}
