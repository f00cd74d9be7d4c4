/*
 * Dagger factory producing a ToolbarViewModel from a toolbar repository. The stored raw Provider
 * is resolved on every get, so each call builds a new view model. create wraps a provider in a
 * factory, while newInstance builds directly from a resolved repository.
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
public final class ToolbarViewModel_Factory implements Factory<ToolbarViewModel> {
  private Provider toolbarRepositoryProvider;

  @Override
  public ToolbarViewModel get() {
    // The provider must return an IToolbarRepository, otherwise the cast here throws
    // ClassCastException.
    return new ToolbarViewModel(((IToolbarRepository) toolbarRepositoryProvider.get()));
  }

  public static ToolbarViewModel newInstance(IToolbarRepository toolbarRepository) {
    return new ToolbarViewModel(toolbarRepository);
  }

  public ToolbarViewModel_Factory(Provider toolbarRepositoryProvider) {
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
  }

  public static ToolbarViewModel_Factory create(Provider toolbarRepositoryProvider) {
    return new ToolbarViewModel_Factory(toolbarRepositoryProvider);
  }
}
