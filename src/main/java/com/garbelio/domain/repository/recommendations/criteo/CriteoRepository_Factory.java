/*
 * Builds CriteoRepository from six providers: Android Context, ICriteoRemoteDataSource,
 * ILocalConfiguration, SessionRepository, OneTrustConsentManager and a recommendations remote data
 * source. The constructor only stores the providers, and nothing is resolved until get runs. get
 * asks each provider once per call and hands the values to newInstance, which forwards them
 * unchanged to the CriteoRepository constructor. Singleton scope is attached only as metadata, and
 * get holds no cached instance, so every call returns a new repository.
 */
package com.garbelio.domain.repository.recommendations.criteo;

import android.content.Context;

import com.garbelio.consent.OneTrustConsentManager;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.services.criteo.ICriteoRemoteDataSource;
import com.garbelio.services.recomendations.IRecommendationsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CriteoRepository_Factory implements Factory<CriteoRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ICriteoRemoteDataSource> criteoServiceProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<OneTrustConsentManager> consentManagerProvider;

  private final Provider<IRecommendationsRemoteDataSource> dataSourceProvider;

  /**
   * Each of the six providers has a distinct type, so passing them in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  public CriteoRepository_Factory(Provider<Context> contextProvider,
      Provider<ICriteoRemoteDataSource> criteoServiceProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<OneTrustConsentManager> consentManagerProvider,
      Provider<IRecommendationsRemoteDataSource> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.criteoServiceProvider = criteoServiceProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CriteoRepository get() {
    // Resolves the six providers left to right, starting with Context. If any provider throws, the
    // ones after it are not asked and no repository is built.
    return newInstance(contextProvider.get(), criteoServiceProvider.get(), localConfigurationProvider.get(), sessionRepositoryProvider.get(), consentManagerProvider.get(), dataSourceProvider.get());
  }

  public static CriteoRepository_Factory create(Provider<Context> contextProvider,
      Provider<ICriteoRemoteDataSource> criteoServiceProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<OneTrustConsentManager> consentManagerProvider,
      Provider<IRecommendationsRemoteDataSource> dataSourceProvider) {
    return new CriteoRepository_Factory(contextProvider, criteoServiceProvider, localConfigurationProvider, sessionRepositoryProvider, consentManagerProvider, dataSourceProvider);
  }

  public static CriteoRepository newInstance(Context context, ICriteoRemoteDataSource criteoService,
      ILocalConfiguration localConfiguration, SessionRepository sessionRepository,
      OneTrustConsentManager consentManager,
      IRecommendationsRemoteDataSource dataSource) {
    return new CriteoRepository(context, criteoService, localConfiguration, sessionRepository, consentManager, dataSource);
  }
}
