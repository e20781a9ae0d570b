/*
 * Holds typed references to the views of the viewtag_change_country_item layout: a LinearLayout
 * root, TextViews for the country name and selection, a flag ImageView, and FrameLayout, CardView
 * and ConstraintLayout wrappers each found by its own id. inflate produces the tree and passes it
 * to bind, which looks up each id under the root and throws on the first missing one, so a
 * returned binding has every field set.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagChangeCountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryDisplayName;

  @NonNull
  public final FrameLayout countryDisplayNameWrapper;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final CardView countryFlagWrapper;

  @NonNull
  public final TextView countrySelected;

  @NonNull
  public final ConstraintLayout countryWrapper;

  private ViewtagChangeCountryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryDisplayName, @NonNull FrameLayout countryDisplayNameWrapper,
      @NonNull ImageView countryFlag, @NonNull CardView countryFlagWrapper,
      @NonNull TextView countrySelected, @NonNull ConstraintLayout countryWrapper) {
    this.rootView = rootView;
    this.countryDisplayName = countryDisplayName;
    this.countryDisplayNameWrapper = countryDisplayNameWrapper;
    this.countryFlag = countryFlag;
    this.countryFlagWrapper = countryFlagWrapper;
    this.countrySelected = countrySelected;
    this.countryWrapper = countryWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagChangeCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagChangeCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by addView afterwards, so bind always receives the
    // item root rather than the parent. A given parent only supplies layout params, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_change_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagChangeCountryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order from country_display_name through country_wrapper, and id keeps the id
    // of the first view not found; only a complete set reaches the constructor. A view of another
    // class under a matching id throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.country_display_name;
      TextView countryDisplayName = rootView.findViewById(id);
      if (countryDisplayName == null) {
        break missingId;
      }

      id = R.id.country_display_name_wrapper;
      FrameLayout countryDisplayNameWrapper = rootView.findViewById(id);
      if (countryDisplayNameWrapper == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = rootView.findViewById(id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_flag_wrapper;
      CardView countryFlagWrapper = rootView.findViewById(id);
      if (countryFlagWrapper == null) {
        break missingId;
      }

      id = R.id.country_selected;
      TextView countrySelected = rootView.findViewById(id);
      if (countrySelected == null) {
        break missingId;
      }

      id = R.id.country_wrapper;
      ConstraintLayout countryWrapper = rootView.findViewById(id);
      if (countryWrapper == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type throws ClassCastException here even
      // when all six child views were found.
      return new ViewtagChangeCountryItemBinding((LinearLayout) rootView, countryDisplayName,
          countryDisplayNameWrapper, countryFlag, countryFlagWrapper, countrySelected, countryWrapper);
    }
    // Converts the missing id to its resource name for the message, so a missing flag image gives
    // a name ending in id/country_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
