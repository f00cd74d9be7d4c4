/*
 * Holds typed references to the conversation layout's root CoordinatorLayout, its close button,
 * its conversation list and its avatar icon. inflate creates the layout without attaching it, adds
 * it to the parent when asked, and then passes the root to bind. bind looks up each child by id
 * and casts the root.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbelio.chat.R;
import com.garbelio.cui.view.CUIRecyclerView;
import com.garbelio.cui.view.components.CUIAvatarView;

/** View binding of res/layout/fragment_cui.xml (the conversation screen). */
public final class FragmentCuiBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields are views found under it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CUIRecyclerView conversationList;

  @NonNull
  public final CUIAvatarView icon;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentCuiBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton closeButton,
      @NonNull CUIRecyclerView conversationList, @NonNull CUIAvatarView icon) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.conversationList = conversationList;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses the parent for layout params, while the add below
    // decides whether the view joins the parent.
    View root = inflater.inflate(R.layout.fragment_cui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCuiBinding bind(@NonNull View rootView) {
    // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
    // findChildViewById searches under the root for each id.
    return new FragmentCuiBinding((CoordinatorLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.closeButton),
        ViewBindings.findChildViewById(rootView, R.id.conversation_list),
        ViewBindings.findChildViewById(rootView, R.id.icon));
  }
}
