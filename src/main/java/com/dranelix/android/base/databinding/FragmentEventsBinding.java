/*
 * Exposes the events screen: a RecyclerView plus two included layouts, the error view and the
 * floater, each wrapped in its own binding, all under a FrameLayout root. Both inflate methods
 * hand the inflated root to bind. bind finds the list, then the error view, then the floater. It
 * wraps each included view as soon as it is found and throws on the first ID it cannot find.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.fragment_events: the events list with its error view and floater sheet.
 */
public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentEventRecyclerView;

  /**
   * A nested binding built from the view under R.id.view_error.
   */
  @NonNull
  public final ViewErrorBinding viewError;

  @NonNull
  public final ViewtagEventFloaterBinding viewtagEventFloater;

  private FragmentEventsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView fragmentEventRecyclerView, @NonNull ViewErrorBinding viewError, @NonNull ViewtagEventFloaterBinding viewtagEventFloater) {
    this.rootView = rootView;
    this.fragmentEventRecyclerView = fragmentEventRecyclerView;
    this.viewError = viewError;
    this.viewtagEventFloater = viewtagEventFloater;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    // Manual attaching needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first. For example, if the list and error view exist but the
    // floater does not, id ends as R.id.viewtag_event_floater.
    missingId: {
      id = R.id.fragment_event_recycler_view;
      RecyclerView fragmentEventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEventRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The error view is wrapped right away, so its bind has run even if the floater lookup then
      // fails.
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      id = R.id.viewtag_event_floater;
      View viewtagEventFloater = ViewBindings.findChildViewById(rootView, id);
      if (viewtagEventFloater == null) {
        break missingId;
      }
      // The floater view is wrapped in its own binding in the same way as the error view.
      ViewtagEventFloaterBinding binding_viewtagEventFloater = ViewtagEventFloaterBinding.bind(viewtagEventFloater);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentEventsBinding((FrameLayout) rootView, fragmentEventRecyclerView, binding_viewError, binding_viewtagEventFloater);
    }
    // getResourceName converts the failed id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
