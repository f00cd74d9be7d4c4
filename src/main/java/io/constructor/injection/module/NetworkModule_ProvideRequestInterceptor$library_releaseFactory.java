/*
 * Creates the RequestInterceptor from a PreferencesHelper and a ConfigMemoryHolder, both read from
 * providers only when get() runs. The static provideRequestInterceptor forwards them to the
 * NetworkModule singleton and throws NullPointerException on a null result. The interceptor it
 * yields has the type of the second input of this package's OkHttpClient factory.
 */
package io.constructor.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.constructor.data.interceptor.RequestInterceptor;
import io.constructor.data.local.PreferencesHelper;
import io.constructor.data.memory.ConfigMemoryHolder;

import javax.inject.Provider;

@DaggerGenerated
public final class NetworkModule_ProvideRequestInterceptor$library_releaseFactory implements Factory<RequestInterceptor> {
  /**
   * Fetched from the provider at each get(), not when the factory is built, so the helper is
   * whatever this provider returns at that moment.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ConfigMemoryHolder> configMemoryHolderProvider;

  public NetworkModule_ProvideRequestInterceptor$library_releaseFactory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ConfigMemoryHolder> configMemoryHolderProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.configMemoryHolderProvider = configMemoryHolderProvider;
  }

  public static NetworkModule_ProvideRequestInterceptor$library_releaseFactory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ConfigMemoryHolder> configMemoryHolderProvider) {
    return new NetworkModule_ProvideRequestInterceptor$library_releaseFactory(preferencesHelperProvider, configMemoryHolderProvider);
  }

  public static RequestInterceptor provideRequestInterceptor(PreferencesHelper preferencesHelper,
      ConfigMemoryHolder configMemoryHolder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRequestInterceptor(preferencesHelper, configMemoryHolder));
  }

  @Override
  public RequestInterceptor get() {
    return provideRequestInterceptor(preferencesHelperProvider.get(), configMemoryHolderProvider.get());
  }
}
