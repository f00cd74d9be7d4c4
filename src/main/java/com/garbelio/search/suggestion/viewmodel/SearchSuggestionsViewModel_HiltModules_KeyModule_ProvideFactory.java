/*
 * Dagger factory for the search view model's KeyModule boolean. get boxes the result of provide,
 * which calls KeyModule.provide and so always yields true.
 */
package com.garbelio.search.suggestion.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchSuggestionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SearchSuggestionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * A single factory instance, created when the holder class is first accessed.
     */
    private static final SearchSuggestionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchSuggestionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
