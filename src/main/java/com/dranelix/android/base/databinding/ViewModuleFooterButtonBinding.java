/*
 * Binds view_module_footer_button, a frame layout holding a single action button, to a typed
 * field. Both inflate methods end in bind, which looks up the button and throws
 * NullPointerException naming its ID when it is absent.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

public final class ViewModuleFooterButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionButton viewtagModuleMoreButton;

  private ViewModuleFooterButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ActionButton viewtagModuleMoreButton) {
    this.rootView = rootView;
    this.viewtagModuleMoreButton = viewtagModuleMoreButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModuleFooterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModuleFooterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attachment is done by hand below, so bind
    // always receives the FrameLayout root.
    View root = inflater.inflate(R.layout.view_module_footer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModuleFooterButtonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.viewtag_module_more_button;
      ActionButton viewtagModuleMoreButton = rootView.findViewById(id);
      if (viewtagModuleMoreButton == null) {
        break missingId;
      }

      // The button was found, so only the root cast remains. It throws ClassCastException if the
      // tree's root is not a FrameLayout.
      return new ViewModuleFooterButtonBinding((FrameLayout) rootView, viewtagModuleMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
