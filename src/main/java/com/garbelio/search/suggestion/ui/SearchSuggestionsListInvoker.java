/*
 * Holds the eight values the suggestions list needs and, when called with a lazy list scope,
 * passes them together with that scope to SearchSuggestionsListKt.searchSuggestionsListItems and
 * returns its result. Each field is final and is set once in the constructor, so every call reuses
 * the same captured values.
 */
package com.garbelio.search.suggestion.ui;

// Lazy list content lambda of the search suggestions list.
public final class SearchSuggestionsListInvoker implements kotlin.jvm.functions.Function1 {
  public final androidx.compose.runtime.State stateHolder;

  public final boolean expanded;

  public final java.util.List items;

  public final boolean showRecent;

  public final java.util.List recentItems;

  public final com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface viewModel;

  public final java.lang.String query;

  public final com.garbelio.fuse.components.SaveIconInteractionInterface saveIconInteraction;

  public SearchSuggestionsListInvoker(
      androidx.compose.runtime.State stateHolder,
      boolean expanded,
      java.util.List items,
      boolean showRecent,
      java.util.List recentItems,
      com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface viewModel,
      java.lang.String query,
      com.garbelio.fuse.components.SaveIconInteractionInterface saveIconInteraction) {
        this.stateHolder = stateHolder;
        this.expanded = expanded;
        this.items = items;
        this.showRecent = showRecent;
        this.recentItems = recentItems;
        this.viewModel = viewModel;
        this.query = query;
        this.saveIconInteraction = saveIconInteraction;
  }

  @java.lang.Override
  public final java.lang.Object invoke(java.lang.Object scope) {
    // The untyped argument is cast to LazyListScope, so any other object throws
    // ClassCastException. The arguments must stay in the same order as the parameters of
    // searchSuggestionsListItems.
    return SearchSuggestionsListKt.searchSuggestionsListItems(stateHolder,
          expanded,
          items,
          showRecent,
          recentItems,
          viewModel,
          query,
          saveIconInteraction,
          (androidx.compose.foundation.lazy.LazyListScope) scope);
  }
}
