/*
 * Binds the content part of an event item: the ConstraintLayout root, which also serves as event,
 * plus the eventCta, eventMedia, eventText and eventTitle children. bind takes the root first,
 * then looks the four children up in order and throws on the first missing one.
 * ViewtagEventItemBinding relies on this class to bind its nested content view.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.EventMediaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as the root, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout event;

  @NonNull
  public final TextView eventCta;

  @NonNull
  public final EventMediaView eventMedia;

  @NonNull
  public final TextView eventText;

  @NonNull
  public final TextView eventTitle;

  private ViewtagEventItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout event, @NonNull TextView eventCta,
      @NonNull EventMediaView eventMedia, @NonNull TextView eventText,
      @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.event = event;
    this.eventCta = eventCta;
    this.eventMedia = eventMedia;
    this.eventText = eventText;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagEventItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagEventItemContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_event_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagEventItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is set. This is allowed because every break follows an
      // assignment to id, so id is always set at the throw below.
      ConstraintLayout event = (ConstraintLayout) rootView;

      id = R.id.eventCta;
      TextView eventCta = ViewBindings.findChildViewById(rootView, id);
      if (eventCta == null) {
        break missingId;
      }

      // eventMedia is typed as EventMediaView; a view of another class under this id throws
      // ClassCastException at assignment instead of returning null.
      id = R.id.eventMedia;
      EventMediaView eventMedia = ViewBindings.findChildViewById(rootView, id);
      if (eventMedia == null) {
        break missingId;
      }

      id = R.id.eventText;
      TextView eventText = ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new ViewtagEventItemContentBinding((ConstraintLayout) rootView, event, eventCta,
          eventMedia, eventText, eventTitle);
    }
    // Only a missing child leads here; the name comes from the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
