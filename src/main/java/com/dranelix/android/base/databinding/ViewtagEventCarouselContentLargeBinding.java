/*
 * Binds the large event carousel layout, rooted at a ConstraintLayout, to typed fields: a title
 * and text, phone, tablet and indicator RecyclerViews, and a Barrier. Either inflate overload
 * builds the tree from R.layout.viewtag_event_carousel_content_large and passes it to bind, and
 * bind can also attach to a tree inflated elsewhere. bind checks every child, so a returned
 * binding has no null fields, and it fails on the first missing one in the order the lookups run.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CoreMediaCarouselRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventCarouselContentLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same view as rootView; bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout eventCarouselContentWrapper;

  @NonNull
  public final RecyclerView eventCarouselIndicatorRecyclerView;

  /**
   * Typed as CoreMediaCarouselRecyclerView, unlike the other two lists, so the view under this ID
   * must be that class or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CoreMediaCarouselRecyclerView eventCarouselPhoneRecyclerView;

  @NonNull
  public final RecyclerView eventCarouselTabletRecyclerView;

  @NonNull
  public final TextView eventCarouselText;

  @NonNull
  public final TextView eventCarouselTitle;

  /**
   * Although a Barrier is a ConstraintLayout helper rather than a visible child, bind still looks
   * it up and requires it like any other child.
   */
  @NonNull
  public final Barrier recycleBarrier;

  private ViewtagEventCarouselContentLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout eventCarouselContentWrapper,
      @NonNull RecyclerView eventCarouselIndicatorRecyclerView,
      @NonNull CoreMediaCarouselRecyclerView eventCarouselPhoneRecyclerView,
      @NonNull RecyclerView eventCarouselTabletRecyclerView, @NonNull TextView eventCarouselText,
      @NonNull TextView eventCarouselTitle, @NonNull Barrier recycleBarrier) {
    this.rootView = rootView;
    this.eventCarouselContentWrapper = eventCarouselContentWrapper;
    this.eventCarouselIndicatorRecyclerView = eventCarouselIndicatorRecyclerView;
    this.eventCarouselPhoneRecyclerView = eventCarouselPhoneRecyclerView;
    this.eventCarouselTabletRecyclerView = eventCarouselTabletRecyclerView;
    this.eventCarouselText = eventCarouselText;
    this.eventCarouselTitle = eventCarouselTitle;
    this.recycleBarrier = recycleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagEventCarouselContentLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagEventCarouselContentLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params; addView below does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewtag_event_carousel_content_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagEventCarouselContentLargeBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by resource name.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw, with id left at
    // the lookup that failed; for example, if the tablet list is absent, the indicator and phone
    // lookups pass, id becomes R.id.eventCarouselTabletRecyclerView, and the exception names that
    // ID.
    missingId: {
      // Cast of the root itself, so it cannot be missing; a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout eventCarouselContentWrapper = (ConstraintLayout) rootView;

      id = R.id.eventCarouselIndicatorRecyclerView;
      RecyclerView eventCarouselIndicatorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselIndicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.eventCarouselPhoneRecyclerView;
      CoreMediaCarouselRecyclerView eventCarouselPhoneRecyclerView =
          (CoreMediaCarouselRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselPhoneRecyclerView == null) {
        break missingId;
      }

      id = R.id.eventCarouselTabletRecyclerView;
      RecyclerView eventCarouselTabletRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselTabletRecyclerView == null) {
        break missingId;
      }

      id = R.id.eventCarouselText;
      TextView eventCarouselText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselText == null) {
        break missingId;
      }

      id = R.id.eventCarouselTitle;
      TextView eventCarouselTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselTitle == null) {
        break missingId;
      }

      id = R.id.recycleBarrier;
      Barrier recycleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (recycleBarrier == null) {
        break missingId;
      }

      return new ViewtagEventCarouselContentLargeBinding((ConstraintLayout) rootView,
          eventCarouselContentWrapper, eventCarouselIndicatorRecyclerView,
          eventCarouselPhoneRecyclerView, eventCarouselTabletRecyclerView, eventCarouselText,
          eventCarouselTitle, recycleBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
