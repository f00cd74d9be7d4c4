/*
 * Supplies IHomeScreenRemoteDataSource to Dagger. The factory keeps one Retrofit provider and
 * resolves it whenever get() runs. The result goes to provideHomeScreenRemoteDataSource(), which
 * delegates to ServicesModule.INSTANCE and checks that the result is not null. create() builds the
 * factory from a provider.
 */
package com.garbelio.services.module;

import com.garbelio.services.homescreen.IHomeScreenRemoteDataSource;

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
public final class ServicesModule_ProvideHomeScreenRemoteDataSourceFactory implements Factory<IHomeScreenRemoteDataSource> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideHomeScreenRemoteDataSourceFactory(
      Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IHomeScreenRemoteDataSource get() {
    // This class does no caching, so each call reaches the module again; the singleton scope in
    // the metadata is not applied here.
    return provideHomeScreenRemoteDataSource(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideHomeScreenRemoteDataSourceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideHomeScreenRemoteDataSourceFactory(apiInterfaceProvider);
  }

  public static IHomeScreenRemoteDataSource provideHomeScreenRemoteDataSource(Retrofit apiInterface) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideHomeScreenRemoteDataSource(apiInterface));
  }
}
