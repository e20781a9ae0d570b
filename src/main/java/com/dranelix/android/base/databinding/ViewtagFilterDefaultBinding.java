/*
 * Binds the default filter layout, a LinearLayout root holding one required text view. inflate
 * builds the tree and bind checks that the text view exists before wrapping both.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagFilterDefaultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView filterDefaultText;

  private ViewtagFilterDefaultBinding(LinearLayout rootView, TextView filterDefaultText) {
    this.rootView = rootView;
    this.filterDefaultText = filterDefaultText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewtagFilterDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagFilterDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_filter_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child, the check is written inline and uses the constant id directly
   * instead of tracking it in a variable.
   */
  public static ViewtagFilterDefaultBinding bind(View rootView) {
    TextView filterDefaultText = (TextView) rootView.findViewById(R.id.filter_default_text);
    if (filterDefaultText == null) {
      // The message names the resource, such as one ending in id/filter_default_text.
      String missingId = rootView.getResources().getResourceName(R.id.filter_default_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout, after the child check has
    // passed.
    return new ViewtagFilterDefaultBinding((LinearLayout) rootView, filterDefaultText);
  }
}
