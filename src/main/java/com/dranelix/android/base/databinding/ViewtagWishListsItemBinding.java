/*
 * Binds a layout whose root is a ConstraintLayout, holding an edit ImageView, a name TextView and
 * a share ImageView. Both inflate overloads build the tree from R.layout.viewtag_wish_lists_item
 * and then call bind. bind looks up the three ids in the order edit, name, share. A failed lookup
 * breaks out of the labeled block with id still set to that view's id, and the code after the
 * block reports it as a NullPointerException carrying the resource name.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagWishListsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView wishListEdit;

  @NonNull
  public final TextView wishListName;

  @NonNull
  public final ImageView wishListShare;

  private ViewtagWishListsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wishListEdit, @NonNull TextView wishListName,
      @NonNull ImageView wishListShare) {
    this.rootView = rootView;
    this.wishListEdit = wishListEdit;
    this.wishListName = wishListName;
    this.wishListShare = wishListShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagWishListsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagWishListsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than parent, so bind
    // receives the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.viewtag_wish_lists_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagWishListsItemBinding bind(@NonNull View rootView) {

    int id;
    // For example, if wish_list_edit and wish_list_name are found but wish_list_share is not, the
    // third break leaves id equal to R.id.wish_list_share, and that is the name reported below.
    missingId: {
      id = R.id.wish_list_edit;
      ImageView wishListEdit = rootView.findViewById(id);
      if (wishListEdit == null) {
        break missingId;
      }

      id = R.id.wish_list_name;
      TextView wishListName = rootView.findViewById(id);
      if (wishListName == null) {
        break missingId;
      }

      id = R.id.wish_list_share;
      ImageView wishListShare = rootView.findViewById(id);
      if (wishListShare == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewtagWishListsItemBinding((ConstraintLayout) rootView, wishListEdit,
          wishListName, wishListShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
