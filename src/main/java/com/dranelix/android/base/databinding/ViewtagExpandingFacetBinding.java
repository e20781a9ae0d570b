/*
 * Binds the viewtag_expanding_facet layout: it inflates the layout or takes an inflated root,
 * finds each required child by id, and keeps the children as public final fields next to the
 * LinearLayout root. Both inflate overloads lead into bind, which is the only caller of the
 * private constructor. A binding therefore exists only when every required child was found. The
 * container field is not a separate child; it is the root itself.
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

public final class ViewtagExpandingFacetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(); bind casts rootView for this field instead of searching for it by
   * id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final RecyclerView facetEntryList;

  @NonNull
  public final ConstraintLayout facetHeader;

  @NonNull
  public final TextView facetLabel;

  @NonNull
  public final LinearLayout facetTag;

  @NonNull
  public final TextView facetTagName;

  @NonNull
  public final ImageView facetTagRemove;

  private ViewtagExpandingFacetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView dropdownArrow,
      @NonNull RecyclerView facetEntryList, @NonNull ConstraintLayout facetHeader,
      @NonNull TextView facetLabel, @NonNull LinearLayout facetTag,
      @NonNull TextView facetTagName, @NonNull ImageView facetTagRemove) {
    this.rootView = rootView;
    this.container = container;
    this.dropdownArrow = dropdownArrow;
    this.facetEntryList = facetEntryList;
    this.facetHeader = facetHeader;
    this.facetLabel = facetLabel;
    this.facetTag = facetTag;
    this.facetTagName = facetTagName;
    this.facetTagRemove = facetTagRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagExpandingFacetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagExpandingFacetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching layout params, but always inflates
    // detached; attaching is done below through addView, and the same root then goes to bind. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.viewtag_expanding_facet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagExpandingFacetBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was absent.
    // The order here decides which missing view is reported. For example, if dropdown_arrow and
    // facet_entry_list are present but facet_header is absent, id ends as R.id.facet_header and no
    // later lookup runs.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.facet_label;
      TextView facetLabel = ViewBindings.findChildViewById(rootView, id);
      if (facetLabel == null) {
        break missingId;
      }

      id = R.id.facet_tag;
      LinearLayout facetTag = ViewBindings.findChildViewById(rootView, id);
      if (facetTag == null) {
        break missingId;
      }

      id = R.id.facet_tag_name;
      TextView facetTagName = ViewBindings.findChildViewById(rootView, id);
      if (facetTagName == null) {
        break missingId;
      }

      id = R.id.facet_tag_remove;
      ImageView facetTagRemove = ViewBindings.findChildViewById(rootView, id);
      if (facetTagRemove == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every view passed to the constructor is
      // non-null.
      return new ViewtagExpandingFacetBinding((LinearLayout) rootView, container, dropdownArrow,
          facetEntryList, facetHeader, facetLabel, facetTag, facetTagName, facetTagRemove);
    }
    // Turns the numeric id left by the break into its resource name, and the failure is then
    // reported as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
