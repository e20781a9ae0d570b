/*
 * Binds the viewtag_wish_list_details_additional_buttons_item layout to typed fields: a nested
 * control row, four action buttons, two divider views and a title. inflate builds the tree and
 * hands it to bind. bind resolves the eight children by id in declaration order and fails with a
 * named error on the first one missing. Callers get the root through getRoot and the children
 * through the public final fields.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

public final class ViewtagWishListDetailsAdditionalButtonsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root, so it is a separate object from rootView even
   * though both have the same class.
   */
  @NonNull
  public final ConstraintLayout wishListControlRow;

  @NonNull
  public final ActionButton wishlistAddBagButton;

  /**
   * Both dividers are plain View fields, so their lookups accept any view class with the matching
   * id.
   */
  @NonNull
  public final View wishlistBagDividerView;

  @NonNull
  public final View wishlistDottedDividerView;

  @NonNull
  public final ActionButton wishlistMoveButton;

  @NonNull
  public final ActionButton wishlistPdpButton;

  @NonNull
  public final ActionButton wishlistRemoveButton;

  @NonNull
  public final TextView wishlistTitleTextView;

  private ViewtagWishListDetailsAdditionalButtonsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout wishListControlRow,
      @NonNull ActionButton wishlistAddBagButton, @NonNull View wishlistBagDividerView,
      @NonNull View wishlistDottedDividerView, @NonNull ActionButton wishlistMoveButton,
      @NonNull ActionButton wishlistPdpButton, @NonNull ActionButton wishlistRemoveButton,
      @NonNull TextView wishlistTitleTextView) {
    this.rootView = rootView;
    this.wishListControlRow = wishListControlRow;
    this.wishlistAddBagButton = wishlistAddBagButton;
    this.wishlistBagDividerView = wishlistBagDividerView;
    this.wishlistDottedDividerView = wishlistDottedDividerView;
    this.wishlistMoveButton = wishlistMoveButton;
    this.wishlistPdpButton = wishlistPdpButton;
    this.wishlistRemoveButton = wishlistRemoveButton;
    this.wishlistTitleTextView = wishlistTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The result must be added to a container by
   * the caller.
   */
  @NonNull
  public static ViewtagWishListDetailsAdditionalButtonsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagWishListDetailsAdditionalButtonsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, rather than passed to the inflater. This
    // keeps the returned view the layout root. As a consequence, true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.viewtag_wish_list_details_additional_buttons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagWishListDetailsAdditionalButtonsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block can report exactly which of
    // the eight views was absent.
    missingId: {
      id = R.id.wishListControlRow;
      ConstraintLayout wishListControlRow = ViewBindings.findChildViewById(rootView, id);
      if (wishListControlRow == null) {
        break missingId;
      }

      id = R.id.wishlistAddBagButton;
      ActionButton wishlistAddBagButton = ViewBindings.findChildViewById(rootView, id);
      if (wishlistAddBagButton == null) {
        break missingId;
      }

      id = R.id.wishlistBagDividerView;
      View wishlistBagDividerView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistBagDividerView == null) {
        break missingId;
      }

      id = R.id.wishlistDottedDividerView;
      View wishlistDottedDividerView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistDottedDividerView == null) {
        break missingId;
      }

      id = R.id.wishlistMoveButton;
      ActionButton wishlistMoveButton = ViewBindings.findChildViewById(rootView, id);
      if (wishlistMoveButton == null) {
        break missingId;
      }

      id = R.id.wishlistPdpButton;
      ActionButton wishlistPdpButton = ViewBindings.findChildViewById(rootView, id);
      if (wishlistPdpButton == null) {
        break missingId;
      }

      id = R.id.wishlistRemoveButton;
      ActionButton wishlistRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (wishlistRemoveButton == null) {
        break missingId;
      }

      id = R.id.wishlistTitleTextView;
      TextView wishlistTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistTitleTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root happens only once every lookup has succeeded.
      return new ViewtagWishListDetailsAdditionalButtonsItemBinding((ConstraintLayout) rootView,
          wishListControlRow, wishlistAddBagButton, wishlistBagDividerView,
          wishlistDottedDividerView, wishlistMoveButton, wishlistPdpButton, wishlistRemoveButton,
          wishlistTitleTextView);
    }
    // Converts the failed id into its resource name for the message, such as a name ending in
    // "id/wishlistRemoveButton" when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
