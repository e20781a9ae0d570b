/*
 * Binds the item layout, a LinearLayout holding a checkbox and a read-more text, so callers reach
 * them through typed fields; inflate builds the tree and bind finds the two children by id,
 * throwing on the first one absent.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewRegisterGdprItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout gdprConsentItem;

  @NonNull
  public final CheckBox gdprTermsConditionsCheckbox;

  @NonNull
  public final TextView gdprTermsConditionsReadMore;

  private ViewRegisterGdprItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gdprConsentItem, @NonNull CheckBox gdprTermsConditionsCheckbox,
      @NonNull TextView gdprTermsConditionsReadMore) {
    this.rootView = rootView;
    this.gdprConsentItem = gdprConsentItem;
    this.gdprTermsConditionsCheckbox = gdprTermsConditionsCheckbox;
    this.gdprTermsConditionsReadMore = gdprTermsConditionsReadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterGdprItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterGdprItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_register_gdpr_item, parent, false);
    // A true attachToParent needs a non-null parent, and the root stays added even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterGdprItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly as this item, so it needs no lookup and can never be the view
      // reported as missing. If the root is not a LinearLayout, this cast throws
      // ClassCastException before any child is searched.
      LinearLayout gdprConsentItem = (LinearLayout) rootView;

      id = R.id.gdpr_terms_conditions_checkbox;
      CheckBox gdprTermsConditionsCheckbox = rootView.findViewById(id);
      if (gdprTermsConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.gdpr_terms_conditions_read_more;
      TextView gdprTermsConditionsReadMore = rootView.findViewById(id);
      if (gdprTermsConditionsReadMore == null) {
        break missingId;
      }

      return new ViewRegisterGdprItemBinding((LinearLayout) rootView, gdprConsentItem,
          gdprTermsConditionsCheckbox, gdprTermsConditionsReadMore);
    }
    // id here is the checkbox id or the read-more id, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
