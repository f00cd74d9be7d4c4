/*
 * Supplies ISorryPageRemoteDataSource from a Retrofit instance for Dagger. get() reads
 * apiInterfaceProvider and passes the Retrofit to
 * ServicesModule.INSTANCE.provideSorryPageRemoteDataSource via the static helper, which throws
 * NullPointerException on a null result. Each get() calls the module again; at this level the
 * Singleton scope is metadata only.
 */
package com.garbelio.services.module;

import com.garbelio.services.sorryPage.ISorryPageRemoteDataSource;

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
public final class ServicesModule_ProvideSorryPageRemoteDataSourceFactory implements Factory<ISorryPageRemoteDataSource> {
  // Read lazily on each get(), never in the constructor.
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideSorryPageRemoteDataSourceFactory(
      Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ISorryPageRemoteDataSource get() {
    return provideSorryPageRemoteDataSource(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideSorryPageRemoteDataSourceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideSorryPageRemoteDataSourceFactory(apiInterfaceProvider);
  }

  // Callers holding a Retrofit can skip the factory and call this directly, with the same null
  // check.
  public static ISorryPageRemoteDataSource provideSorryPageRemoteDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideSorryPageRemoteDataSource(retrofit));
  }
}
