/*
 * Hands Dagger an IDepartmentsRemoteDataSource built from a Retrofit instance. On each call, get()
 * resolves Retrofit from its provider and passes it to provideDepartmentsService(), which
 * delegates to ServicesModule.INSTANCE. create() builds a factory around a supplied provider.
 */
package com.garbelio.services.module;

import com.garbelio.services.departments.IDepartmentsRemoteDataSource;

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
public final class ServicesModule_ProvideDepartmentsServiceFactory implements Factory<IDepartmentsRemoteDataSource> {
  // The only dependency, held unresolved until get() runs.
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideDepartmentsServiceFactory(
      Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IDepartmentsRemoteDataSource get() {
    return provideDepartmentsService(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideDepartmentsServiceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideDepartmentsServiceFactory(apiInterfaceProvider);
  }

  public static IDepartmentsRemoteDataSource provideDepartmentsService(Retrofit apiInterface) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException,
    // so this path never returns null.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideDepartmentsService(apiInterface));
  }
}
