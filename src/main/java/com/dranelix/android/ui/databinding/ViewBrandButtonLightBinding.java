/*
 * Holds typed references to the child views of the light brand-button layout, which has the same
 * child IDs as the dark variant. inflate builds the light layout and hands its root to bind. bind
 * resolves each child by ID and fails fast on the first one missing. The root FrameLayout doubles
 * as brandButtonWrapper.
 */
package com.dranelix.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.ui.R;

public final class ViewBrandButtonLightBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar brandButtonProgress;

  public final View brandButtonSeparator;

  public final TextView brandButtonSubtext;

  public final TextView brandButtonText;

  public final FrameLayout brandButtonWrapper;

  private ViewBrandButtonLightBinding(FrameLayout rootView,
      ProgressBar brandButtonProgress, View brandButtonSeparator,
      TextView brandButtonSubtext, TextView brandButtonText,
      FrameLayout brandButtonWrapper) {
    this.rootView = rootView;
    this.brandButtonProgress = brandButtonProgress;
    this.brandButtonSeparator = brandButtonSeparator;
    this.brandButtonSubtext = brandButtonSubtext;
    this.brandButtonText = brandButtonText;
    this.brandButtonWrapper = brandButtonWrapper;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewBrandButtonLightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBrandButtonLightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView manually means a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_brand_button_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout for the casts below to succeed. Lookups run in order, and the
   * first null aborts the whole bind.
   */
  public static ViewBrandButtonLightBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the failing view for
    // the exception message.
    missingId: {
      id = R.id.brand_button_progress;
      ProgressBar brandButtonProgress = rootView.findViewById(id);
      if (brandButtonProgress == null) {
        break missingId;
      }

      id = R.id.brand_button_separator;
      View brandButtonSeparator = rootView.findViewById(id);
      if (brandButtonSeparator == null) {
        break missingId;
      }

      id = R.id.brand_button_subtext;
      TextView brandButtonSubtext = rootView.findViewById(id);
      if (brandButtonSubtext == null) {
        break missingId;
      }

      id = R.id.brand_button_text;
      TextView brandButtonText = rootView.findViewById(id);
      if (brandButtonText == null) {
        break missingId;
      }

      // The wrapper needs no search of its own, since it is the same object as the root.
      FrameLayout brandButtonWrapper = (FrameLayout) rootView;

      return new ViewBrandButtonLightBinding((FrameLayout) rootView, brandButtonProgress,
          brandButtonSeparator, brandButtonSubtext, brandButtonText, brandButtonWrapper);
    }
    // Only reachable via break. getResourceName turns the numeric id into a readable name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
