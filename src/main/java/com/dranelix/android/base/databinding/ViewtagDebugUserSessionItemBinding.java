/*
 * Binds one session row: an image inside a wrapper frame, four text labels and a Barrier, all
 * under a ConstraintLayout root. inflate creates the row and hands it to bind, which checks the
 * seven children in a fixed order and builds the object only when every one is found. Because the
 * private constructor is reachable only from bind, every public field of an instance is non-null.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagDebugUserSessionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final FrameLayout removeIconWrapper;

  @NonNull
  public final TextView sessionCreatedTime;

  @NonNull
  public final TextView sessionLastAccessTime;

  @NonNull
  public final TextView sessionStatus;

  @NonNull
  public final TextView sessionUserAgent;

  /**
   * The Barrier is a ConstraintLayout helper view. It is found and required like any other child,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier userSessionBarrier;

  /**
   * Private so instances come only from bind, which has verified all seven arguments.
   */
  private ViewtagDebugUserSessionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView removeIcon, @NonNull FrameLayout removeIconWrapper,
      @NonNull TextView sessionCreatedTime, @NonNull TextView sessionLastAccessTime,
      @NonNull TextView sessionStatus, @NonNull TextView sessionUserAgent,
      @NonNull Barrier userSessionBarrier) {
    this.rootView = rootView;
    this.removeIcon = removeIcon;
    this.removeIconWrapper = removeIconWrapper;
    this.sessionCreatedTime = sessionCreatedTime;
    this.sessionLastAccessTime = sessionLastAccessTime;
    this.sessionStatus = sessionStatus;
    this.sessionUserAgent = sessionUserAgent;
    this.userSessionBarrier = userSessionBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDebugUserSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDebugUserSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout parameters
    // without attaching it. The branch below attaches only on request, and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewtag_debug_user_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDebugUserSessionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the first missing child's
    // id. A row lacking both remove_icon and session_status reports only remove_icon.
    missingId: {
      id = R.id.remove_icon;
      ImageView removeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.remove_icon_wrapper;
      // The cast assumes the wrapper is a FrameLayout. A different widget type under this id
      // throws ClassCastException rather than reaching the missing-id path.
      FrameLayout removeIconWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (removeIconWrapper == null) {
        break missingId;
      }

      id = R.id.session_created_time;
      TextView sessionCreatedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionCreatedTime == null) {
        break missingId;
      }

      id = R.id.session_last_access_time;
      TextView sessionLastAccessTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionLastAccessTime == null) {
        break missingId;
      }

      id = R.id.session_status;
      TextView sessionStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionStatus == null) {
        break missingId;
      }

      id = R.id.session_user_agent;
      TextView sessionUserAgent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionUserAgent == null) {
        break missingId;
      }

      id = R.id.user_session_barrier;
      Barrier userSessionBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (userSessionBarrier == null) {
        break missingId;
      }

      return new ViewtagDebugUserSessionItemBinding((ConstraintLayout) rootView, removeIcon,
          removeIconWrapper, sessionCreatedTime, sessionLastAccessTime, sessionStatus,
          sessionUserAgent, userSessionBarrier);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
