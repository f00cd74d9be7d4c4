/*
 * Binds the cui_element_options layout, whose root is a TableLayout with no required children.
 * bind only checks the root for null and casts it, so optionsGroup and getRoot return the same
 * TableLayout. inflate builds the view detached and adds it to the parent only on request.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbelio.chat.R;

public final class ElementOptionsMessageBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TableLayout optionsGroup;

  private ElementOptionsMessageBinding(@NonNull TableLayout rootView,
      @NonNull TableLayout optionsGroup) {
    this.rootView = rootView;
    this.optionsGroup = optionsGroup;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementOptionsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.cui_element_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementOptionsMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TableLayout optionsGroup = (TableLayout) rootView;

    return new ElementOptionsMessageBinding((TableLayout) rootView, optionsGroup);
  }
}
