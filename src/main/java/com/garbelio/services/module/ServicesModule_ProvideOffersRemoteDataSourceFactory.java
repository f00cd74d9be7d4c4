/*
 * Provides IOffersRemoteDataSource to Dagger from a Retrofit instance. get() resolves Retrofit
 * from the stored provider and calls provideOffersRemoteDataSource(), which delegates to the
 * matching method on ServicesModule.INSTANCE. create() is the static way to build the factory
 * around a provider.
 */
package com.garbelio.services.module;

import com.garbelio.services.offers.IOffersRemoteDataSource;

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
public final class ServicesModule_ProvideOffersRemoteDataSourceFactory implements Factory<IOffersRemoteDataSource> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideOffersRemoteDataSourceFactory(
      Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IOffersRemoteDataSource get() {
    return provideOffersRemoteDataSource(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideOffersRemoteDataSourceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideOffersRemoteDataSourceFactory(apiInterfaceProvider);
  }

  public static IOffersRemoteDataSource provideOffersRemoteDataSource(Retrofit apiInterface) {
    // A null from the module triggers NullPointerException via checkNotNullFromProvides, so the
    // failure shows up when the binding is resolved.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideOffersRemoteDataSource(apiInterface));
  }
}
