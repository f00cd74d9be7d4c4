/*
 * Supplies IOldSearchSuggestionsRemoteDataSource for Dagger. get() pulls a Retrofit from its
 * provider and hands it to ServicesModule.INSTANCE.provideOldSuggestionsRemoteDataSource, failing
 * fast on a null result. Each get() asks the module again; the Singleton scope metadata is left
 * for the wrapping code to enforce.
 */
package com.garbelio.services.module;

import com.garbelio.services.search.old.IOldSearchSuggestionsRemoteDataSource;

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
public final class ServicesModule_ProvideOldSuggestionsRemoteDataSourceFactory implements Factory<IOldSearchSuggestionsRemoteDataSource> {
  // Yields the Retrofit instance that is passed unchanged to the module; it is queried once per
  // get() call.
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideOldSuggestionsRemoteDataSourceFactory(
      Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IOldSearchSuggestionsRemoteDataSource get() {
    return provideOldSuggestionsRemoteDataSource(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideOldSuggestionsRemoteDataSourceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideOldSuggestionsRemoteDataSourceFactory(apiInterfaceProvider);
  }

  public static IOldSearchSuggestionsRemoteDataSource provideOldSuggestionsRemoteDataSource(
      Retrofit retrofit) {
    // Throws NullPointerException rather than return null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideOldSuggestionsRemoteDataSource(retrofit));
  }
}
