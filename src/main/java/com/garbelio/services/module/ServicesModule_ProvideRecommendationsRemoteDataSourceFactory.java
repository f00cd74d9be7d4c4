/*
 * Creates ISearchRecommendationsRemoteDataSource values for Dagger from a Retrofit instance. get()
 * resolves retrofitProvider and routes it through the static
 * provideRecommendationsRemoteDataSource, which calls ServicesModule.INSTANCE and refuses a null
 * return. The Singleton scope is only recorded as metadata; the factory itself builds afresh on
 * every get().
 */
package com.garbelio.services.module;

import com.garbelio.services.search.recommendations.ISearchRecommendationsRemoteDataSource;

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
public final class ServicesModule_ProvideRecommendationsRemoteDataSourceFactory implements Factory<ISearchRecommendationsRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideRecommendationsRemoteDataSourceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ISearchRecommendationsRemoteDataSource get() {
    return provideRecommendationsRemoteDataSource(retrofitProvider.get());
  }

  public static ServicesModule_ProvideRecommendationsRemoteDataSourceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideRecommendationsRemoteDataSourceFactory(retrofitProvider);
  }

  // Callers that already hold a Retrofit can use this directly. It throws NullPointerException if
  // the module returns null.
  public static ISearchRecommendationsRemoteDataSource provideRecommendationsRemoteDataSource(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideRecommendationsRemoteDataSource(retrofit));
  }
}
