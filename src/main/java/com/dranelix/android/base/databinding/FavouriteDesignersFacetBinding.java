/*
 * Wraps the favourite-designers facet layout. inflate() builds the view tree from the layout
 * resource and hands the root to bind(), which looks up the icon and label children and keeps
 * references to them. The root must be a ConstraintLayout and serves as both rootView and
 * favouriteDesignersWrapper. A missing child makes bind() throw instead of returning a partial
 * binding.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavouriteDesignersFacetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView favouriteDesignersIcon;

  @NonNull
  public final TextView favouriteDesignersLabel;

  /**
   * Same object as rootView: bind() fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout favouriteDesignersWrapper;

  private FavouriteDesignersFacetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView favouriteDesignersIcon, @NonNull TextView favouriteDesignersLabel,
      @NonNull ConstraintLayout favouriteDesignersWrapper) {
    this.rootView = rootView;
    this.favouriteDesignersIcon = favouriteDesignersIcon;
    this.favouriteDesignersLabel = favouriteDesignersLabel;
    this.favouriteDesignersWrapper = favouriteDesignersWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteDesignersFacetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteDesignersFacetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the root get layout params from parent without
    // being added; addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.favourite_designers_facet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteDesignersFacetBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so a break leaves id naming the first
    // missing view; on success the method returns from inside the block.
    missingId: {
      id = R.id.favourite_designers_icon;
      ImageView favouriteDesignersIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favouriteDesignersIcon == null) {
        break missingId;
      }

      id = R.id.favourite_designers_label;
      TextView favouriteDesignersLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (favouriteDesignersLabel == null) {
        break missingId;
      }

      ConstraintLayout favouriteDesignersWrapper = (ConstraintLayout) rootView;

      return new FavouriteDesignersFacetBinding((ConstraintLayout) rootView, favouriteDesignersIcon,
          favouriteDesignersLabel, favouriteDesignersWrapper);
    }
    // getResourceName gives the full resource name, so a missing label yields a message ending in
    // the package-qualified name of favourite_designers_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
