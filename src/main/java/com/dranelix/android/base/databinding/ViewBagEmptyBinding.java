/*
 * Binds the empty bag layout: a LinearLayout root with four required children, two ActionButtons
 * and two TextViews. The inflate overloads produce the root and pass it to bind, which looks the
 * children up one at a time and either returns a binding with all four set or throws a
 * NullPointerException. Since the lookups stop at the first missing view, the exception names only
 * that one even when several are absent.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

/**
 * View binding for R.layout.view_bag_empty: the empty bag texts and its sign-in and browse buttons.
 */
public final class ViewBagEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton bagEmptyViewButtonBottom;

  @NonNull
  public final ActionButton bagEmptyViewSignIn;

  @NonNull
  public final TextView bagEmptyViewTextBottom;

  @NonNull
  public final TextView bagEmptyViewTextTop;

  private ViewBagEmptyBinding(@NonNull LinearLayout rootView, @NonNull ActionButton bagEmptyViewButtonBottom, @NonNull ActionButton bagEmptyViewSignIn, @NonNull TextView bagEmptyViewTextBottom, @NonNull TextView bagEmptyViewTextTop) {
    this.rootView = rootView;
    this.bagEmptyViewButtonBottom = bagEmptyViewButtonBottom;
    this.bagEmptyViewSignIn = bagEmptyViewSignIn;
    this.bagEmptyViewTextBottom = bagEmptyViewTextBottom;
    this.bagEmptyViewTextTop = bagEmptyViewTextTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBagEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBagEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent; addView below attaches it
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bag_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBagEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is bottom button, sign-in, bottom text, top text; e.g. with sign-in and top
      // text both missing, the message names bag_empty_view_sign_in.
      id = R.id.bag_empty_view_button_bottom;
      ActionButton bagEmptyViewButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (bagEmptyViewButtonBottom == null) {
        break missingId;
      }

      id = R.id.bag_empty_view_sign_in;
      ActionButton bagEmptyViewSignIn = ViewBindings.findChildViewById(rootView, id);
      if (bagEmptyViewSignIn == null) {
        break missingId;
      }

      id = R.id.bag_empty_view_text_bottom;
      TextView bagEmptyViewTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (bagEmptyViewTextBottom == null) {
        break missingId;
      }

      id = R.id.bag_empty_view_text_top;
      TextView bagEmptyViewTextTop = ViewBindings.findChildViewById(rootView, id);
      if (bagEmptyViewTextTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewBagEmptyBinding((LinearLayout) rootView, bagEmptyViewButtonBottom, bagEmptyViewSignIn, bagEmptyViewTextBottom, bagEmptyViewTextTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
