/*
 * Binds the cui_element_order layout to typed fields. The layout is a CardView showing an avatar,
 * a header, five order preview images, a time text, a footer with a total text, and a bottom
 * divider. inflate builds the tree detached, adds it to a parent if asked, and hands the root to
 * bind. bind casts the root to CardView and resolves twelve children in a fixed order. It either
 * returns the binding or throws a NullPointerException that names the first child not found.
 */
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

  /**
   * Refers to the same CardView as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView headerText;

  /**
   * The five preview fields are separate views, and bind requires each one, so a layout lacking
   * any of the five preview ids fails to bind.
   */
  @NonNull
  public final ImageView orderImagePreview1;

  @NonNull
  public final ImageView orderImagePreview2;

  @NonNull
  public final ImageView orderImagePreview3;

  @NonNull
  public final ImageView orderImagePreview4;

  @NonNull
  public final ImageView orderImagePreview5;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalText;

  /**
   * Eleven of these parameters share the types ImageView, TextView or LinearLayout, and the five
   * preview ImageViews sit next to each other. The argument order in bind must stay in step with
   * this list so each field gets its own view.
   */
  private ElementOrderMessageBinding(@NonNull CardView rootView, @NonNull ImageView avatarImage,
      @NonNull CardView cardView, @NonNull LinearLayout contentLayout, @NonNull View bottomDivider,
      @NonNull LinearLayout footerLayout, @NonNull TextView headerText,
      @NonNull ImageView orderImagePreview1, @NonNull ImageView orderImagePreview2,
      @NonNull ImageView orderImagePreview3, @NonNull ImageView orderImagePreview4,
      @NonNull ImageView orderImagePreview5, @NonNull TextView timeText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.bottomDivider = bottomDivider;
    this.footerLayout = footerLayout;
    this.headerText = headerText;
    this.orderImagePreview1 = orderImagePreview1;
    this.orderImagePreview2 = orderImagePreview2;
    this.orderImagePreview3 = orderImagePreview3;
    this.orderImagePreview4 = orderImagePreview4;
    this.orderImagePreview5 = orderImagePreview5;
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
    // attachToParent false makes the inflater return the new root. parent may only be null when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.cui_element_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementOrderMessageBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the code after the block can report it.
    int id;
    missingId: {
      // The root cast runs first, so a root that is not a CardView fails with ClassCastException
      // before any child is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Each preview is checked in turn. If preview 3 is missing, id holds
      // R.id.order_image_preview3 at the break, and the message names that resource even if later
      // views are also absent.
      id = R.id.order_image_preview1;
      ImageView orderImagePreview1 = ViewBindings.findChildViewById(rootView, id);
      if (orderImagePreview1 == null) {
        break missingId;
      }

      id = R.id.order_image_preview2;
      ImageView orderImagePreview2 = ViewBindings.findChildViewById(rootView, id);
      if (orderImagePreview2 == null) {
        break missingId;
      }

      id = R.id.order_image_preview3;
      ImageView orderImagePreview3 = ViewBindings.findChildViewById(rootView, id);
      if (orderImagePreview3 == null) {
        break missingId;
      }

      id = R.id.order_image_preview4;
      ImageView orderImagePreview4 = ViewBindings.findChildViewById(rootView, id);
      if (orderImagePreview4 == null) {
        break missingId;
      }

      id = R.id.order_image_preview5;
      ImageView orderImagePreview5 = ViewBindings.findChildViewById(rootView, id);
      if (orderImagePreview5 == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new ElementOrderMessageBinding((CardView) rootView, avatarImage, cardView,
          contentLayout, bottomDivider, footerLayout, headerText, orderImagePreview1, orderImagePreview2,
          orderImagePreview3, orderImagePreview4, orderImagePreview5, timeText, totalText);
    }
    // Reached only through a break. getResourceName turns the stored int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
