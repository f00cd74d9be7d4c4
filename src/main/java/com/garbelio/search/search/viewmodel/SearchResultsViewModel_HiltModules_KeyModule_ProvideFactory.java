/*
 * Supplies the SearchResultsViewModel key-set entry as a Factory<Boolean>. get() boxes
 * provideKeyEnabled, which forwards to KeyModule.provide and therefore always returns true.
 */
package com.garbelio.search.search.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyEnabled();
  }

  public static boolean provideKeyEnabled() {
    return SearchResultsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
