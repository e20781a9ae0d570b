/*
 * Binds the view_searchable_list_bar layout: a ConstraintLayout root holding a close icon, an
 * EditText search field and a FrameLayout icon container. bind resolves the three children in
 * order. It exposes the root twice, as rootView through getRoot and as searchWrapper, so both
 * fields point at one object.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSearchableListBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchCloseIcon;

  /**
   * Bound as an EditText; this class attaches no text watcher or input handling to it.
   */
  @NonNull
  public final EditText searchField;

  @NonNull
  public final FrameLayout searchIcon;

  @NonNull
  public final ConstraintLayout searchWrapper;

  private ViewSearchableListBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchCloseIcon, @NonNull EditText searchField,
      @NonNull FrameLayout searchIcon, @NonNull ConstraintLayout searchWrapper) {
    this.rootView = rootView;
    this.searchCloseIcon = searchCloseIcon;
    this.searchField = searchField;
    this.searchIcon = searchIcon;
    this.searchWrapper = searchWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchableListBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchableListBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than parent, which bind requires. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_searchable_list_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchableListBarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so a break leaves it on the first missing one. For
    // example, without search_field the message names search_field, and search_icon is not
    // checked.
    missingId: {
      id = R.id.search_close_icon;
      ImageView searchCloseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchCloseIcon == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_icon;
      FrameLayout searchIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root layout doubles as the search wrapper
      ConstraintLayout searchWrapper = (ConstraintLayout) rootView;

      // The root is cast twice here, once for rootView and once for searchWrapper. This happens
      // only after all three children are found, so a root that is not a ConstraintLayout is
      // reported after the id checks.
      return new ViewSearchableListBarBinding((ConstraintLayout) rootView, searchCloseIcon,
          searchField, searchIcon, searchWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
