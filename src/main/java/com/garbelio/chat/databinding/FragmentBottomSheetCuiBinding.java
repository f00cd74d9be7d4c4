/*
 * Binds the fragment_bottom_sheet_cui layout: a LinearLayout root with a header LinearLayout and a
 * close ImageButton. inflate builds the view detached and attaches it if asked. bind resolves
 * header, then closeButton, and throws a NullPointerException naming the first one missing.
 * Otherwise it returns a binding whose container is the root itself.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbelio.chat.R;

public final class FragmentBottomSheetCuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * The same LinearLayout as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout header;

  private FragmentBottomSheetCuiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull LinearLayout container,
      @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetCuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_cui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetCuiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // If header is present but closeButton is not, id holds R.id.closeButton at the break, and
      // the message names that resource.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before
      // any ClassCastException for a root of another type.
      LinearLayout container = (LinearLayout) rootView;

      return new FragmentBottomSheetCuiBinding((LinearLayout) rootView, closeButton, container,
          header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
