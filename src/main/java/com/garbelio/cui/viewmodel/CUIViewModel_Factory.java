/*
 * Builds a fresh CUIViewModel on each get() by resolving one value from each of five providers and
 * passing them to the constructor. The providers are stored once, through either the constructor
 * or the static create. The network utilities are handled differently: they reach the view model
 * wrapped in a Lazy and are not resolved up front. newInstance is the only place that calls the
 * constructor, and get() and any caller that already holds the dependencies both use it.
 */
package com.garbelio.cui.viewmodel;

import com.garbelio.cui.repository.ICUIRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.platform.utils.network.INetworkUtils;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CUIViewModel_Factory implements Factory<CUIViewModel> {
  private final Provider<ICUIRepository> repositoryProvider;

  /**
   * This provider is the only one not resolved inside get(). It is passed to DoubleCheck.lazy, so
   * it is not resolved until the view model first asks for it.
   */
  private final Provider<INetworkUtils> networkUtilsProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  public CUIViewModel_Factory(Provider<ICUIRepository> repositoryProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.localConfigurationProvider = localConfigurationProvider;
  }

  @Override
  public CUIViewModel get() {
    // DoubleCheck.lazy wraps the provider so that INetworkUtils is fetched on the first Lazy.get()
    // and the same instance is returned after that. Each call makes a new Lazy, so two view models
    // never share that cached value. The argument order must match the constructor's.
    return newInstance(repositoryProvider.get(), DoubleCheck.lazy(networkUtilsProvider), sessionRepositoryProvider.get(), configurationRepositoryProvider.get(), localConfigurationProvider.get());
  }

  public static CUIViewModel_Factory create(Provider<ICUIRepository> repositoryProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    return new CUIViewModel_Factory(repositoryProvider, networkUtilsProvider, sessionRepositoryProvider, configurationRepositoryProvider, localConfigurationProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build the view model without
   * going through providers.
   */
  public static CUIViewModel newInstance(ICUIRepository repository, Lazy<INetworkUtils> networkUtils,
      SessionRepository sessionRepository, IConfigurationRepository configurationRepository,
      ILocalConfiguration localConfiguration) {
    return new CUIViewModel(repository, networkUtils, sessionRepository, configurationRepository, localConfiguration);
  }
}
