/*
 * Creates ISearchSuggestionsRemoteDataSource values by handing a provider-supplied Retrofit to
 * ServicesModule.INSTANCE.provideSuggestionsRemoteDataSource. The factory stores only the
 * provider. get() resolves it and delegates to the static helper, whose Preconditions check turns
 * a null module result into NullPointerException.
 */
package com.garbelio.services.module;

import com.garbelio.services.search.suggestions.ISearchSuggestionsRemoteDataSource;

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
public final class ServicesModule_ProvideSuggestionsRemoteDataSourceFactory implements Factory<ISearchSuggestionsRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideSuggestionsRemoteDataSourceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ISearchSuggestionsRemoteDataSource get() {
    // Each invocation makes a fresh module call. Any single-instance behaviour required by the
    // Singleton scope comes from outside this class.
    return provideSuggestionsRemoteDataSource(retrofitProvider.get());
  }

  public static ServicesModule_ProvideSuggestionsRemoteDataSourceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Returns a new factory on every call. Unlike the dependency-free factories, there is no
    // shared holder here.
    return new ServicesModule_ProvideSuggestionsRemoteDataSourceFactory(retrofitProvider);
  }

  public static ISearchSuggestionsRemoteDataSource provideSuggestionsRemoteDataSource(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideSuggestionsRemoteDataSource(retrofit));
  }
}
