/*
 * Produces the IRemoteAuthentication service for Dagger. get() resolves Retrofit from its provider
 * and passes it through the static helper to ServicesModule.provideAccountService. create() builds
 * a factory around a given provider, and the module's result is checked for null before it is
 * returned.
 */
package com.garbelio.services.module;

import com.garbelio.services.authentication.IRemoteAuthentication;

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
public final class ServicesModule_ProvideAccountServiceFactory implements Factory<IRemoteAuthentication> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideAccountServiceFactory(Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IRemoteAuthentication get() {
    return provideAccountService(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideAccountServiceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideAccountServiceFactory(apiInterfaceProvider);
  }

  public static IRemoteAuthentication provideAccountService(Retrofit apiInterface) {
    // A null from the module method raises a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAccountService(apiInterface));
  }
}
