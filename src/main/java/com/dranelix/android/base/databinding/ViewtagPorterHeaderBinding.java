/*
 * Binds the header layout. inflate creates viewtag_porter_header, and bind fetches the subtitle
 * and title TextViews, then builds a holder whose root is also exposed as porterHeaderWrapper. The
 * subtitle is checked before the title, which fixes which id an error names when both are missing.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView porterHeaderSubtitle;

  @NonNull
  public final TextView porterHeaderTitle;

  /**
   * The same LinearLayout instance as the root; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout porterHeaderWrapper;

  private ViewtagPorterHeaderBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView porterHeaderSubtitle, @NonNull final TextView porterHeaderTitle,
      @NonNull final LinearLayout porterHeaderWrapper) {
    this.rootView = rootView;
    this.porterHeaderSubtitle = porterHeaderSubtitle;
    this.porterHeaderTitle = porterHeaderTitle;
    this.porterHeaderWrapper = porterHeaderWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPorterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPorterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the view is added manually afterwards. Requesting
    // attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.viewtag_porter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPorterHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.porter_header_subtitle;
      TextView porterHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (porterHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.porter_header_title;
      TextView porterHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (porterHeaderTitle == null) {
        break missingId;
      }

      // The cast happens only after both text views are found. A root of another type throws
      // ClassCastException, not the missing-view NullPointerException.
      LinearLayout porterHeaderWrapper = (LinearLayout) rootView;

      return new ViewtagPorterHeaderBinding((LinearLayout) rootView, porterHeaderSubtitle,
          porterHeaderTitle, porterHeaderWrapper);
    }
    // For example, a layout with a title but no subtitle stops at the first check and reports
    // porter_header_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
