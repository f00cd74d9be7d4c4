/*
 * Assembles the OkHttpClient from an HttpLoggingInterceptor and a RequestInterceptor. get()
 * resolves both providers and passes the results to the static provideOkHttpClient. That method
 * delegates to the NetworkModule singleton and throws NullPointerException on a null client.
 */
package io.constructor.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.constructor.data.interceptor.RequestInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClient$library_releaseFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public NetworkModule_ProvideOkHttpClient$library_releaseFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  public static NetworkModule_ProvideOkHttpClient$library_releaseFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClient$library_releaseFactory(loggingInterceptorProvider, requestInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      RequestInterceptor requestInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, requestInterceptor));
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the logging interceptor is obtained before the
    // request interceptor, and an exception from the first stops the second from being fetched;
    // each call goes to NetworkModule again.
    return provideOkHttpClient(loggingInterceptorProvider.get(), requestInterceptorProvider.get());
  }
}
