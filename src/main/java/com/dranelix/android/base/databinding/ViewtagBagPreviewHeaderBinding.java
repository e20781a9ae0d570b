/*
 * Binds the bag preview header layout, whose root is itself the TextView. No child lookup takes
 * place, so bind only checks for null and casts.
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
 * View binding for R.layout.viewtag_bag_preview_header: the header over the bag items that can't ship to the new country.
 */
public final class ViewtagBagPreviewHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView unavailableItemsHeader;

  /**
   * Both arguments are the same TextView, as bind passes the cast root for each.
   */
  private ViewtagBagPreviewHeaderBinding(@NonNull TextView rootView, @NonNull TextView unavailableItemsHeader) {
    this.rootView = rootView;
    this.unavailableItemsHeader = unavailableItemsHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagBagPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagBagPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching is done below, which throws at
    // addView if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.viewtag_bag_preview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagBagPreviewHeaderBinding bind(@NonNull View rootView) {
    // This gives a NullPointerException with a clear name instead of a failure at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The header field and the root are the same object, so a change through either affects the
    // one view. A root that is not a TextView throws a ClassCastException here.
    TextView unavailableItemsHeader = (TextView) rootView;
    return new ViewtagBagPreviewHeaderBinding((TextView) rootView, unavailableItemsHeader);
  }
}
