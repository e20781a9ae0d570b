/*
 * Holds typed references to the views the designer-favourites layout needs: a shop button and its
 * wrapper, an empty-state group (button, heart icon, message, title and wrapper), and a list with
 * its wrapper. inflate() creates the view tree and passes its root to bind(). bind() finds each of
 * the nine children in a fixed order and builds the binding only if all are present. The first
 * absent ID ends the search and is reported in a NullPointerException, so callers get either a
 * complete binding or none.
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
import com.dranelix.android.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDesignerFavouritesBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the inflated root itself, not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton buttonShop;

  @NonNull
  public final LinearLayout buttonShopWrapper;

  @NonNull
  public final ActionButton emptyStateButton;

  @NonNull
  public final ImageView emptyStateHeartIcon;

  @NonNull
  public final TextView emptyStateMessage;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final LinearLayout emptyStateWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout recyclerViewWrapper;

  private FragmentDesignerFavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton buttonShop, @NonNull LinearLayout buttonShopWrapper,
      @NonNull ActionButton emptyStateButton, @NonNull ImageView emptyStateHeartIcon,
      @NonNull TextView emptyStateMessage, @NonNull TextView emptyStateTitle,
      @NonNull LinearLayout emptyStateWrapper, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout recyclerViewWrapper) {
    this.rootView = rootView;
    this.buttonShop = buttonShop;
    this.buttonShopWrapper = buttonShopWrapper;
    this.emptyStateButton = emptyStateButton;
    this.emptyStateHeartIcon = emptyStateHeartIcon;
    this.emptyStateMessage = emptyStateMessage;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyStateWrapper = emptyStateWrapper;
    this.recyclerView = recyclerView;
    this.recyclerViewWrapper = recyclerViewWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignerFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate from adding the view, so the view is added only by addView
    // below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_designer_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignerFavouritesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, the code below the block knows which
    // view was missing.
    missingId: {
      id = R.id.button_shop;
      // The cast assumes the layout declares this ID as an ActionButton; a view of another type
      // throws ClassCastException.
      ActionButton buttonShop = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonShop == null) {
        break missingId;
      }

      id = R.id.button_shop_wrapper;
      LinearLayout buttonShopWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonShopWrapper == null) {
        break missingId;
      }

      id = R.id.empty_state_button;
      ActionButton emptyStateButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateButton == null) {
        break missingId;
      }

      id = R.id.empty_state_heart_icon;
      ImageView emptyStateHeartIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateHeartIcon == null) {
        break missingId;
      }

      id = R.id.empty_state_message;
      TextView emptyStateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      id = R.id.empty_state_title;
      TextView emptyStateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.empty_state_wrapper;
      LinearLayout emptyStateWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateWrapper == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up as a child, so it is a different view from rootView even though both are
      // ConstraintLayouts.
      id = R.id.recycler_view_wrapper;
      ConstraintLayout recyclerViewWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWrapper == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // layout root isn't a ConstraintLayout.
      return new FragmentDesignerFavouritesBinding((ConstraintLayout) rootView, buttonShop,
          buttonShopWrapper, emptyStateButton, emptyStateHeartIcon, emptyStateMessage,
          emptyStateTitle, emptyStateWrapper, recyclerView, recyclerViewWrapper);
    }
    // Example: if empty_state_title is absent, id still holds R.id.empty_state_title, and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
