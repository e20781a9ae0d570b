/*
 * Binds the product card layout viewtag_porter_pid_item. bind resolves the description, designer,
 * product image and share icon under a ConstraintLayout root and exposes the root again as
 * pidCardRoot. inflate is the usual entry point and delegates to bind after inflation. bind can
 * also wrap a view inflated elsewhere, as long as it has the same ids and root type.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterPidItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pidCardProductDescription;

  @NonNull
  public final TextView pidCardProductDesigner;

  @NonNull
  public final ImageView pidCardProductImage;

  /**
   * Identical to getRoot; both come from casting the same bound view.
   */
  @NonNull
  public final ConstraintLayout pidCardRoot;

  @NonNull
  public final ImageView pidCardShareIcon;

  private ViewtagPorterPidItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView pidCardProductDescription,
      @NonNull final TextView pidCardProductDesigner,
      @NonNull final ImageView pidCardProductImage, @NonNull final ConstraintLayout pidCardRoot,
      @NonNull final ImageView pidCardShareIcon) {
    this.rootView = rootView;
    this.pidCardProductDescription = pidCardProductDescription;
    this.pidCardProductDesigner = pidCardProductDesigner;
    this.pidCardProductImage = pidCardProductImage;
    this.pidCardRoot = pidCardRoot;
    this.pidCardShareIcon = pidCardShareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPorterPidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPorterPidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching is done afterwards by
    // addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_porter_pid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPorterPidItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in the order description, designer, image, share icon. The first absent view
      // ends the block and is the one reported.
      id = R.id.pid_card_product_description;
      TextView pidCardProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (pidCardProductDescription == null) {
        break missingId;
      }

      id = R.id.pid_card_product_designer;
      TextView pidCardProductDesigner = ViewBindings.findChildViewById(rootView, id);
      if (pidCardProductDesigner == null) {
        break missingId;
      }

      id = R.id.pid_card_product_image;
      ImageView pidCardProductImage = ViewBindings.findChildViewById(rootView, id);
      if (pidCardProductImage == null) {
        break missingId;
      }

      // This cast sits between the image and share icon lookups. With a root that is not a
      // ConstraintLayout, a missing share icon is never reported because the cast fails first.
      ConstraintLayout pidCardRoot = (ConstraintLayout) rootView;

      id = R.id.pid_card_share_icon;
      ImageView pidCardShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (pidCardShareIcon == null) {
        break missingId;
      }

      // Every field is non-null at this point; nothing in this binding is optional.
      return new ViewtagPorterPidItemBinding((ConstraintLayout) rootView, pidCardProductDescription,
          pidCardProductDesigner, pidCardProductImage, pidCardRoot, pidCardShareIcon);
    }
    // The name is resolved through the root's own Resources, so the id must be defined there for
    // the message to be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
