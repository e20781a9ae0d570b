/*
 * Binds a designer list item: a ConstraintLayout root with seven children found by ID. These are
 * the name, the badge, a placeholder, and the favourite icon and favourite progress images, each
 * with its own FrameLayout wrapper. bind looks them up one at a time and builds the binding only
 * when all seven are present. The first absent one ends the method with an exception naming its
 * ID.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.viewtag_designer_item: a designer's name and badge, the placeholder shown while it loads, and the favourite button with its progress.
 */
public final class ViewtagDesignerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView designerBadge;

  @NonNull
  public final ImageView designerFavouriteIcon;

  /**
   * The wrapper and the image it is named for are separate fields, so each can be reached on its
   * own.
   */
  @NonNull
  public final FrameLayout designerFavouriteIconWrapper;

  @NonNull
  public final ImageView designerFavouriteProgress;

  @NonNull
  public final FrameLayout designerFavouriteProgressWrapper;

  @NonNull
  public final TextView designerName;

  /**
   * This is typed as a plain View, so whatever view class the layout uses under this ID is
   * accepted without a cast.
   */
  @NonNull
  public final View designerPlaceholder;

  private ViewtagDesignerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView designerBadge, @NonNull ImageView designerFavouriteIcon, @NonNull FrameLayout designerFavouriteIconWrapper, @NonNull ImageView designerFavouriteProgress, @NonNull FrameLayout designerFavouriteProgressWrapper, @NonNull TextView designerName, @NonNull View designerPlaceholder) {
    this.rootView = rootView;
    this.designerBadge = designerBadge;
    this.designerFavouriteIcon = designerFavouriteIcon;
    this.designerFavouriteIconWrapper = designerFavouriteIconWrapper;
    this.designerFavouriteProgress = designerFavouriteProgress;
    this.designerFavouriteProgressWrapper = designerFavouriteProgressWrapper;
    this.designerName = designerName;
    this.designerPlaceholder = designerPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDesignerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDesignerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToParent then adds the root by hand, which
    // throws at addView if parent is null.
    View root = inflater.inflate(R.layout.viewtag_designer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDesignerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the ID being tried. For example, if the
    // badge and the four favourite views are found but the name is not, the block breaks with id
    // equal to R.id.designer_name, and the placeholder is never searched.
    missingId: {
      id = R.id.designer_badge;
      TextView designerBadge = ViewBindings.findChildViewById(rootView, id);
      if (designerBadge == null) {
        break missingId;
      }

      id = R.id.designer_favourite_icon;
      ImageView designerFavouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (designerFavouriteIcon == null) {
        break missingId;
      }

      id = R.id.designer_favourite_icon_wrapper;
      // Each assignment also fixes the expected type, so a view under this ID that is not a
      // FrameLayout throws a ClassCastException here rather than breaking out.
      FrameLayout designerFavouriteIconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (designerFavouriteIconWrapper == null) {
        break missingId;
      }

      id = R.id.designer_favourite_progress;
      ImageView designerFavouriteProgress = ViewBindings.findChildViewById(rootView, id);
      if (designerFavouriteProgress == null) {
        break missingId;
      }

      id = R.id.designer_favourite_progress_wrapper;
      FrameLayout designerFavouriteProgressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (designerFavouriteProgressWrapper == null) {
        break missingId;
      }

      id = R.id.designer_name;
      TextView designerName = ViewBindings.findChildViewById(rootView, id);
      if (designerName == null) {
        break missingId;
      }

      id = R.id.designer_placeholder;
      View designerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (designerPlaceholder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found, so a
      // different root type fails here and not with the missing-ID message.
      return new ViewtagDesignerItemBinding((ConstraintLayout) rootView, designerBadge, designerFavouriteIcon, designerFavouriteIconWrapper, designerFavouriteProgress, designerFavouriteProgressWrapper, designerName, designerPlaceholder);
    }
    // Only a null lookup reaches this point, and getResourceName turns the stored int ID into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
