/*
 * Creates the IHelpRemoteDataSource binding for Dagger from a Retrofit instance. On each get(),
 * the stored provider is resolved and the result goes to provideHelpRemoteDataSource(). That
 * method calls the matching ServicesModule method on its INSTANCE and rejects null.
 */
package com.garbelio.services.module;

import com.garbelio.services.help.IHelpRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideHelpRemoteDataSourceFactory implements Factory<IHelpRemoteDataSource> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideHelpRemoteDataSourceFactory(
      Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IHelpRemoteDataSource get() {
    return provideHelpRemoteDataSource(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideHelpRemoteDataSourceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideHelpRemoteDataSourceFactory(apiInterfaceProvider);
  }

  // A static entry point usable without a factory. A null from the module surfaces as
  // NullPointerException here, not in the code that later uses the data source.
  public static IHelpRemoteDataSource provideHelpRemoteDataSource(Retrofit apiInterface) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideHelpRemoteDataSource(apiInterface));
  }
}
