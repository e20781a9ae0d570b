/*
 * Wraps the viewtag_address_form_checkbox layout in a typed holder: inflate builds the view tree,
 * bind looks up the single checkbox child by ID, and the private constructor stores both the root
 * and the checkbox. Both inflate overloads end in bind, so every instance comes from a successful
 * lookup. A view tree lacking the checkbox makes bind throw instead of returning a binding.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagAddressFormCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox addressFormCheckbox;

  private ViewtagAddressFormCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox addressFormCheckbox) {
    this.rootView = rootView;
    this.addressFormCheckbox = addressFormCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagAddressFormCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagAddressFormCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; the explicit addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_address_form_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagAddressFormCheckboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.address_form_checkbox;
      CheckBox addressFormCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addressFormCheckbox == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type fails with
      // ClassCastException.
      return new ViewtagAddressFormCheckboxBinding((ConstraintLayout) rootView, addressFormCheckbox
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
