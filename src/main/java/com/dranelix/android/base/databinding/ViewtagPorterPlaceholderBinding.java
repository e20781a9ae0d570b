/*
 * Binds viewtag_porter_placeholder, a layout whose children are never looked up. bind only casts
 * the root to LinearLayout and exposes it twice, as getRoot and as porterPlaceholderWrapper. With
 * no child ids to check, bind never throws the missing-view error the other bindings use.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;

public final class ViewtagPorterPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout porterPlaceholderWrapper;

  private ViewtagPorterPlaceholderBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout porterPlaceholderWrapper) {
    this.rootView = rootView;
    this.porterPlaceholderWrapper = porterPlaceholderWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPorterPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPorterPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even when not attached. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.viewtag_porter_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPorterPlaceholderBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because, with no lookups, the first use of rootView would
    // be the cast, and casting null succeeds, so a null root would otherwise be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException; besides null, this is the only
    // way bind can fail.
    LinearLayout porterPlaceholderWrapper = (LinearLayout) rootView;

    return new ViewtagPorterPlaceholderBinding((LinearLayout) rootView, porterPlaceholderWrapper);
  }
}
