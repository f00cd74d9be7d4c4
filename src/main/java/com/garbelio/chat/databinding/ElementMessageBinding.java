/*
 * Binds the cui_element_message layout: a LinearLayout root with an avatar ImageView and a
 * TextViewSpeechBubble message view. inflate builds the tree detached, adds it to the parent if
 * asked, and passes the root to bind. bind resolves both children or throws a NullPointerException
 * naming the missing one.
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
import com.garbelio.cui.view.components.TextViewSpeechBubble;

public final class ElementMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextViewSpeechBubble message;

  private ElementMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull TextViewSpeechBubble message) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the inflater return the new root. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.cui_element_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup. After a break it holds the id of the first missing view, with
    // avatar_image checked before message.
    int id;
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.message;
      TextViewSpeechBubble message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new ElementMessageBinding((LinearLayout) rootView, avatarImage, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
