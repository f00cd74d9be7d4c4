/*
 * Registers SearchSuggestionsViewModel with Hilt's view model lookup through two modules.
 * BindsModule, installed in the view model component, adds the view model to a map keyed by its
 * class. KeyModule, installed in the singleton component, adds the same class key with the value
 * true to a key set. The private constructors prevent instantiation.
 */
package com.garbelio.search.suggestion.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SearchSuggestionsViewModel.class
)
public final class SearchSuggestionsViewModel_HiltModules {
  private SearchSuggestionsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract binding: Hilt supplies the view model built by its own factory and stores it
     * under the class key, as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SearchSuggestionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchSuggestionsViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is the same for every entry. What this entry contributes is the class key in
     * the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SearchSuggestionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
