/*
 * Binds a layout whose root is a single TextView with no children looked up by ID. inflate
 * inflates detached, optionally attaches, and hands the root to bind, which only checks for null
 * and casts.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.view_article_bespoke: the label of a bespoke article.
 */
public final class ViewArticleBespokeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewArticleBespokeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleBespokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleBespokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_bespoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleBespokeBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently, so this check makes a null root fail here, with the
    // message rootView, rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is not a TextView.
    return new ViewArticleBespokeBinding((TextView) rootView);
  }
}
