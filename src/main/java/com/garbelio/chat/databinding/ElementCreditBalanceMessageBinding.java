/*
 * Binds the cui_element_credit layout to typed fields. The layout is a CardView holding labels,
 * amount texts, bar views and nested layouts. inflate creates the tree detached from any parent,
 * adds it to the parent if asked, and hands the root to bind. bind looks up each required child in
 * a fixed order and builds the binding. At the first child it cannot find, it throws a
 * NullPointerException that names that child's resource. The root CardView is exposed twice,
 * through getRoot and through the public cardView field.
 */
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
  public final TextView cuiCreditAvailableAmt;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView balanceLabel;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final View cuiCreditBalanceBar;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView cuiCreditBnplAmt;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * It is declared as a FrameLayout, while the other two bars are plain Views, so the lookup in
   * bind casts to this type and fails with ClassCastException if the view under
   * cui_credit_bnpl_bar is of another class.
   */
  @NonNull
  public final FrameLayout cuiCreditBnplBar;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final View cuiCreditAvailableBar;

  @NonNull
  public final TextView cuiCreditBalanceAmt;

  /**
   * The parameters are positional and many share the type TextView or View. An argument swapped in
   * bind would still compile but would wire the wrong view to a field, and the order here does not
   * follow bind's lookup order.
   */
  private ElementCreditBalanceMessageBinding(@NonNull CardView rootView,
      @NonNull TextView cuiCreditAvailableAmt, @NonNull ConstraintLayout actionLayout,
      @NonNull TextView balanceLabel, @NonNull CardView cardView, @NonNull TextView captionText,
      @NonNull ConstraintLayout detailsLayout, @NonNull View cuiCreditBalanceBar, @NonNull TextView extraText,
      @NonNull LinearLayout extraLayout, @NonNull TextView cuiCreditBnplAmt,
      @NonNull LinearLayout footerLayout, @NonNull FrameLayout cuiCreditBnplBar,
      @NonNull TextView noteText, @NonNull LinearLayout rowLayout, @NonNull View cuiCreditAvailableBar,
      @NonNull TextView cuiCreditBalanceAmt) {
    this.rootView = rootView;
    this.cuiCreditAvailableAmt = cuiCreditAvailableAmt;
    this.actionLayout = actionLayout;
    this.balanceLabel = balanceLabel;
    this.cardView = cardView;
    this.captionText = captionText;
    this.detailsLayout = detailsLayout;
    this.cuiCreditBalanceBar = cuiCreditBalanceBar;
    this.extraText = extraText;
    this.extraLayout = extraLayout;
    this.cuiCreditBnplAmt = cuiCreditBnplAmt;
    this.footerLayout = footerLayout;
    this.cuiCreditBnplBar = cuiCreditBnplBar;
    this.noteText = noteText;
    this.rowLayout = rowLayout;
    this.cuiCreditAvailableBar = cuiCreditAvailableBar;
    this.cuiCreditBalanceAmt = cuiCreditBalanceAmt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementCreditBalanceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root rather than the parent. The addView
    // below then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cui_element_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementCreditBalanceMessageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each lookup, so after a break it still
    // names the view that was missing.
    int id;
    // A break from this labelled block skips the return and falls through to the exception below.
    // Since the block ends in a return, the code after it runs only after a break.
    missingId: {
      // The root itself is cast here, so a root that is not a CardView throws ClassCastException
      // before any child is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.balance_label;
      // Lookups run in this sequence, so if several views are absent, only the first one in this
      // sequence is reported.
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.row_layout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.cui_credit_balance_amt;
      TextView cuiCreditBalanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (cuiCreditBalanceAmt == null) {
        break missingId;
      }

      id = R.id.cui_credit_balance_bar;
      View cuiCreditBalanceBar = ViewBindings.findChildViewById(rootView, id);
      if (cuiCreditBalanceBar == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.cui_credit_available_amt;
      TextView cuiCreditAvailableAmt = ViewBindings.findChildViewById(rootView, id);
      if (cuiCreditAvailableAmt == null) {
        break missingId;
      }

      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.cui_credit_available_bar;
      View cuiCreditAvailableBar = ViewBindings.findChildViewById(rootView, id);
      if (cuiCreditAvailableBar == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.cui_credit_bnpl_bar;
      FrameLayout cuiCreditBnplBar = ViewBindings.findChildViewById(rootView, id);
      if (cuiCreditBnplBar == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.cui_credit_bnpl_amt;
      TextView cuiCreditBnplAmt = ViewBindings.findChildViewById(rootView, id);
      if (cuiCreditBnplAmt == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as the already-cast cardView.
      return new ElementCreditBalanceMessageBinding((CardView) rootView, cuiCreditAvailableAmt, actionLayout,
          balanceLabel, cardView, captionText, detailsLayout, cuiCreditBalanceBar, extraText, extraLayout,
          cuiCreditBnplAmt, footerLayout, cuiCreditBnplBar, noteText, rowLayout, cuiCreditAvailableBar, cuiCreditBalanceAmt);
    }
    // For example, if balance_label is found but row_layout is absent, id still holds
    // R.id.row_layout. getResourceName then returns a name ending in id/row_layout, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
