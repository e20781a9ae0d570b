/*
 * Binds the viewtag_facet_tag layout, whose ConstraintLayout root holds a name TextView and a
 * remove ImageView. Both inflate overloads lead into bind, which finds both children by id and
 * fails with a NullPointerException naming the first absent one.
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

public final class ViewtagFacetTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView facetTagName;

  @NonNull
  public final ImageView facetTagRemove;

  private ViewtagFacetTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView facetTagName, @NonNull ImageView facetTagRemove) {
    this.rootView = rootView;
    this.facetTagName = facetTagName;
    this.facetTagRemove = facetTagRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagFacetTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagFacetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and adds the root to it afterwards when asked; in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.viewtag_facet_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagFacetTagBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // facet_tag_name is checked before facet_tag_remove, so when both are absent the message names
    // facet_tag_name.
    missingId: {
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

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ViewtagFacetTagBinding((ConstraintLayout) rootView, facetTagName, facetTagRemove);
    }
    // getResourceName maps the id captured at the break to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
