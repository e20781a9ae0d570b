/*
 * Binds the orders header, a ConstraintLayout with a drop-down image, a progress bar, a subtitle
 * and a title, which callers set through the public fields. inflate builds the layout and passes
 * it to bind. bind looks up the four views by id in the order drop-down, progress, subtitle,
 * title, and builds the binding only when each is found. A missing view ends the lookup, and the
 * exception names its resource id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.view_orders_header: the title and subtitle of a list of orders, with its drop-down button and progress.
 */
public final class ViewOrdersHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView found by id; bind guarantees it is non-null, as it does for the three views
   * below.
   */
  @NonNull
  public final ImageView ordersHeaderDropDownButton;

  @NonNull
  public final ProgressBar ordersHeaderProgress;

  @NonNull
  public final TextView ordersHeaderSubTitle;

  @NonNull
  public final TextView ordersHeaderTitle;

  private ViewOrdersHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ordersHeaderDropDownButton, @NonNull ProgressBar ordersHeaderProgress, @NonNull TextView ordersHeaderSubTitle, @NonNull TextView ordersHeaderTitle) {
    this.rootView = rootView;
    this.ordersHeaderDropDownButton = ordersHeaderDropDownButton;
    this.ordersHeaderProgress = ordersHeaderProgress;
    this.ordersHeaderSubTitle = ordersHeaderSubTitle;
    this.ordersHeaderTitle = ordersHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrdersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrdersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The header is inflated detached, so the returned view is the header root; it goes into
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_orders_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrdersHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the remaining lookups and the return, with id left at the view that was not
    // found.
    missingId: {
      id = R.id.orders_header_drop_down_button;
      ImageView ordersHeaderDropDownButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderDropDownButton == null) {
        break missingId;
      }

      id = R.id.orders_header_progress;
      ProgressBar ordersHeaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderProgress == null) {
        break missingId;
      }

      id = R.id.orders_header_sub_title;
      TextView ordersHeaderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderSubTitle == null) {
        break missingId;
      }

      // The title is checked last, so a header missing both the progress bar and the title reports
      // the progress bar.
      id = R.id.orders_header_title;
      TextView ordersHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderTitle == null) {
        break missingId;
      }

      return new ViewOrdersHeaderBinding((ConstraintLayout) rootView, ordersHeaderDropDownButton, ordersHeaderProgress, ordersHeaderSubTitle, ordersHeaderTitle);
    }
    // getResourceName gives the package-qualified name of the failed id, which is joined to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
