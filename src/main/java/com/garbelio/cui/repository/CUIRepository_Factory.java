/*
 * Builds CUIRepository instances from four dependencies: the remote data source, the session
 * interceptor, the session repository and the local configuration. On each call get() asks every
 * provider for a value and hands the values to newInstance in that fixed order, which matches the
 * CUIRepository constructor's parameter order. No instance is cached, so two calls give two
 * repositories; whether they share dependencies depends on the providers passed to create.
 */
package com.garbelio.cui.repository;

import com.garbelio.cui.service.ICUIRemoteDataSource;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.services.interceptor.ISessionInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CUIRepository_Factory implements Factory<CUIRepository> {
  private final Provider<ICUIRemoteDataSource> serviceProvider;

  private final Provider<ISessionInterceptor> sessionInterceptorProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  public CUIRepository_Factory(Provider<ICUIRemoteDataSource> serviceProvider,
      Provider<ISessionInterceptor> sessionInterceptorProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.localConfigurationProvider = localConfigurationProvider;
  }

  @Override
  public CUIRepository get() {
    // Providers are resolved left to right, so if one throws, the providers after it are never
    // asked.
    return newInstance(serviceProvider.get(), sessionInterceptorProvider.get(), sessionRepositoryProvider.get(), localConfigurationProvider.get());
  }

  public static CUIRepository_Factory create(Provider<ICUIRemoteDataSource> serviceProvider,
      Provider<ISessionInterceptor> sessionInterceptorProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    return new CUIRepository_Factory(serviceProvider, sessionInterceptorProvider, sessionRepositoryProvider, localConfigurationProvider);
  }

  /**
   * Lets code that already holds all four dependencies build a repository without going through
   * providers.
   */
  public static CUIRepository newInstance(ICUIRemoteDataSource service,
      ISessionInterceptor sessionInterceptor, SessionRepository sessionRepository,
      ILocalConfiguration localConfiguration) {
    return new CUIRepository(service, sessionInterceptor, sessionRepository, localConfiguration);
  }
}
