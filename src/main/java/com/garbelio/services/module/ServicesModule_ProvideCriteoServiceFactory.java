/*
 * Supplies ICriteoRemoteDataSource to Dagger from a Moshi instance, a Boolean debug flag and the
 * local configuration, with no Retrofit among its dependencies. get() resolves the three providers
 * in that order and forwards them to provideCriteoService(), which calls ServicesModule.INSTANCE
 * and checks the result for null.
 */
package com.garbelio.services.module;

import com.squareup.moshi.Moshi;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.services.criteo.ICriteoRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.DebugMode")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideCriteoServiceFactory implements Factory<ICriteoRemoteDataSource> {
  private final Provider<Moshi> moshiProvider;

  // Boxed as Provider<Boolean>, while the module method takes a primitive boolean.
  private final Provider<Boolean> debugModeProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  public ServicesModule_ProvideCriteoServiceFactory(Provider<Moshi> moshiProvider,
      Provider<Boolean> debugModeProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    this.moshiProvider = moshiProvider;
    this.debugModeProvider = debugModeProvider;
    this.localConfigurationProvider = localConfigurationProvider;
  }

  @Override
  public ICriteoRemoteDataSource get() {
    // The Boolean from debugModeProvider is unboxed as it is passed on, so a null flag throws
    // NullPointerException before the module is called. A value of true or false is passed through
    // unchanged.
    return provideCriteoService(moshiProvider.get(), debugModeProvider.get(), localConfigurationProvider.get());
  }

  public static ServicesModule_ProvideCriteoServiceFactory create(Provider<Moshi> moshiProvider,
      Provider<Boolean> debugModeProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    return new ServicesModule_ProvideCriteoServiceFactory(moshiProvider, debugModeProvider, localConfigurationProvider);
  }

  public static ICriteoRemoteDataSource provideCriteoService(Moshi moshi, boolean debugMode,
      ILocalConfiguration localConfiguration) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideCriteoService(moshi, debugMode, localConfiguration));
  }
}
