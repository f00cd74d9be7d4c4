/*
 * Builds LoginPagerViewModel objects from a toolbar repository and a navigation repository. get()
 * reads both providers, toolbar first, and forwards the values through newInstance to the
 * constructor. create() wraps the two providers in a new factory. Each get() creates a separate
 * view model, since the factory holds only providers.
 */
package com.garbelio.login.viewmodel;

import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginPagerViewModel_Factory implements Factory<LoginPagerViewModel> {
  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  public LoginPagerViewModel_Factory(Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public LoginPagerViewModel get() {
    return newInstance(toolbarRepositoryProvider.get(), navigationRepositoryProvider.get());
  }

  public static LoginPagerViewModel newInstance(IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository) {
    // Keeps the toolbar-then-navigation order the constructor expects; both get() and create()
    // rely on it.
    return new LoginPagerViewModel(toolbarRepository, navigationRepository);
  }

  public static LoginPagerViewModel_Factory create(Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider) {
    return new LoginPagerViewModel_Factory(toolbarRepositoryProvider, navigationRepositoryProvider);
  }
}
