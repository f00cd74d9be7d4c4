/*
 * Binds the cui_element_list layout to typed fields: a CardView containing a message text and a
 * LinearLayout that holds list options. inflate creates the view detached, adds it to the parent
 * if asked, and then calls bind. bind resolves the two children and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbelio.chat.R;

public final class ElementListMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the root CardView again, so rootView and cardView are the same object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout cuiListOptionHolder;

  @NonNull
  public final TextView messageText;

  private ElementListMessageBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout cuiListOptionHolder, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cuiListOptionHolder = cuiListOptionHolder;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root itself. parent may be null only
    // when attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.cui_element_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementListMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the failure path can name it. The option holder is checked
    // before the message text, so if both are missing, cui_list_option_holder is the one reported.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.cui_list_option_holder;
      LinearLayout cuiListOptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (cuiListOptionHolder == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ElementListMessageBinding((CardView) rootView, cardView, cuiListOptionHolder, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
