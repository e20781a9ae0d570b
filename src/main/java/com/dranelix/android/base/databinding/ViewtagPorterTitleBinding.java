/*
 * Binds the porter title layout, a LinearLayout root with category and title text views, to typed
 * fields. Every inflate overload ends in bind, which finds porter_category and then porter_title
 * beneath the root. It throws a NullPointerException naming whichever is missing first. The root
 * also serves as porterTitleWrapper.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView porterCategory;

  @NonNull
  public final TextView porterTitle;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout porterTitleWrapper;

  private ViewtagPorterTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView porterCategory, @NonNull TextView porterTitle,
      @NonNull LinearLayout porterTitleWrapper) {
    this.rootView = rootView;
    this.porterCategory = porterCategory;
    this.porterTitle = porterTitle;
    this.porterTitleWrapper = porterTitleWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPorterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPorterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by addView after inflation, so the returned binding always wraps
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.viewtag_porter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPorterTitleBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.porter_category;
      TextView porterCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (porterCategory == null) {
        break missingId;
      }

      id = R.id.porter_title;
      TextView porterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (porterTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      LinearLayout porterTitleWrapper = (LinearLayout) rootView;

      return new ViewtagPorterTitleBinding((LinearLayout) rootView, porterCategory, porterTitle,
          porterTitleWrapper);
    }
    // id still holds the lookup that broke out: a missing category gives porter_category even when
    // the title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
