/*
 * Builds the SessionRepository through RepositoryModule from nine dependencies. get reads eight of
 * them eagerly from their providers, in parameter order, and wraps the crypto-utilities provider
 * in a Lazy so that dependency is created only if and when something calls get on that Lazy. All
 * values go to the module method through the static helper, which rejects a null result. The
 * factory keeps no repository between calls, so each get call invokes the module again and also
 * yields a new Lazy wrapper.
 */
package com.garbelio.domain.repository.module;

import android.content.SharedPreferences;

import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.repository.session.IBasketRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.utils.ICryptoUtils;
import com.garbelio.platform.model.IUserLocalDataSource;
import com.garbelio.services.authentication.IRemoteAuthentication;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.services.cybersecurity.ISecurityProvider;
import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.AppPreferences")
@DaggerGenerated
public final class RepositoryModule_ProvideSessionRepositoryFactory implements Factory<SessionRepository> {
  private final RepositoryModule module;

  private final Provider<IRemoteAuthentication> serviceProvider;

  private final Provider<IUserLocalDataSource> userPreferencesProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  private final Provider<IBasketRepository> basketRepoProvider;

  /**
   * get never calls this provider directly; it passes it to DoubleCheck.lazy so fetching the value
   * is deferred.
   */
  private final Provider<ICryptoUtils> cryptoUtilsLazyProvider;

  private final Provider<ISecurityProvider> securityProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<IConstructorSdk> constructorSdkProvider;

  public RepositoryModule_ProvideSessionRepositoryFactory(RepositoryModule module,
      Provider<IRemoteAuthentication> serviceProvider,
      Provider<IUserLocalDataSource> userPreferencesProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IBasketRepository> basketRepoProvider,
      Provider<ICryptoUtils> cryptoUtilsLazyProvider,
      Provider<ISecurityProvider> securityProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IConstructorSdk> constructorSdkProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.basketRepoProvider = basketRepoProvider;
    this.cryptoUtilsLazyProvider = cryptoUtilsLazyProvider;
    this.securityProvider = securityProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.constructorSdkProvider = constructorSdkProvider;
  }

  @Override
  public SessionRepository get() {
    // DoubleCheck.lazy does not call the provider here; the first Lazy.get fetches the value once
    // under a lock and later calls return that same object, so two get calls on this factory
    // create two separate Lazy wrappers that may each fetch once. The other providers are resolved
    // immediately, left to right, so a failure in any of them stops construction before the module
    // method runs.
    return provideSessionRepository(module, serviceProvider.get(), userPreferencesProvider.get(), appPreferencesProvider.get(), basketRepoProvider.get(), DoubleCheck.lazy(cryptoUtilsLazyProvider), securityProvider.get(), applicationStatusModelProvider.get(), localConfigurationProvider.get(), constructorSdkProvider.get());
  }

  public static RepositoryModule_ProvideSessionRepositoryFactory create(RepositoryModule module,
      Provider<IRemoteAuthentication> serviceProvider,
      Provider<IUserLocalDataSource> userPreferencesProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IBasketRepository> basketRepoProvider,
      Provider<ICryptoUtils> cryptoUtilsLazyProvider,
      Provider<ISecurityProvider> securityProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IConstructorSdk> constructorSdkProvider) {
    return new RepositoryModule_ProvideSessionRepositoryFactory(module, serviceProvider, userPreferencesProvider, appPreferencesProvider, basketRepoProvider, cryptoUtilsLazyProvider, securityProvider, applicationStatusModelProvider, localConfigurationProvider, constructorSdkProvider);
  }

  /**
   * The crypto utilities arrive as a Lazy, so calling this directly needs a Lazy wrapper, such as
   * one from DoubleCheck.lazy, rather than a ready value; a null result from the module throws
   * NullPointerException.
   */
  public static SessionRepository provideSessionRepository(RepositoryModule instance,
      IRemoteAuthentication service, IUserLocalDataSource userPreferences,
      SharedPreferences appPreferences, IBasketRepository basketRepo,
      Lazy<ICryptoUtils> cryptoUtilsLazy, ISecurityProvider securityProvider,
      IApplicationStatusModel applicationStatusModel, ILocalConfiguration localConfiguration,
      IConstructorSdk constructorSdk) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(service, userPreferences, appPreferences, basketRepo, cryptoUtilsLazy, securityProvider, applicationStatusModel, localConfiguration, constructorSdk));
  }
}
