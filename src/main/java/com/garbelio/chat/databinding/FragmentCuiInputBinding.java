/*
 * Holds typed references to the input layout's root ConstraintLayout, the message field, the quick
 * menu button and the send button. inflate builds the layout detached, attaches it to the parent
 * only when requested, and finishes through bind. bind resolves every child by id under the root.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbelio.chat.R;

/** View binding of res/layout/fragment_cui_input.xml (the typing window under the conversation). */
public final class FragmentCuiInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three public views are looked up under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageButton quickMenuButton;

  @NonNull
  public final ImageButton sendButton;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentCuiInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText messageInput,
      @NonNull ImageButton quickMenuButton, @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    this.quickMenuButton = quickMenuButton;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCuiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_cui_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCuiInputBinding bind(@NonNull View rootView) {
    // The quick menu field is read from the id menuButton. A root that is not a ConstraintLayout
    // makes the cast throw ClassCastException.
    return new FragmentCuiInputBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.message_input),
        ViewBindings.findChildViewById(rootView, R.id.menuButton),
        ViewBindings.findChildViewById(rootView, R.id.send_button));
  }
}
