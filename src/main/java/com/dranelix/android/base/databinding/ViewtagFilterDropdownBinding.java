/*
 * Binds the filter dropdown layout to typed fields: two swatch images, their card wrapper, a
 * checkbox and two text views, plus the root RelativeLayout. bind looks the children up by id in a
 * fixed order, aborts with the name of the first one missing, and otherwise passes all of them to
 * the private constructor. The root is stored twice, as rootView and as filterDropdown.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CheckBoxPrimary;

public final class ViewtagFilterDropdownBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView filterColourSwatchHex;

  public final ImageView filterColourSwatchUrl;

  public final CardView filterColourSwatchWrapper;

  /**
   * Holds the root view cast to RelativeLayout, not a child found by id.
   */
  public final RelativeLayout filterDropdown;

  public final CheckBoxPrimary filterDropdownCheckbox;

  public final TextView filterDropdownText;

  public final TextView filterDropdownTitle;

  private ViewtagFilterDropdownBinding(RelativeLayout rootView, ImageView filterColourSwatchHex,
      ImageView filterColourSwatchUrl, CardView filterColourSwatchWrapper,
      RelativeLayout filterDropdown, CheckBoxPrimary filterDropdownCheckbox,
      TextView filterDropdownText, TextView filterDropdownTitle) {
    this.rootView = rootView;
    this.filterColourSwatchHex = filterColourSwatchHex;
    this.filterColourSwatchUrl = filterColourSwatchUrl;
    this.filterColourSwatchWrapper = filterColourSwatchWrapper;
    this.filterDropdown = filterDropdown;
    this.filterDropdownCheckbox = filterDropdownCheckbox;
    this.filterDropdownText = filterDropdownText;
    this.filterDropdownTitle = filterDropdownTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewtagFilterDropdownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params with attaching forced off, then adds the view itself
   * if asked. A null parent together with attachToParent true makes addView throw.
   */
  public static ViewtagFilterDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_filter_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all six child ids, or this throws
   * NullPointerException naming a missing view or ClassCastException for the root.
   */
  public static ViewtagFilterDropdownBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.filter_colour_swatch_hex;
      ImageView filterColourSwatchHex = rootView.findViewById(id);
      if (filterColourSwatchHex == null) {
        break missingId;
      }

      id = R.id.filter_colour_swatch_url;
      ImageView filterColourSwatchUrl = rootView.findViewById(id);
      if (filterColourSwatchUrl == null) {
        break missingId;
      }

      id = R.id.filter_colour_swatch_wrapper;
      CardView filterColourSwatchWrapper = rootView.findViewById(id);
      if (filterColourSwatchWrapper == null) {
        break missingId;
      }

      // This cast comes before the checkbox and text lookups. With a root of the wrong type,
      // ClassCastException is therefore raised even if one of those later views is also missing.
      RelativeLayout filterDropdown = (RelativeLayout) rootView;

      id = R.id.filter_dropdown_checkbox;
      CheckBoxPrimary filterDropdownCheckbox = rootView.findViewById(id);
      if (filterDropdownCheckbox == null) {
        break missingId;
      }

      id = R.id.filter_dropdown_text;
      TextView filterDropdownText = rootView.findViewById(id);
      if (filterDropdownText == null) {
        break missingId;
      }

      id = R.id.filter_dropdown_title;
      TextView filterDropdownTitle = rootView.findViewById(id);
      if (filterDropdownTitle == null) {
        break missingId;
      }

      return new ViewtagFilterDropdownBinding((RelativeLayout) rootView, filterColourSwatchHex,
          filterColourSwatchUrl, filterColourSwatchWrapper, filterDropdown, filterDropdownCheckbox,
          filterDropdownText, filterDropdownTitle);
    }
    // For example, a missing checkbox yields a message ending in id/filter_dropdown_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
