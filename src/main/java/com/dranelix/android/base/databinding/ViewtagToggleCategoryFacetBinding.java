/*
 * Binds the viewtag_toggle_category_facet layout: a LinearLayout root holding a RadioGroup and two
 * RadioButtons, all found by id in bind. Both inflate overloads end in bind. bind returns a
 * binding only when all three views are present and otherwise throws a NullPointerException naming
 * the first absent id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagToggleCategoryFacetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are looked up from the root, not from saleRadioGroup, so bind does not check that
   * they sit inside the group.
   */
  @NonNull
  public final RadioButton disableSale;

  @NonNull
  public final RadioButton enableSale;

  @NonNull
  public final RadioGroup saleRadioGroup;

  private ViewtagToggleCategoryFacetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton disableSale, @NonNull RadioButton enableSale,
      @NonNull RadioGroup saleRadioGroup) {
    this.rootView = rootView;
    this.disableSale = disableSale;
    this.enableSale = enableSale;
    this.saleRadioGroup = saleRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagToggleCategoryFacetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagToggleCategoryFacetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and adds the root afterwards when asked; that path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_toggle_category_facet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagToggleCategoryFacetBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // The buttons are checked before the group. If disable_sale and sale_radio_group are both
    // absent, only disable_sale is named.
    missingId: {
      id = R.id.disable_sale;
      RadioButton disableSale = ViewBindings.findChildViewById(rootView, id);
      if (disableSale == null) {
        break missingId;
      }

      id = R.id.enable_sale;
      RadioButton enableSale = ViewBindings.findChildViewById(rootView, id);
      if (enableSale == null) {
        break missingId;
      }

      id = R.id.sale_radio_group;
      RadioGroup saleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (saleRadioGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this cast runs only after all
      // three lookups succeed.
      return new ViewtagToggleCategoryFacetBinding((LinearLayout) rootView, disableSale, enableSale,
          saleRadioGroup);
    }
    // id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
