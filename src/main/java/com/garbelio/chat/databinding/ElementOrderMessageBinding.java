package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbelio.chat.R;

public final class ElementOrderMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView progressIcon1;

  @NonNull
  public final ImageView progressIcon2;

  @NonNull
  public final ImageView progressIcon3;

  @NonNull
  public final ImageView progressIcon4;

  @NonNull
  public final ImageView progressIcon5;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalText;

  private ElementOrderMessageBinding(@NonNull CardView rootView, @NonNull ImageView avatarImage,
      @NonNull CardView cardView, @NonNull LinearLayout contentLayout, @NonNull View divider,
      @NonNull LinearLayout footerLayout, @NonNull TextView headerText,
      @NonNull ImageView progressIcon1, @NonNull ImageView progressIcon2,
      @NonNull ImageView progressIcon3, @NonNull ImageView progressIcon4,
      @NonNull ImageView progressIcon5, @NonNull TextView timeText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.headerText = headerText;
    this.progressIcon1 = progressIcon1;
    this.progressIcon2 = progressIcon2;
    this.progressIcon3 = progressIcon3;
    this.progressIcon4 = progressIcon4;
    this.progressIcon5 = progressIcon5;
    this.timeText = timeText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementOrderMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.d;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.C;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.O;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.P;
      ImageView progressIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon1 == null) {
        break missingId;
      }

      id = R.id.Q;
      ImageView progressIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon2 == null) {
        break missingId;
      }

      id = R.id.R;
      ImageView progressIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon3 == null) {
        break missingId;
      }

      id = R.id.S;
      ImageView progressIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon4 == null) {
        break missingId;
      }

      id = R.id.T;
      ImageView progressIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon5 == null) {
        break missingId;
      }

      id = R.id.U;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.V;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.N;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.a0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ElementOrderMessageBinding((CardView) rootView, avatarImage, cardView,
          contentLayout, divider, footerLayout, headerText, progressIcon1, progressIcon2,
          progressIcon3, progressIcon4, progressIcon5, timeText, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
