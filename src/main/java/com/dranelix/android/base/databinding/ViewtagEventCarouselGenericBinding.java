/*
 * Holds typed references to the views of the generic event carousel layout: a background image, a
 * placeholder, the carousel's RecyclerView and a title, plus the root itself as the wrapper.
 * inflate builds the tree and passes its root to bind, which looks up four children in order and
 * throws on the first one missing. The wrapper needs no lookup because it is the root.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventCarouselGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventCarouselBackground;

  /**
   * Same object as rootView: bind fills both from the one root cast.
   */
  @NonNull
  public final ConstraintLayout eventCarouselGenericWrapper;

  @NonNull
  public final LinearLayout eventCarouselPlaceholder;

  @NonNull
  public final RecyclerView eventCarouselRecyclerView;

  @NonNull
  public final TextView eventCarouselTitle;

  private ViewtagEventCarouselGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventCarouselBackground,
      @NonNull ConstraintLayout eventCarouselGenericWrapper,
      @NonNull LinearLayout eventCarouselPlaceholder,
      @NonNull RecyclerView eventCarouselRecyclerView, @NonNull TextView eventCarouselTitle) {
    this.rootView = rootView;
    this.eventCarouselBackground = eventCarouselBackground;
    this.eventCarouselGenericWrapper = eventCarouselGenericWrapper;
    this.eventCarouselPlaceholder = eventCarouselPlaceholder;
    this.eventCarouselRecyclerView = eventCarouselRecyclerView;
    this.eventCarouselTitle = eventCarouselTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagEventCarouselGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagEventCarouselGenericBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_event_carousel_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagEventCarouselGenericBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; if the background is absent, bind reports it even when later
      // views are missing too.
      id = R.id.eventCarouselBackground;
      ImageView eventCarouselBackground = ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselBackground == null) {
        break missingId;
      }

      // Taken from the root before the remaining lookups, so a root of another type fails with
      // ClassCastException before the placeholder is searched for.
      ConstraintLayout eventCarouselGenericWrapper = (ConstraintLayout) rootView;

      id = R.id.eventCarouselPlaceholder;
      LinearLayout eventCarouselPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselPlaceholder == null) {
        break missingId;
      }

      id = R.id.eventCarouselRecyclerView;
      RecyclerView eventCarouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselRecyclerView == null) {
        break missingId;
      }

      id = R.id.eventCarouselTitle;
      TextView eventCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselTitle == null) {
        break missingId;
      }

      // Every argument here has passed its null check, matching the @NonNull fields.
      return new ViewtagEventCarouselGenericBinding((ConstraintLayout) rootView,
          eventCarouselBackground, eventCarouselGenericWrapper, eventCarouselPlaceholder,
          eventCarouselRecyclerView, eventCarouselTitle);
    }
    // getResourceName turns the failing id into its resource name. This line runs only after a
    // break, so id was set by the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
