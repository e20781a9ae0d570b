/*
 * Binds the view_toolbar layout, whose FrameLayout root holds an appcompat Toolbar, a loading
 * ProgressBar, a title TextView with an ImageView, and a service-message area made of a
 * RelativeLayout, a TextView and a dismiss ImageView. Either inflate overload inflates the layout
 * and calls bind, which looks up seven children by id and reuses the root as the wrapper field.
 * bind either returns a binding whose fields are all non-null or throws on the first child not
 * found.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar toolbarLoadingBar;

  @NonNull
  public final TextView toolbarServiceMessage;

  @NonNull
  public final ImageView toolbarServiceMessageDismiss;

  @NonNull
  public final RelativeLayout toolbarServiceMessageWrapper;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarTitleImage;

  /**
   * Refers to the same FrameLayout as getRoot; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final FrameLayout toolbarWrapper;

  private ViewToolbarBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ProgressBar toolbarLoadingBar, @NonNull TextView toolbarServiceMessage,
      @NonNull ImageView toolbarServiceMessageDismiss,
      @NonNull RelativeLayout toolbarServiceMessageWrapper, @NonNull TextView toolbarTitle,
      @NonNull ImageView toolbarTitleImage, @NonNull FrameLayout toolbarWrapper) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarLoadingBar = toolbarLoadingBar;
    this.toolbarServiceMessage = toolbarServiceMessage;
    this.toolbarServiceMessageDismiss = toolbarServiceMessageDismiss;
    this.toolbarServiceMessageWrapper = toolbarServiceMessageWrapper;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleImage = toolbarTitleImage;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout params; if attachToParent is true,
    // the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Lookup order is toolbar, loading bar, service message, its dismiss icon, its wrapper, title,
    // title image. This order decides which id the error names when several views are absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_loading_bar;
      ProgressBar toolbarLoadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoadingBar == null) {
        break missingId;
      }

      id = R.id.toolbar_service_message;
      TextView toolbarServiceMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarServiceMessage == null) {
        break missingId;
      }

      id = R.id.toolbar_service_message_dismiss;
      ImageView toolbarServiceMessageDismiss = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarServiceMessageDismiss == null) {
        break missingId;
      }

      id = R.id.toolbar_service_message_wrapper;
      RelativeLayout toolbarServiceMessageWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarServiceMessageWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_image;
      ImageView toolbarTitleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleImage == null) {
        break missingId;
      }

      // No lookup: the wrapper is the root view cast to FrameLayout, so it cannot be reported
      // missing, and a root of another type throws ClassCastException.
      FrameLayout toolbarWrapper = (FrameLayout) rootView;

      return new ViewToolbarBinding((FrameLayout) rootView, toolbar, toolbarLoadingBar,
          toolbarServiceMessage, toolbarServiceMessageDismiss, toolbarServiceMessageWrapper,
          toolbarTitle, toolbarTitleImage, toolbarWrapper);
    }
    // If the Toolbar itself is absent, bind stops at the first check and reports its name even
    // when later children are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
