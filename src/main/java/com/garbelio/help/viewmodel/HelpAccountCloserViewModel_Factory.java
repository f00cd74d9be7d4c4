/*
 * Dagger factory for HelpAccountCloserViewModel, wired from toolbar and navigation repositories, a
 * configuration status model and an Android Context. The constructor or create stores four raw
 * Providers. Each get resolves them, casts each result to its parameter type and calls
 * newInstance, so every call yields a new view model. A provider returning the wrong type makes
 * get throw ClassCastException.
 */
package com.garbelio.help.viewmodel;

import android.content.Context;

import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class HelpAccountCloserViewModel_Factory implements Factory<HelpAccountCloserViewModel> {
  private Provider toolbarRepositoryProvider;

  private Provider navigationRepositoryProvider;

  private Provider configurationStatusProvider;

  /**
   * Supplies the Context passed last; it is resolved per get and never held by the factory itself.
   */
  private Provider contextProvider;

  @Override
  public HelpAccountCloserViewModel get() {
    // Arguments follow newInstance's order: toolbar, navigation, configuration status, then
    // context.
    return newInstance(((IToolbarRepository) toolbarRepositoryProvider.get()), ((INavigationRepository) navigationRepositoryProvider.get()), ((IConfigurationStatusModel) configurationStatusProvider.get()), (Context) contextProvider.get());
  }

  public static HelpAccountCloserViewModel newInstance(IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository,
      IConfigurationStatusModel configurationStatusModel, Context context) {
    return new HelpAccountCloserViewModel(toolbarRepository, navigationRepository, configurationStatusModel, context);
  }

  /**
   * Providers are stored, not resolved, so building the factory creates no dependencies. Because
   * the parameters are raw Providers, swapping two of them still compiles and only fails at get.
   */
  public HelpAccountCloserViewModel_Factory(Provider toolbarRepositoryProvider, Provider navigationRepositoryProvider, Provider configurationStatusProvider, Provider contextProvider) {
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.configurationStatusProvider = configurationStatusProvider;
    this.contextProvider = contextProvider;
  }

  public static HelpAccountCloserViewModel_Factory create(Provider toolbarRepositoryProvider, Provider navigationRepositoryProvider, Provider configurationStatusProvider, Provider contextProvider) {
    return new HelpAccountCloserViewModel_Factory(toolbarRepositoryProvider, navigationRepositoryProvider, configurationStatusProvider, contextProvider);
  }
}
