/*
 * Builds the ConstructorApi from a Retrofit instance. get() pulls a Retrofit from the injected
 * provider on every call and passes it to the static provideConstructorApi. That method delegates
 * to the ApiModule singleton object and throws NullPointerException on a null result.
 */
package io.constructor.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.constructor.data.remote.ConstructorApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ApiModule_ProvideConstructorApi$library_releaseFactory implements Factory<ConstructorApi> {
  /**
   * Resolved only when get() runs, not when the factory is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConstructorApi$library_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideConstructorApi$library_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideConstructorApi$library_releaseFactory(retrofitProvider);
  }

  public static ConstructorApi provideConstructorApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideConstructorApi(retrofit));
  }

  @Override
  public ConstructorApi get() {
    return provideConstructorApi(retrofitProvider.get());
  }
}
