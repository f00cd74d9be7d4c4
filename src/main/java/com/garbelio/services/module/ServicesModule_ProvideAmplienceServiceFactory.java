/*
 * Supplies IAmplienceHomeRemoteDataSource to Dagger. On each call, get() pulls the Retrofit
 * instance from its provider and forwards it to provideAmplienceService(), which delegates to the
 * module's shared INSTANCE. create() wraps a provider in a new factory, and no result is cached
 * here.
 */
package com.garbelio.services.module;

import com.garbelio.services.homescreen.amplience.IAmplienceHomeRemoteDataSource;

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
public final class ServicesModule_ProvideAmplienceServiceFactory implements Factory<IAmplienceHomeRemoteDataSource> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideAmplienceServiceFactory(
      Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IAmplienceHomeRemoteDataSource get() {
    return provideAmplienceService(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideAmplienceServiceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideAmplienceServiceFactory(apiInterfaceProvider);
  }

  // Static, so a caller that already holds a Retrofit can get the data source without a factory. A
  // null module result still throws NullPointerException.
  public static IAmplienceHomeRemoteDataSource provideAmplienceService(Retrofit apiInterface) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAmplienceService(apiInterface));
  }
}
