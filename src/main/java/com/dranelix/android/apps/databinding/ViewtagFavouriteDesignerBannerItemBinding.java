/*
 * Gives typed access to the favourite-designer banner layout, whose ConstraintLayout root holds
 * one required MessageView. bind looks that view up and builds the holder; if it is absent, the
 * failure message names tooltipMainText.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.utils.view.MessageView;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Favourite designer banner viewtag
 */
public final class ViewtagFavouriteDesignerBannerItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MessageView tooltipMainText;

  private ViewtagFavouriteDesignerBannerItemBinding(ConstraintLayout rootView,
      MessageView tooltipMainText) {
    this.rootView = rootView;
    this.tooltipMainText = tooltipMainText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagFavouriteDesignerBannerItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagFavouriteDesignerBannerItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; addView attaches it afterwards
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_favourite_designer_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagFavouriteDesignerBannerItemBinding bind(View rootView) {
    int id;
    // With a single required child, the only resource a failure here can name is tooltipMainText.
    missingId: {
      id = R.id.tooltipMainText;
      // The cast assumes the view with this ID is a MessageView.
      MessageView tooltipMainText = (MessageView) ViewBindings.findChildViewById(rootView, id);
      if (tooltipMainText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the lookup has succeeded.
      return new ViewtagFavouriteDesignerBannerItemBinding((ConstraintLayout) rootView,
          tooltipMainText);
    }
    // Reached only when tooltipMainText was not found; null is returned only if Errors.fail
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
