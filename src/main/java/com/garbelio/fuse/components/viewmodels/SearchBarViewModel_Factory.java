/*
 * Dagger factory producing a SearchBarViewModel from a toolbar repository. The stored raw Provider
 * is resolved on each get call, so every call builds a new view model. create and newInstance
 * offer the same construction, starting from a provider or from a resolved repository
 * respectively.
 */
package com.garbelio.fuse.components.viewmodels;

import com.garbelio.domain.repository.toolbar.IToolbarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchBarViewModel_Factory implements Factory<SearchBarViewModel> {
  private Provider toolbarRepositoryProvider;

  @Override
  public SearchBarViewModel get() {
    // The cast requires the provider to return an IToolbarRepository; any other type makes get
    // throw ClassCastException.
    return new SearchBarViewModel(((IToolbarRepository) toolbarRepositoryProvider.get()));
  }

  public static SearchBarViewModel newInstance(IToolbarRepository toolbarRepository) {
    return new SearchBarViewModel(toolbarRepository);
  }

  public SearchBarViewModel_Factory(Provider toolbarRepositoryProvider) {
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
  }

  public static SearchBarViewModel_Factory create(Provider toolbarRepositoryProvider) {
    return new SearchBarViewModel_Factory(toolbarRepositoryProvider);
  }
}
