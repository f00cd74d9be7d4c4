/*
 * Supplies OffersRepository instances from three providers: one for the remote offers source, one
 * for local user data and one for the session interceptor. create wraps the providers once. get
 * pulls a value from each provider and passes them to newInstance, which calls the constructor.
 * The Singleton scope is only recorded as metadata, and get keeps no instance, so each call to it
 * builds a new repository.
 */
package com.garbelio.domain.repository.offer;

import com.garbelio.platform.model.IUserLocalDataSource;
import com.garbelio.services.interceptor.ISessionInterceptor;
import com.garbelio.services.offers.IOffersRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OffersRepository_Factory implements Factory<OffersRepository> {
  private final Provider<IOffersRemoteDataSource> offerServiceProvider;

  private final Provider<IUserLocalDataSource> userDataStoreProvider;

  private final Provider<ISessionInterceptor> sessionInterceptorProvider;

  public OffersRepository_Factory(Provider<IOffersRemoteDataSource> offerServiceProvider,
      Provider<IUserLocalDataSource> userDataStoreProvider,
      Provider<ISessionInterceptor> sessionInterceptorProvider) {
    this.offerServiceProvider = offerServiceProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
  }

  @Override
  public OffersRepository get() {
    // Providers are resolved left to right in constructor-argument order, so if one provider
    // throws, the later ones are never asked and no repository is built.
    return newInstance(offerServiceProvider.get(), userDataStoreProvider.get(), sessionInterceptorProvider.get());
  }

  public static OffersRepository_Factory create(
      Provider<IOffersRemoteDataSource> offerServiceProvider,
      Provider<IUserLocalDataSource> userDataStoreProvider,
      Provider<ISessionInterceptor> sessionInterceptorProvider) {
    return new OffersRepository_Factory(offerServiceProvider, userDataStoreProvider, sessionInterceptorProvider);
  }

  public static OffersRepository newInstance(IOffersRemoteDataSource offerService,
      IUserLocalDataSource userDataStore, ISessionInterceptor sessionInterceptor) {
    return new OffersRepository(offerService, userDataStore, sessionInterceptor);
  }
}
