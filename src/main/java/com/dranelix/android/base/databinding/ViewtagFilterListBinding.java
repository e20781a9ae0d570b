/*
 * Binds the filter list layout to typed fields: a clear button, a dropdown container, a switch, a
 * spinner and a type label under a LinearLayout root. The inflate overloads build the tree and
 * hand it to bind. bind checks each child by id in order and throws with the first missing one's
 * resource name. Otherwise it builds the object, storing the root both as rootView and as
 * filterItem.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CloseableSpinner;

public final class ViewtagFilterListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton filterClearButton;

  /**
   * A child LinearLayout found by id, unlike filterItem, which is the root.
   */
  public final LinearLayout filterDropdown;

  /**
   * The root view itself, obtained by a cast in bind.
   */
  public final LinearLayout filterItem;

  public final SwitchCompat filterItemSwitch;

  public final CloseableSpinner filterSpinner;

  public final TextView filterType;

  private ViewtagFilterListBinding(LinearLayout rootView, ImageButton filterClearButton,
      LinearLayout filterDropdown, LinearLayout filterItem, SwitchCompat filterItemSwitch,
      CloseableSpinner filterSpinner, TextView filterType) {
    this.rootView = rootView;
    this.filterClearButton = filterClearButton;
    this.filterDropdown = filterDropdown;
    this.filterItem = filterItem;
    this.filterItemSwitch = filterItemSwitch;
    this.filterSpinner = filterSpinner;
    this.filterType = filterType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewtagFilterListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params; it must be non-null when attachToParent is true, since
   * addView is then called on it.
   */
  public static ViewtagFilterListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all five child ids; otherwise this throws
   * NullPointerException for a missing child or ClassCastException for the root.
   */
  public static ViewtagFilterListBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.filter_clear_button;
      ImageButton filterClearButton = rootView.findViewById(id);
      if (filterClearButton == null) {
        break missingId;
      }

      id = R.id.filter_dropdown;
      LinearLayout filterDropdown = rootView.findViewById(id);
      if (filterDropdown == null) {
        break missingId;
      }

      // Cast between lookups, so a non-LinearLayout root throws ClassCastException before the
      // switch, spinner and label are checked.
      LinearLayout filterItem = (LinearLayout) rootView;

      id = R.id.filter_item_switch;
      SwitchCompat filterItemSwitch = rootView.findViewById(id);
      if (filterItemSwitch == null) {
        break missingId;
      }

      id = R.id.filter_spinner;
      CloseableSpinner filterSpinner = rootView.findViewById(id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = R.id.filter_type;
      TextView filterType = rootView.findViewById(id);
      if (filterType == null) {
        break missingId;
      }

      return new ViewtagFilterListBinding((LinearLayout) rootView, filterClearButton, filterDropdown,
          filterItem, filterItemSwitch, filterSpinner, filterType);
    }
    // For example, a missing spinner yields a message ending in id/filter_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
