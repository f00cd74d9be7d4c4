/*
 * Produces the IRecommendationsRemoteDataSource binding through
 * ServicesModule.INSTANCE.provideRecentlyViewedRemoteDataSource, built from a Retrofit supplied by
 * the injected provider. get() fetches the Retrofit and calls the static helper, which applies
 * Dagger's non-null check before returning. No result is cached here, so two get() calls run the
 * module method twice.
 */
package com.garbelio.services.module;

import com.garbelio.services.recomendations.IRecommendationsRemoteDataSource;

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
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class ServicesModule_ProvideRecentlyViewedRemoteDataSourceFactory implements Factory<IRecommendationsRemoteDataSource> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideRecentlyViewedRemoteDataSourceFactory(
      Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IRecommendationsRemoteDataSource get() {
    // The provider is read on each call, so whatever Retrofit it currently yields is the one used.
    return provideRecentlyViewedRemoteDataSource(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideRecentlyViewedRemoteDataSourceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    // Always builds a new factory around the given provider; instances are not reused.
    return new ServicesModule_ProvideRecentlyViewedRemoteDataSourceFactory(apiInterfaceProvider);
  }

  public static IRecommendationsRemoteDataSource provideRecentlyViewedRemoteDataSource(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideRecentlyViewedRemoteDataSource(retrofit));
  }
}
