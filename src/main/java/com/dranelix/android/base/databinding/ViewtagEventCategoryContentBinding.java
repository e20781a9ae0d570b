/*
 * Binds the event category layout, rooted at a ConstraintLayout, to its EventMediaView, a
 * subcategory RecyclerView and a title. Both inflate overloads build the tree from
 * R.layout.viewtag_event_category_content and hand it to bind, which requires all three children,
 * so a returned binding holds no nulls.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.EventMediaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventCategoryContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root with a cast, so it never fails as
   * missing.
   */
  @NonNull
  public final ConstraintLayout event;

  @NonNull
  public final EventMediaView eventMedia;

  @NonNull
  public final RecyclerView eventSubcategories;

  @NonNull
  public final TextView eventTitle;

  private ViewtagEventCategoryContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout event, @NonNull EventMediaView eventMedia,
      @NonNull RecyclerView eventSubcategories, @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.event = event;
    this.eventMedia = eventMedia;
    this.eventSubcategories = eventSubcategories;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagEventCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagEventCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only shapes layout params; addView below attaches the view, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.viewtag_event_category_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagEventCategoryContentBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by resource name.
    int id;
    // A break skips the return and reaches the throw with id at the failed lookup; for example, if
    // only the title is missing, id is R.id.eventTitle and getResourceName returns a name of the
    // form package:id/eventTitle for the message.
    missingId: {
      ConstraintLayout event = (ConstraintLayout) rootView;

      id = R.id.eventMedia;
      EventMediaView eventMedia = (EventMediaView) ViewBindings.findChildViewById(rootView, id);
      if (eventMedia == null) {
        break missingId;
      }

      id = R.id.eventSubcategories;
      RecyclerView eventSubcategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventSubcategories == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      return new ViewtagEventCategoryContentBinding((ConstraintLayout) rootView, event, eventMedia,
          eventSubcategories, eventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
