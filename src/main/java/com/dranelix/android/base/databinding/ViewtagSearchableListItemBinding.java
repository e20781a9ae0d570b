/*
 * Binds a list row with a LinearLayout root, a name TextView, two ImageViews and an inner
 * RecyclerView. bind resolves the four children in a fixed order and builds the binding only after
 * the last one is found. inflate creates the view from the layout, optionally adds it to a parent,
 * and hands it to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.viewtag_searchable_list_item: a country row: flag, name, selected mark and its languages list.
 */
public final class ViewtagSearchableListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemDisplayName;

  @NonNull
  public final ImageView listItemImage;

  @NonNull
  public final ImageView listItemSelected;

  /**
   * This binding sets no adapter or layout manager on the inner list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ViewtagSearchableListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView listItemDisplayName, @NonNull ImageView listItemImage, @NonNull ImageView listItemSelected, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.listItemDisplayName = listItemDisplayName;
    this.listItemImage = listItemImage;
    this.listItemSelected = listItemSelected;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagSearchableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagSearchableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only. Attaching happens in the next
    // step, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.viewtag_searchable_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagSearchableListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing. Example: with
    // the name and image present but list_item_selected absent, the checks stop at the third
    // lookup, the message names list_item_selected, and recycler_view is never searched.
    int id;
    missingId: {
      id = R.id.list_item_display_name;
      TextView listItemDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (listItemDisplayName == null) {
        break missingId;
      }

      id = R.id.list_item_image;
      ImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.list_item_selected;
      ImageView listItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (listItemSelected == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw, even after all four lookups
      // succeeded.
      return new ViewtagSearchableListItemBinding((LinearLayout) rootView, listItemDisplayName, listItemImage, listItemSelected, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
