/*
 * Provides the HttpLoggingInterceptor from the NetworkModule singleton; the factory holds no
 * state, so create() always returns one shared factory instance.
 */
package io.constructor.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class NetworkModule_ProvideHttpLoggingInterceptor$library_releaseFactory implements Factory<HttpLoggingInterceptor> {
  public static NetworkModule_ProvideHttpLoggingInterceptor$library_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each call asks NetworkModule again; no interceptor is cached in this factory.
    return provideHttpLoggingInterceptor();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE lazily and thread-safely when create() first
   * touches this class.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideHttpLoggingInterceptor$library_releaseFactory INSTANCE = new NetworkModule_ProvideHttpLoggingInterceptor$library_releaseFactory();
  }
}
