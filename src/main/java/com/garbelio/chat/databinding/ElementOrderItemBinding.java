/*
 * Binds the cui_element_order_item layout: a LinearLayout row with an item image, title, quantity
 * and price texts, an action button and a divider. The one-argument inflate delegates with no
 * parent and no attaching. The three-argument form inflates detached, adds the view if asked, and
 * calls bind. bind resolves six children in order and either returns the binding or throws a
 * NullPointerException naming the first missing one.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbelio.chat.R;

public final class ElementOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the lookup in bind assigns to this type, and a view of another
   * class under action_button fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView titleText;

  /**
   * Three of these parameters are TextView, so passing priceText, quantityText and titleText in
   * another order would compile and swap the fields without warning.
   */
  private ElementOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull View divider,
      @NonNull ImageView itemImage, @NonNull TextView priceText, @NonNull TextView quantityText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.itemImage = itemImage;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout params from, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cui_element_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementOrderItemBinding bind(@NonNull View rootView) {
    // The lookup order is divider, title, image, button, quantity, then price. If title and price
    // are both missing, the exception names title_text, because its check breaks first.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new ElementOrderItemBinding((LinearLayout) rootView, actionButton, divider,
          itemImage, priceText, quantityText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
