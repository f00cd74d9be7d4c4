/*
 * Wraps the selection of a colour filter item as a no-argument Kotlin function. invoke passes the
 * five values captured at construction unchanged to FilterColourListItemKt.selectAndAnnounce and
 * then returns Unit. Because the fields are final, every invocation repeats the same call with the
 * same callback, option, state, view and title.
 */
package com.garbelio.search.search.ui.filterDetails;

import android.view.View;

import androidx.compose.runtime.MutableState;

import com.garbelio.data.product.FilterOption;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterColourListItemAction implements Function0 {
   public final Function1 $callback;
   public final FilterOption $filterOption;
   public final MutableState $selectedState;
   public final View $view;
   public final String title;

   public FilterColourListItemAction(Function1 callback, FilterOption filterOption, MutableState selectedState, View view, String title) {
      this.$callback = callback;
      this.$filterOption = filterOption;
      this.$selectedState = selectedState;
      this.$view = view;
      this.title = title;
   }

   /**
    * Returns Unit.INSTANCE because Function0 must return an Object; the action's only effects are
    * those of selectAndAnnounce.
    */
   @Override
   public final Object invoke() {
      FilterColourListItemKt.selectAndAnnounce(this.$callback, this.$filterOption, this.$selectedState, this.$view, this.title);
      return kotlin.Unit.INSTANCE;
   }
}
