/*
 * Binds the editorial list layout, giving typed access to a loading container, a RecyclerView, a
 * floating action button and an included error layout under a FrameLayout root. inflate builds the
 * tree from R.layout.fragment_porter and calls bind on it. bind finds each view in turn, wraps the
 * error layout in its own binding, and reports the first missing id through BindingErrors.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.apps.R;

import unnamed.BindingErrors;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Its private constructor is called only from bind, so every field is a view that was found.
 */
public final class FragmentPorterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout editorialInitialProgressBar;

  @NonNull
  public final RecyclerView editorialRecyclerView;

  @NonNull
  public final FloatingActionButton porterFab;

  @NonNull
  public final ViewErrorBinding viewError;

  private FragmentPorterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout editorialInitialProgressBar,
      @NonNull RecyclerView editorialRecyclerView, @NonNull FloatingActionButton porterFab,
      @NonNull ViewErrorBinding viewError) {
    this.rootView = rootView;
    this.editorialInitialProgressBar = editorialInitialProgressBar;
    this.editorialRecyclerView = editorialRecyclerView;
    this.porterFab = porterFab;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPorterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPorterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the layout's own FrameLayout rather than parent.
    View root = inflater.inflate(R.layout.fragment_porter, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPorterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null at any step breaks out with id still naming that
    // view. If porter_fab is absent, view_error is never searched for.
    missingId: {
      id = R.id.editorial_initial_progress_bar;
      LinearLayout editorialInitialProgressBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editorialInitialProgressBar == null) {
        break missingId;
      }

      id = R.id.editorial_recycler_view;
      RecyclerView editorialRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (editorialRecyclerView == null) {
        break missingId;
      }

      id = R.id.porter_fab;
      FloatingActionButton porterFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (porterFab == null) {
        break missingId;
      }

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The error layout is wrapped last, only after the three direct views were found.
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      // Requires the root view to be a FrameLayout.
      return new FragmentPorterBinding((FrameLayout) rootView, editorialInitialProgressBar,
          editorialRecyclerView, porterFab, binding_viewError);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
