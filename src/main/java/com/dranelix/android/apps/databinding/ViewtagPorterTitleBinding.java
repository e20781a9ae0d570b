/*
 * Binds the viewtag_porter_title layout, a LinearLayout holding a category label, a logo and a
 * title, to typed fields. Both inflate overloads create the tree detached, attach it only on
 * request and then call bind. bind looks up the three children in order and stops at the first one
 * missing. On success the root is exposed twice, as the LinearLayout root and as
 * porterTitleWrapper. On failure the missing view's resource name goes to gba.f and bind returns
 * null.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelix.android.apps.R;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView porterCategory;

  public final ImageView porterLogo;

  public final TextView porterTitle;

  /**
   * The root view itself, which bind casts from rootView for this field.
   */
  public final LinearLayout porterTitleWrapper;

  private ViewtagPorterTitleBinding(LinearLayout rootView, TextView porterCategory,
      ImageView porterLogo, TextView porterTitle,
      LinearLayout porterTitleWrapper) {
    this.rootView = rootView;
    this.porterCategory = porterCategory;
    this.porterLogo = porterLogo;
    this.porterTitle = porterTitle;
    this.porterTitleWrapper = porterTitleWrapper;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewtagPorterTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagPorterTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root pointing at the layout's own view. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.viewtag_porter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagPorterTitleBinding bind(View rootView) {
    // id is updated before each lookup, so the message after the block names the view that was not
    // found. For example, it names R.id.porter_logo when only the logo is missing.
    int id;
    missingId: {
      id = R.id.porter_category;
      TextView porterCategory = ViewBindings.findChildViewById(rootView, id);
      if (porterCategory == null) {
        break missingId;
      }

      id = R.id.porter_logo;
      ImageView porterLogo = ViewBindings.findChildViewById(rootView, id);
      if (porterLogo == null) {
        break missingId;
      }

      id = R.id.porter_title;
      TextView porterTitle = ViewBindings.findChildViewById(rootView, id);
      if (porterTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; only the children get null
      // checks.
      LinearLayout porterTitleWrapper = (LinearLayout) rootView;

      return new ViewtagPorterTitleBinding((LinearLayout) rootView, porterCategory, porterLogo,
          porterTitle, porterTitleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    gba.f("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
