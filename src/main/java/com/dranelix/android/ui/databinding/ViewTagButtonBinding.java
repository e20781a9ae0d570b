/*
 * Holds the tag button layout's views. inflate builds the layout and passes it to bind, which
 * looks up the icon and the label by id. bind fails at once when either is absent, so a binding
 * always has both.
 */
package com.dranelix.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.ui.R;

/**
 * View binding for R.layout.view_tag_button: the tag's icon and label in a row.
 */
public final class ViewTagButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tagLabel;

  private ViewTagButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView tagIcon, @NonNull TextView tagLabel) {
    this.rootView = rootView;
    this.tagIcon = tagIcon;
    this.tagLabel = tagLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params that the XML gives the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; only addView below does, so a true attachToParent with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.view_tag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagButtonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the missing view. The icon
    // is checked first, so when both are absent the icon's name is reported.
    missingId: {
      id = R.id.tag_icon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tag_label;
      TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewTagButtonBinding((LinearLayout) rootView, tagIcon, tagLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
