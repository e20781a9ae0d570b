/*
 * Binds the viewtag_product_card_item layout, whose only bound view is its CardView root. inflate
 * creates the tree detached, adds it to the parent if asked and calls bind. bind does no child
 * lookups: it checks rootView for null, casts it to CardView and exposes it both as the root and
 * as cardProductView.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.dranelix.android.apps.R;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;

public final class ViewtagProductCardItemBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Same object as rootView.
   */
  public final CardView cardProductView;

  private ViewtagProductCardItemBinding(CardView rootView,
      CardView cardProductView) {
    this.rootView = rootView;
    this.cardProductView = cardProductView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ViewtagProductCardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagProductCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_product_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagProductCardItemBinding bind(View rootView) {
    // Only null is rejected here; a root that is not a CardView fails at the cast below instead.
    if (rootView == null) {
      // Passes the parameter name to gba.f, and bind then returns null if gba.f returns.
      gba.f("rootView");
      return null;
    }
    CardView cardProductView = (CardView) rootView;

    return new ViewtagProductCardItemBinding((CardView) rootView, cardProductView);
  }
}
