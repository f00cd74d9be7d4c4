/*
 * Turns a Retrofit instance into an IAwinRemoteTracker for Dagger. get() resolves Retrofit from
 * the stored provider and calls provideAwinApi(), which asks ServicesModule.INSTANCE for the
 * tracker and rejects a null result.
 */
package com.garbelio.services.module;

import com.garbelio.services.analytics.awin.IAwinRemoteTracker;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideAwinApiFactory implements Factory<IAwinRemoteTracker> {
  // Resolved on each get(), so creating this factory does not itself obtain a Retrofit.
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideAwinApiFactory(Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IAwinRemoteTracker get() {
    return provideAwinApi(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideAwinApiFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideAwinApiFactory(apiInterfaceProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module returns null.
  public static IAwinRemoteTracker provideAwinApi(Retrofit apiInterface) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAwinApi(apiInterface));
  }
}
