/*
 * Dagger factory for the boolean marker that SearchBarViewModel_HiltModules.KeyModule contributes.
 * get boxes the result of provide, which delegates straight to KeyModule.provide and so yields
 * true. InstanceHolder keeps a single shared instance that is created on first access.
 */
package com.garbelio.fuse.components.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchBarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SearchBarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchBarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
