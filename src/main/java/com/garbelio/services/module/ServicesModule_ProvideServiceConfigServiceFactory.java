/*
 * Builds the IConfigurationRemoteDataSource binding from three dependencies: a Moshi instance, the
 * local configuration and an OkHttpClient.Builder. get() resolves them and passes them to
 * ServicesModule.INSTANCE.provideServiceConfigService through the static helper, which throws if
 * the module returns null. The factory holds only providers, so no dependency is resolved until
 * get() is called.
 */
package com.garbelio.services.module;

import com.squareup.moshi.Moshi;
import com.garbelio.services.config.IConfigurationRemoteDataSource;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class ServicesModule_ProvideServiceConfigServiceFactory implements Factory<IConfigurationRemoteDataSource> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  // This provider yields a builder rather than a built client, and it is consulted anew on each
  // get().
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public ServicesModule_ProvideServiceConfigServiceFactory(Provider<Moshi> moshiProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.moshiProvider = moshiProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public IConfigurationRemoteDataSource get() {
    // Left-to-right argument evaluation fixes the order: Moshi first, then the local
    // configuration, then the client builder.
    return provideServiceConfigService(moshiProvider.get(), localConfigurationProvider.get(), clientBuilderProvider.get());
  }

  public static ServicesModule_ProvideServiceConfigServiceFactory create(
      Provider<Moshi> moshiProvider, Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    return new ServicesModule_ProvideServiceConfigServiceFactory(moshiProvider, localConfigurationProvider, clientBuilderProvider);
  }

  public static IConfigurationRemoteDataSource provideServiceConfigService(Moshi moshi,
      ILocalConfiguration localConfiguration, OkHttpClient.Builder clientBuilder) {
    // Delegates to the shared module instance and turns a null return into a NullPointerException
    // before anything is handed back.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideServiceConfigService(moshi, localConfiguration, clientBuilder));
  }
}
