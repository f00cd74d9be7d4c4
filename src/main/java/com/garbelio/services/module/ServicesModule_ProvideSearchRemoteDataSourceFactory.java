/*
 * Supplies ISearchResultsRemoteDataSource by feeding a provider-supplied Retrofit into
 * ServicesModule.INSTANCE.provideSearchRemoteDataSource. The static helper enforces a non-null
 * result. get() is just that helper applied to the current provider value, so each call yields
 * whatever the module builds anew.
 */
package com.garbelio.services.module;

import com.garbelio.services.search.search.ISearchResultsRemoteDataSource;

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
public final class ServicesModule_ProvideSearchRemoteDataSourceFactory implements Factory<ISearchResultsRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideSearchRemoteDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ISearchResultsRemoteDataSource get() {
    return provideSearchRemoteDataSource(retrofitProvider.get());
  }

  public static ServicesModule_ProvideSearchRemoteDataSourceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // create() and the public constructor are equivalent; both wrap the provider without reading
    // it.
    return new ServicesModule_ProvideSearchRemoteDataSourceFactory(retrofitProvider);
  }

  public static ISearchResultsRemoteDataSource provideSearchRemoteDataSource(Retrofit retrofit) {
    // Null results are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideSearchRemoteDataSource(retrofit));
  }
}
