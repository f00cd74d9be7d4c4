/*
 * Supplies the ICUIRemoteDataSource binding by calling CUIModule.CUIProvides.provideCUIService
 * with a Retrofit taken from the provider. get() resolves the Retrofit again on each call and
 * keeps no instance, and the static provideCUIService rejects a null result from the module method
 * instead of passing it on.
 */
package com.garbelio.cui.di;

import com.garbelio.cui.service.ICUIRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CUIModule_CUIProvides_ProvideCUIServiceFactory implements Factory<ICUIRemoteDataSource> {
  private final CUIModule.CUIProvides module;

  private final Provider<Retrofit> apiInterfaceProvider;

  public CUIModule_CUIProvides_ProvideCUIServiceFactory(CUIModule.CUIProvides module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ICUIRemoteDataSource get() {
    return provideCUIService(module, apiInterfaceProvider.get());
  }

  public static CUIModule_CUIProvides_ProvideCUIServiceFactory create(
      CUIModule.CUIProvides module, Provider<Retrofit> apiInterfaceProvider) {
    return new CUIModule_CUIProvides_ProvideCUIServiceFactory(module, apiInterfaceProvider);
  }

  public static ICUIRemoteDataSource provideCUIService(CUIModule.CUIProvides instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing service
    // fails here at injection time rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideCUIService(retrofit));
  }
}
