/*
 * Binds one row layout with a delete image and two text labels, returning an object whose three
 * child fields and ConstraintLayout root are all set. The inflate overloads create the row and
 * delegate to bind, and bind can also wrap a row inflated elsewhere. Each lookup must succeed
 * before the next runs, and the constructor is reached only when all three have.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagDebugUserSegmentsDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView segmentDelete;

  @NonNull
  public final TextView segmentName;

  @NonNull
  public final TextView segmentType;

  private ViewtagDebugUserSegmentsDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView segmentDelete, @NonNull TextView segmentName,
      @NonNull TextView segmentType) {
    this.rootView = rootView;
    this.segmentDelete = segmentDelete;
    this.segmentName = segmentName;
    this.segmentType = segmentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDebugUserSegmentsDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDebugUserSegmentsDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the addView below does it only on request.
    View root = inflater.inflate(R.layout.viewtag_debug_user_segments_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDebugUserSegmentsDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still names the failed lookup. With segment_delete present but segment_name
    // absent, the message reports segment_name and segment_type is never searched.
    missingId: {
      id = R.id.segment_delete;
      ImageView segmentDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (segmentDelete == null) {
        break missingId;
      }

      id = R.id.segment_name;
      TextView segmentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (segmentName == null) {
        break missingId;
      }

      id = R.id.segment_type;
      TextView segmentType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (segmentType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row's root is not a ConstraintLayout.
      return new ViewtagDebugUserSegmentsDialogItemBinding((ConstraintLayout) rootView,
          segmentDelete, segmentName, segmentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
