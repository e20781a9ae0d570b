/*
 * Binds the event product carousel layout, rooted at a ConstraintLayout, to typed fields. Unlike
 * the other bindings here, it mixes required children (the clear button, description and
 * RecyclerView), which make bind throw when absent, with optional ones (the count, title, more
 * button and both dividers), which are stored as null when not found. Callers must null-check each
 * @Nullable field before use. Both inflate overloads build the tree from
 * R.layout.viewtag_event_carousel_product and end in bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventCarouselProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventCarouselClearButton;

  @Nullable
  public final TextView eventCarouselCount;

  @NonNull
  public final TextView eventCarouselDescription;

  @Nullable
  public final ActionButton eventCarouselMoreButton;

  /**
   * Same object as rootView, taken from the root itself rather than looked up.
   */
  @NonNull
  public final ConstraintLayout eventCarouselProductsWrapper;

  @NonNull
  public final RecyclerView eventCarouselRecyclerView;

  @Nullable
  public final TextView eventCarouselTitle;

  @Nullable
  public final View eventDividerBottom;

  @Nullable
  public final View eventDividerTop;

  private ViewtagEventCarouselProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventCarouselClearButton, @Nullable TextView eventCarouselCount,
      @NonNull TextView eventCarouselDescription, @Nullable ActionButton eventCarouselMoreButton,
      @NonNull ConstraintLayout eventCarouselProductsWrapper,
      @NonNull RecyclerView eventCarouselRecyclerView, @Nullable TextView eventCarouselTitle,
      @Nullable View eventDividerBottom, @Nullable View eventDividerTop) {
    this.rootView = rootView;
    this.eventCarouselClearButton = eventCarouselClearButton;
    this.eventCarouselCount = eventCarouselCount;
    this.eventCarouselDescription = eventCarouselDescription;
    this.eventCarouselMoreButton = eventCarouselMoreButton;
    this.eventCarouselProductsWrapper = eventCarouselProductsWrapper;
    this.eventCarouselRecyclerView = eventCarouselRecyclerView;
    this.eventCarouselTitle = eventCarouselTitle;
    this.eventDividerBottom = eventDividerBottom;
    this.eventDividerTop = eventDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagEventCarouselProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagEventCarouselProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, since attach is false; addView attaches the view below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewtag_event_carousel_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagEventCarouselProductBinding bind(@NonNull View rootView) {
    // Resolves the child views; only the required ones are checked, and the first missing
    // one is reported by resource name. The others may be absent in some layout variants.
    int id;
    // Only the required lookups set id and can break here, so the reported ID is always one of the
    // three required ones; for example, with the description absent, id is
    // R.id.event_carousel_description when the block is left.
    missingId: {
      id = R.id.event_carousel_clear_button;
      ImageView eventCarouselClearButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselClearButton == null) {
        break missingId;
      }

      // The lookup passes the ID directly without setting id, so a missing count neither breaks
      // nor changes the ID reported for a later failure.
      TextView eventCarouselCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.event_carousel_count);

      id = R.id.event_carousel_description;
      TextView eventCarouselDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselDescription == null) {
        break missingId;
      }

      ActionButton eventCarouselMoreButton =
          (ActionButton) ViewBindings.findChildViewById(rootView, R.id.event_carousel_more_button);

      ConstraintLayout eventCarouselProductsWrapper = (ConstraintLayout) rootView;

      id = R.id.event_carousel_recycler_view;
      RecyclerView eventCarouselRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselRecyclerView == null) {
        break missingId;
      }

      // Optional here, whereas ViewtagEventCarouselProductHeaderBinding requires a view under the
      // same ID.
      TextView eventCarouselTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.event_carousel_title);

      // Fetched as a plain View with no cast, so any view type under this ID is accepted; the
      // result is null if the tree has no such divider.
      View eventDividerBottom = ViewBindings.findChildViewById(rootView, R.id.event_divider_bottom);

      View eventDividerTop = ViewBindings.findChildViewById(rootView, R.id.event_divider_top);

      return new ViewtagEventCarouselProductBinding((ConstraintLayout) rootView,
          eventCarouselClearButton, eventCarouselCount, eventCarouselDescription,
          eventCarouselMoreButton, eventCarouselProductsWrapper, eventCarouselRecyclerView,
          eventCarouselTitle, eventDividerBottom, eventDividerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
