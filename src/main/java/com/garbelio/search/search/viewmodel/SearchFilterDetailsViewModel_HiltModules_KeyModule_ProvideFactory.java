/*
 * Supplies the SearchFilterDetailsViewModel key-set entry as a Factory<Boolean>. get() boxes the
 * result of provideKeyEnabled, which delegates to KeyModule.provide and so always yields true.
 */
package com.garbelio.search.search.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchFilterDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyEnabled();
  }

  public static boolean provideKeyEnabled() {
    return SearchFilterDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchFilterDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFilterDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
