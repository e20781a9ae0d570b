/*
 * Holds typed references to the views of the viewtag_event_item_old layout: a ConstraintLayout
 * root, a PromoView, two title TextViews and a LinearLayout label wrapper. An instance comes
 * either from inflate, which inflates and then binds, or from bind on an existing tree. bind
 * throws on the first missing id, so each field of a returned binding is non-null.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.PromoView;

public final class ViewtagEventItemOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PromoView eventItemImageView;

  @NonNull
  public final TextView eventItemLabelTitle;

  @NonNull
  public final TextView eventItemLabelTitle2;

  @NonNull
  public final LinearLayout eventItemLabelWrapper;

  private ViewtagEventItemOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull PromoView eventItemImageView, @NonNull TextView eventItemLabelTitle,
      @NonNull TextView eventItemLabelTitle2, @NonNull LinearLayout eventItemLabelWrapper) {
    this.rootView = rootView;
    this.eventItemImageView = eventItemImageView;
    this.eventItemLabelTitle = eventItemLabelTitle;
    this.eventItemLabelTitle2 = eventItemLabelTitle2;
    this.eventItemLabelWrapper = eventItemLabelWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagEventItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagEventItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView only when attachToParent is true, which
    // then requires a non-null parent; the returned binding is for the root, not the parent.
    View root = inflater.inflate(R.layout.viewtag_event_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagEventItemOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in fixed order, event_item_image_view first, and the first null sets the id
    // reported below. A tree lacking event_item_label_title2 but holding the two views before it
    // yields a message ending in id/event_item_label_title2.
    missingId: {
      id = R.id.event_item_image_view;
      PromoView eventItemImageView = rootView.findViewById(id);
      if (eventItemImageView == null) {
        break missingId;
      }

      id = R.id.event_item_label_title;
      TextView eventItemLabelTitle = rootView.findViewById(id);
      if (eventItemLabelTitle == null) {
        break missingId;
      }

      id = R.id.event_item_label_title2;
      TextView eventItemLabelTitle2 = rootView.findViewById(id);
      if (eventItemLabelTitle2 == null) {
        break missingId;
      }

      id = R.id.event_item_label_wrapper;
      LinearLayout eventItemLabelWrapper = rootView.findViewById(id);
      if (eventItemLabelWrapper == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four child
      // views were found.
      return new ViewtagEventItemOldBinding((ConstraintLayout) rootView, eventItemImageView,
          eventItemLabelTitle, eventItemLabelTitle2, eventItemLabelWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
