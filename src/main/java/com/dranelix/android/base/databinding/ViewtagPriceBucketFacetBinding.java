/*
 * Binds the viewtag_price_bucket_facet layout: a LinearLayout root whose counter, counter wrapper,
 * arrow, entry list, header, remove icon and title are found by id in bind. These views are kept
 * as public final fields. Either inflate overload inflates the layout and delegates to bind, the
 * only caller of the private constructor, so each instance holds all eight views. The container
 * field is the root view itself.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPriceBucketFacetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as getRoot(); bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LinearLayout counterWrapper;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final RecyclerView facetEntryList;

  @NonNull
  public final ConstraintLayout facetHeader;

  @NonNull
  public final ImageView facetTagRemove;

  @NonNull
  public final TextView title;

  private ViewtagPriceBucketFacetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView counter,
      @NonNull LinearLayout counterWrapper, @NonNull ImageView dropdownArrow,
      @NonNull RecyclerView facetEntryList, @NonNull ConstraintLayout facetHeader,
      @NonNull ImageView facetTagRemove, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.counter = counter;
    this.counterWrapper = counterWrapper;
    this.dropdownArrow = dropdownArrow;
    this.facetEntryList = facetEntryList;
    this.facetHeader = facetHeader;
    this.facetTagRemove = facetTagRemove;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPriceBucketFacetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPriceBucketFacetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and inflates detached, then calls addView when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_price_bucket_facet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPriceBucketFacetBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // The seven lookups run in this order and stop at the first null. With counter present and
    // counter_wrapper absent, id is left as R.id.counter_wrapper and nothing after it is searched.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any child is
      // looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counter_wrapper;
      LinearLayout counterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (counterWrapper == null) {
        break missingId;
      }

      id = R.id.dropdown_arrow;
      ImageView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrow == null) {
        break missingId;
      }

      id = R.id.facet_entry_list;
      RecyclerView facetEntryList = ViewBindings.findChildViewById(rootView, id);
      if (facetEntryList == null) {
        break missingId;
      }

      id = R.id.facet_header;
      ConstraintLayout facetHeader = ViewBindings.findChildViewById(rootView, id);
      if (facetHeader == null) {
        break missingId;
      }

      id = R.id.facet_tag_remove;
      ImageView facetTagRemove = ViewBindings.findChildViewById(rootView, id);
      if (facetTagRemove == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded, so each field is non-null.
      return new ViewtagPriceBucketFacetBinding((LinearLayout) rootView, container, counter,
          counterWrapper, dropdownArrow, facetEntryList, facetHeader, facetTagRemove, title);
    }
    // Only the break path reaches this line, and id names the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
