package com.dranelix.android.base.ui.fragment.event.legacy;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.dranelix.android.base.R;

/**
 * Assigns the fragment's view fields from the source view on construction. unbind() clears them.
 */
public class EventsOldFragment_ViewBinding implements Unbinder {
  private EventsOldFragment target;

  public EventsOldFragment_ViewBinding(EventsOldFragment target, View source) {
    this.target = target;

    target.eventsGridView = c_2.d(source, R.id.fragment_event_grid_view, "field 'eventsGridView'", GridView.class);
    target.errorView = c_2.c(source, R.id.view_error, "field 'errorView'");
  }

  @Override
  public void unbind() {
    EventsOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind() throws instead of clearing twice.
    this.target = null;

    target.eventsGridView = null;
    target.errorView = null;
  }
}
