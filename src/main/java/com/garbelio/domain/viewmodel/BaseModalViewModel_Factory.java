/*
 * Dagger factory that builds a BaseModalViewModel from a navigation repository provider. The
 * constructor or create stores the provider, and each get call asks it for a repository and hands
 * that to newInstance, so every call yields a new view model. newInstance also lets callers build
 * one directly from a repository they already hold.
 */
package com.garbelio.domain.viewmodel;

import com.garbelio.domain.repository.navigation.INavigationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseModalViewModel_Factory implements Factory<BaseModalViewModel> {
  private final Provider<INavigationRepository> navigationRepositoryProvider;

  public BaseModalViewModel_Factory(Provider<INavigationRepository> navigationRepositoryProvider) {
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public BaseModalViewModel get() {
    return newInstance(navigationRepositoryProvider.get());
  }

  public static BaseModalViewModel_Factory create(
      Provider<INavigationRepository> navigationRepositoryProvider) {
    return new BaseModalViewModel_Factory(navigationRepositoryProvider);
  }

  public static BaseModalViewModel newInstance(INavigationRepository navigationRepository) {
    return new BaseModalViewModel(navigationRepository);
  }
}
