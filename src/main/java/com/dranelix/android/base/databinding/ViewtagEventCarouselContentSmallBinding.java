/*
 * Binds the small event carousel layout, rooted at a ConstraintLayout, to typed fields: a
 * CarouselFlow with its wrapper, a background image, a placeholder, a RecyclerView, and a title
 * and text. Both inflate overloads build the tree from
 * R.layout.viewtag_event_carousel_content_small and end in bind, which can also be used on a tree
 * inflated elsewhere. bind requires every child, so a binding it returns has no null fields, and
 * the first child missing in lookup order stops it.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CarouselFlow;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventCarouselContentSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselFlow carouselFlow;

  /**
   * Looked up by R.id.carousel_flow_wrapper, the only child ID here written in snake case, so the
   * field name does not match the ID's spelling.
   */
  @NonNull
  public final ConstraintLayout carouselFlowWrapper;

  @NonNull
  public final ImageView eventCarouselBackground;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout eventCarouselContentSmallWrapper;

  @NonNull
  public final LinearLayout eventCarouselPlaceholder;

  @NonNull
  public final RecyclerView eventCarouselRecyclerView;

  @NonNull
  public final TextView eventCarouselText;

  @NonNull
  public final TextView eventCarouselTitle;

  private ViewtagEventCarouselContentSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselFlow carouselFlow, @NonNull ConstraintLayout carouselFlowWrapper,
      @NonNull ImageView eventCarouselBackground,
      @NonNull ConstraintLayout eventCarouselContentSmallWrapper,
      @NonNull LinearLayout eventCarouselPlaceholder,
      @NonNull RecyclerView eventCarouselRecyclerView, @NonNull TextView eventCarouselText,
      @NonNull TextView eventCarouselTitle) {
    this.rootView = rootView;
    this.carouselFlow = carouselFlow;
    this.carouselFlowWrapper = carouselFlowWrapper;
    this.eventCarouselBackground = eventCarouselBackground;
    this.eventCarouselContentSmallWrapper = eventCarouselContentSmallWrapper;
    this.eventCarouselPlaceholder = eventCarouselPlaceholder;
    this.eventCarouselRecyclerView = eventCarouselRecyclerView;
    this.eventCarouselText = eventCarouselText;
    this.eventCarouselTitle = eventCarouselTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagEventCarouselContentSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagEventCarouselContentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params because attach is false; the addView
    // below attaches the view and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.viewtag_event_carousel_content_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagEventCarouselContentSmallBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by resource name.
    int id;
    // Any break skips the return and falls to the throw with id still set to the failed lookup;
    // for example, with the placeholder absent, the flow, wrapper and background lookups pass, id
    // is R.id.eventCarouselPlaceholder, and the message names it.
    missingId: {
      id = R.id.carouselFlow;
      // A view found under this ID but of another class makes the cast throw ClassCastException
      // rather than the missing-view exception below.
      CarouselFlow carouselFlow = (CarouselFlow) ViewBindings.findChildViewById(rootView, id);
      if (carouselFlow == null) {
        break missingId;
      }

      id = R.id.carousel_flow_wrapper;
      ConstraintLayout carouselFlowWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (carouselFlowWrapper == null) {
        break missingId;
      }

      id = R.id.eventCarouselBackground;
      ImageView eventCarouselBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselBackground == null) {
        break missingId;
      }

      // Cast of the root itself, placed between lookups; it cannot fail as missing, only with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout eventCarouselContentSmallWrapper = (ConstraintLayout) rootView;

      id = R.id.eventCarouselPlaceholder;
      LinearLayout eventCarouselPlaceholder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselPlaceholder == null) {
        break missingId;
      }

      id = R.id.eventCarouselRecyclerView;
      RecyclerView eventCarouselRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselRecyclerView == null) {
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

      return new ViewtagEventCarouselContentSmallBinding((ConstraintLayout) rootView, carouselFlow,
          carouselFlowWrapper, eventCarouselBackground, eventCarouselContentSmallWrapper,
          eventCarouselPlaceholder, eventCarouselRecyclerView, eventCarouselText, eventCarouselTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
