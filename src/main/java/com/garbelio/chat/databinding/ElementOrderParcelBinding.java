/*
 * Binds the cui_element_order_parcel layout: a LinearLayout root holding a parcel section, a
 * tracking text and a track button. The one-argument inflate delegates with no parent and no
 * attaching. The full form inflates detached, adds the view to the parent on request, and then
 * calls bind. bind resolves the three children in order or throws a NullPointerException naming
 * the first missing one.
 */
package com.garbelio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbelio.chat.R;

public final class ElementOrderParcelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parcelLayout;

  /**
   * Typed as AppCompatButton, so the lookup in bind casts to it, and a different view class under
   * track_button throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton trackButton;

  @NonNull
  public final TextView trackingText;

  private ElementOrderParcelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parcelLayout, @NonNull AppCompatButton trackButton,
      @NonNull TextView trackingText) {
    this.rootView = rootView;
    this.parcelLayout = parcelLayout;
    this.trackButton = trackButton;
    this.trackingText = trackingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementOrderParcelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementOrderParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cui_element_order_parcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementOrderParcelBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.parcel_layout;
      LinearLayout parcelLayout = ViewBindings.findChildViewById(rootView, id);
      if (parcelLayout == null) {
        break missingId;
      }

      id = R.id.track_button;
      AppCompatButton trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      id = R.id.tracking_text;
      TextView trackingText = ViewBindings.findChildViewById(rootView, id);
      if (trackingText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all three children have been found.
      return new ElementOrderParcelBinding((LinearLayout) rootView, parcelLayout, trackButton,
          trackingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
