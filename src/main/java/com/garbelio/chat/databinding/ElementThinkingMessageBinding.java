/*
 * Binds the cui_element_thinking layout: a LinearLayout root with an icon and a LinearLayout of
 * dots. inflate builds the view detached and adds it to a parent if asked. bind resolves the two
 * children and exposes the root itself as container, or throws a NullPointerException naming the
 * first child not found.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbelio.chat.R;

public final class ElementThinkingMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root and passes it for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final ImageView thinkingIcon;

  /**
   * The parameter order is container, thinkingIcon, dotsLayout, which differs from the field
   * order. container and dotsLayout are both LinearLayout, so swapping them would still compile.
   */
  private ElementThinkingMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView thinkingIcon,
      @NonNull LinearLayout dotsLayout) {
    this.rootView = rootView;
    this.container = container;
    this.thinkingIcon = thinkingIcon;
    this.dotsLayout = dotsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementThinkingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cui_element_thinking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementThinkingMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.thinking_icon;
      ImageView thinkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (thinkingIcon == null) {
        break missingId;
      }

      id = R.id.dots_layout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      return new ElementThinkingMessageBinding((LinearLayout) rootView, container, thinkingIcon,
          dotsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
