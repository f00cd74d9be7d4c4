/*
 * A view binding with no views, whose getRoot always throws NullPointerException.
 */
package com.garbelio.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ElementCustomSpinnerBinding implements ViewBinding {
  // This binding holds no root view.
  @Override
  @NonNull
  public View getRoot() {
    throw new NullPointerException();
  }
}
