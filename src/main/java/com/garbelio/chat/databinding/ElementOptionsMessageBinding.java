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
  public final TableLayout optionsTable;

  private ElementOptionsMessageBinding(@NonNull TableLayout rootView,
      @NonNull TableLayout optionsTable) {
    this.rootView = rootView;
    this.optionsTable = optionsTable;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementOptionsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f, parent, false);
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

    TableLayout optionsTable = (TableLayout) rootView;

    return new ElementOptionsMessageBinding((TableLayout) rootView, optionsTable);
  }
}
