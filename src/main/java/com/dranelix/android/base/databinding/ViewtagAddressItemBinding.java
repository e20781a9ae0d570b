/*
 * Holds typed references to the views of the viewtag_address_item layout, whose root is a
 * CardView. inflate builds the tree and hands it to bind, which looks up ten children in a fixed
 * order, stops at the first absent one, and passes the rest to the private constructor. One child,
 * address_loading, is not kept as a plain view but wrapped in its own ViewLoadingBinding, so its
 * inner views are checked and reachable through that nested object. All fields are final and set
 * once, so a binding always reflects the tree it was built from.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagAddressItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout addressButtonsWrapper;

  @NonNull
  public final TextView addressCheckoutBadge;

  @NonNull
  public final TextView addressItemAddress;

  @NonNull
  public final ActionButton addressItemEdit;

  @NonNull
  public final TextView addressItemPhone;

  @NonNull
  public final ActionButton addressItemRemove;

  @NonNull
  public final Space addressItemSpace;

  /**
   * Nested binding for the included loading view, built by ViewLoadingBinding.bind on the child
   * found under address_loading, so a failure inside that layout surfaces from that call rather
   * than from this bind's own error path.
   */
  @NonNull
  public final ViewLoadingBinding addressLoading;

  @NonNull
  public final RadioButton addressSelected;

  @NonNull
  public final View buttonDivider;

  private ViewtagAddressItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout addressButtonsWrapper, @NonNull TextView addressCheckoutBadge,
      @NonNull TextView addressItemAddress, @NonNull ActionButton addressItemEdit,
      @NonNull TextView addressItemPhone, @NonNull ActionButton addressItemRemove,
      @NonNull Space addressItemSpace, @NonNull ViewLoadingBinding addressLoading,
      @NonNull RadioButton addressSelected, @NonNull View buttonDivider) {
    this.rootView = rootView;
    this.addressButtonsWrapper = addressButtonsWrapper;
    this.addressCheckoutBadge = addressCheckoutBadge;
    this.addressItemAddress = addressItemAddress;
    this.addressItemEdit = addressItemEdit;
    this.addressItemPhone = addressItemPhone;
    this.addressItemRemove = addressItemRemove;
    this.addressItemSpace = addressItemSpace;
    this.addressLoading = addressLoading;
    this.addressSelected = addressSelected;
    this.buttonDivider = buttonDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding manually below keeps the parent's layout params while letting
    // the caller decide on attachment; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagAddressItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path with id
    // still holding the missing ID; for example, if address_item_phone is absent, id is that ID
    // and the checks for later views never run.
    missingId: {
      id = R.id.address_buttons_wrapper;
      ConstraintLayout addressButtonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addressButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.address_checkout_badge;
      TextView addressCheckoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckoutBadge == null) {
        break missingId;
      }

      id = R.id.address_item_address;
      TextView addressItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressItemAddress == null) {
        break missingId;
      }

      id = R.id.address_item_edit;
      ActionButton addressItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressItemEdit == null) {
        break missingId;
      }

      id = R.id.address_item_phone;
      TextView addressItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (addressItemPhone == null) {
        break missingId;
      }

      id = R.id.address_item_remove;
      ActionButton addressItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (addressItemRemove == null) {
        break missingId;
      }

      id = R.id.address_item_space;
      Space addressItemSpace = ViewBindings.findChildViewById(rootView, id);
      if (addressItemSpace == null) {
        break missingId;
      }

      id = R.id.address_loading;
      View addressLoading = ViewBindings.findChildViewById(rootView, id);
      if (addressLoading == null) {
        break missingId;
      }
      // Binding the include happens before the remaining lookups, so a defect inside the loading
      // layout is reported ahead of any later missing view such as address_selected.
      ViewLoadingBinding binding_addressLoading = ViewLoadingBinding.bind(addressLoading);

      id = R.id.address_selected;
      RadioButton addressSelected = ViewBindings.findChildViewById(rootView, id);
      if (addressSelected == null) {
        break missingId;
      }

      id = R.id.button_divider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout whose root has another type fails here.
      return new ViewtagAddressItemBinding((CardView) rootView, addressButtonsWrapper,
          addressCheckoutBadge, addressItemAddress, addressItemEdit, addressItemPhone,
          addressItemRemove, addressItemSpace, binding_addressLoading, addressSelected,
          buttonDivider);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
