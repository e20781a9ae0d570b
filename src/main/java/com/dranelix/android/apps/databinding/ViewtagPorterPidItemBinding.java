/*
 * Binds the viewtag_porter_pid_item layout, a ConstraintLayout card with description and designer
 * TextViews, a product image and a share icon. The root is exposed a second time as pidCardRoot.
 * bind finds the four required children in declaration order and builds the binding only if all
 * exist. Both inflate overloads end in bind.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.apps.R;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterPidItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView pidCardProductDescription;

  public final TextView pidCardProductDesigner;

  public final ImageView pidCardProductImage;

  /**
   * Same object as the root; bind casts rootView for this field instead of looking it up.
   */
  public final ConstraintLayout pidCardRoot;

  public final ImageView pidCardShareIcon;

  private ViewtagPorterPidItemBinding(ConstraintLayout rootView,
      TextView pidCardProductDescription, TextView pidCardProductDesigner,
      ImageView pidCardProductImage, ConstraintLayout pidCardRoot, ImageView pidCardShareIcon) {
    this.rootView = rootView;
    this.pidCardProductDescription = pidCardProductDescription;
    this.pidCardProductDesigner = pidCardProductDesigner;
    this.pidCardProductImage = pidCardProductImage;
    this.pidCardRoot = pidCardRoot;
    this.pidCardShareIcon = pidCardShareIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagPorterPidItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so parent only supplies layout parameters. With attachToParent true, the
   * root is added explicitly and parent must be non-null.
   */
  public static ViewtagPorterPidItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_porter_pid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagPorterPidItemBinding bind(View rootView) {
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.pid_card_product_description;
      TextView pidCardProductDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pidCardProductDescription == null) {
        break missingId;
      }

      id = R.id.pid_card_product_designer;
      TextView pidCardProductDesigner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pidCardProductDesigner == null) {
        break missingId;
      }

      id = R.id.pid_card_product_image;
      ImageView pidCardProductImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pidCardProductImage == null) {
        break missingId;
      }

      // This cast sits between lookups but leaves id unchanged, so it can never be reported as
      // missing. A root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout pidCardRoot = (ConstraintLayout) rootView;

      id = R.id.pid_card_share_icon;
      ImageView pidCardShareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pidCardShareIcon == null) {
        break missingId;
      }

      return new ViewtagPorterPidItemBinding((ConstraintLayout) rootView,
          pidCardProductDescription, pidCardProductDesigner, pidCardProductImage, pidCardRoot,
          pidCardShareIcon);
    }
    // Example: if the description and designer are found but pid_card_product_image is not, id
    // holds that image's ID. The message ends in id/pid_card_product_image, is passed to gba.f,
    // and null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    gba.f("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
