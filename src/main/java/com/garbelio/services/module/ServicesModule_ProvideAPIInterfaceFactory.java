/*
 * Exposes ServicesModule.provideAPIInterface to Dagger as a factory for a Retrofit instance. get()
 * resolves a Moshi instance, the local configuration and an OkHttpClient.Builder from their
 * providers and hands them to the static provideAPIInterface(). That method calls the module on
 * its shared INSTANCE. Several other ServicesModule factories in this package take a Retrofit
 * provider as their only dependency.
 */
package com.garbelio.services.module;

import com.squareup.moshi.Moshi;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideAPIInterfaceFactory implements Factory<Retrofit> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  // The provider yields an OkHttpClient.Builder, not a built client, and it is passed to the
  // module method in that form.
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public ServicesModule_ProvideAPIInterfaceFactory(Provider<Moshi> moshiProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.moshiProvider = moshiProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public Retrofit get() {
    return provideAPIInterface(moshiProvider.get(), localConfigurationProvider.get(), clientBuilderProvider.get());
  }

  public static ServicesModule_ProvideAPIInterfaceFactory create(Provider<Moshi> moshiProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    return new ServicesModule_ProvideAPIInterfaceFactory(moshiProvider, localConfigurationProvider, clientBuilderProvider);
  }

  public static Retrofit provideAPIInterface(Moshi moshi, ILocalConfiguration localConfiguration,
      OkHttpClient.Builder clientBuilder) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A missing
    // Retrofit therefore fails here rather than in a later consumer.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAPIInterface(moshi, localConfiguration, clientBuilder));
  }
}
