/*
 * Wires ISaveForLaterRemoteDataSource into the Dagger graph. get() takes a Retrofit from
 * retrofitProvider and passes it to ServicesModule.INSTANCE.provideSaveForLaterRemoteDataSource
 * through a static helper that checks the result for null. Nothing is cached in the factory, so
 * keeping a single instance depends on the code that wraps it.
 */
package com.garbelio.services.module;

import com.garbelio.services.saved.ISaveForLaterRemoteDataSource;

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
public final class ServicesModule_ProvideSaveForLaterRemoteDataSourceFactory implements Factory<ISaveForLaterRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideSaveForLaterRemoteDataSourceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ISaveForLaterRemoteDataSource get() {
    // The provider is looked up here, at call time, not when the factory is constructed.
    return provideSaveForLaterRemoteDataSource(retrofitProvider.get());
  }

  public static ServicesModule_ProvideSaveForLaterRemoteDataSourceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideSaveForLaterRemoteDataSourceFactory(retrofitProvider);
  }

  public static ISaveForLaterRemoteDataSource provideSaveForLaterRemoteDataSource(Retrofit retrofit
      ) {
    // A null from the module surfaces here as a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideSaveForLaterRemoteDataSource(retrofit));
  }
}
