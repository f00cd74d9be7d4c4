/*
 * Builds the Retrofit instance from an OkHttpClient, a Moshi and a PreferencesHelper, each pulled
 * from its provider during get(). The static provideRetrofit passes all three to the NetworkModule
 * singleton and throws NullPointerException on a null result. Retrofit is the type the
 * ConstructorApi factory in this package consumes.
 */
package io.constructor.injection.module;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.constructor.data.local.PreferencesHelper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class NetworkModule_ProvideRetrofit$library_releaseFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * The PreferencesHelper from this provider is passed unchanged as the third argument of
   * NetworkModule.provideRetrofit.
   */
  private final Provider<PreferencesHelper> retrofitPreferencesHelperProvider;

  public NetworkModule_ProvideRetrofit$library_releaseFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<PreferencesHelper> retrofitPreferencesHelperProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.retrofitPreferencesHelperProvider = retrofitPreferencesHelperProvider;
  }

  public static NetworkModule_ProvideRetrofit$library_releaseFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<PreferencesHelper> retrofitPreferencesHelperProvider) {
    return new NetworkModule_ProvideRetrofit$library_releaseFactory(okHttpClientProvider, moshiProvider, retrofitPreferencesHelperProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi,
      PreferencesHelper retrofitPreferencesHelper) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, moshi, retrofitPreferencesHelper));
  }

  @Override
  public Retrofit get() {
    // Providers resolve left to right, client, then Moshi, then preferences helper, so a failure
    // in an earlier one keeps the later ones from being fetched.
    return provideRetrofit(okHttpClientProvider.get(), moshiProvider.get(), retrofitPreferencesHelperProvider.get());
  }
}
