package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbelio.chat.R;

public final class ElementCreditBalanceMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView valueText;

  private ElementCreditBalanceMessageBinding(@NonNull CardView rootView,
      @NonNull TextView actionText, @NonNull ConstraintLayout actionLayout,
      @NonNull TextView balanceLabel, @NonNull CardView cardView, @NonNull TextView captionText,
      @NonNull ConstraintLayout detailsLayout, @NonNull View divider, @NonNull TextView extraText,
      @NonNull LinearLayout extraLayout, @NonNull TextView footerText,
      @NonNull LinearLayout footerLayout, @NonNull FrameLayout iconFrame,
      @NonNull TextView noteText, @NonNull LinearLayout rowLayout, @NonNull View separator,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.actionLayout = actionLayout;
    this.balanceLabel = balanceLabel;
    this.cardView = cardView;
    this.captionText = captionText;
    this.detailsLayout = detailsLayout;
    this.divider = divider;
    this.extraText = extraText;
    this.extraLayout = extraLayout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.iconFrame = iconFrame;
    this.noteText = noteText;
    this.rowLayout = rowLayout;
    this.separator = separator;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementCreditBalanceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementCreditBalanceMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.h;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.i;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.j;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.k;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.l;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.m;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.n;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.o;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.p;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.q;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.r;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.s;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.t;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.u;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.v;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      return new ElementCreditBalanceMessageBinding((CardView) rootView, actionText, actionLayout,
          balanceLabel, cardView, captionText, detailsLayout, divider, extraText, extraLayout,
          footerText, footerLayout, iconFrame, noteText, rowLayout, separator, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
