/*
 * Provides the IBasketCountRemoteDataSource binding to Dagger. The factory stores a Retrofit
 * provider, resolves it on every get() and passes it to provideBasketService(). That method
 * delegates to ServicesModule.INSTANCE and fails fast on null. create() is the static constructor
 * used to wire the factory.
 */
package com.garbelio.services.module;

import com.garbelio.services.basket.IBasketCountRemoteDataSource;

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
public final class ServicesModule_ProvideBasketServiceFactory implements Factory<IBasketCountRemoteDataSource> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideBasketServiceFactory(Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IBasketCountRemoteDataSource get() {
    return provideBasketService(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideBasketServiceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideBasketServiceFactory(apiInterfaceProvider);
  }

  // Can be called directly with an existing Retrofit. Each call invokes the module method again
  // rather than reusing an earlier result.
  public static IBasketCountRemoteDataSource provideBasketService(Retrofit apiInterface) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideBasketService(apiInterface));
  }
}
