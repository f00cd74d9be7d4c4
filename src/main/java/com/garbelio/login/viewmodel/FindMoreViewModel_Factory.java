/*
 * Builds FindMoreViewModel objects from a toolbar repository, a navigation repository and a
 * configuration status model. get() resolves the three providers in that order and passes the
 * values to newInstance, which calls the constructor. create() wraps the providers in a new
 * factory. No view model is cached, so each get() constructs a new one.
 */
package com.garbelio.login.viewmodel;

import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindMoreViewModel_Factory implements Factory<FindMoreViewModel> {
  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<IConfigurationStatusModel> configurationStatusModelProvider;

  public FindMoreViewModel_Factory(Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IConfigurationStatusModel> configurationStatusModelProvider) {
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.configurationStatusModelProvider = configurationStatusModelProvider;
  }

  @Override
  public FindMoreViewModel get() {
    // If a provider throws, the later providers are skipped and no view model is built.
    return newInstance(toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), configurationStatusModelProvider.get());
  }

  public static FindMoreViewModel newInstance(IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository,
      IConfigurationStatusModel configurationStatusModel) {
    // The argument order must match the constructor's parameter order: toolbar, navigation,
    // configuration status.
    return new FindMoreViewModel(toolbarRepository, navigationRepository, configurationStatusModel);
  }

  public static FindMoreViewModel_Factory create(Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<IConfigurationStatusModel> configurationStatusModelProvider) {
    return new FindMoreViewModel_Factory(toolbarRepositoryProvider, navigationRepositoryProvider, configurationStatusModelProvider);
  }
}
