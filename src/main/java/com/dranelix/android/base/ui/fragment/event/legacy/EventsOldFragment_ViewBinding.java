/*
 * Looks up the fragment's grid and error views in an inflated view and assigns them to its fields,
 * then clears them on unbind. A missing view makes the required lookup fail instead of leaving a
 * field null.
 */
package com.dranelix.android.base.ui.fragment.event.legacy;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public class EventsOldFragment_ViewBinding implements Unbinder {
  private EventsOldFragment target;

  public EventsOldFragment_ViewBinding(EventsOldFragment target, View source) {
    this.target = target;

    target.eventsGridView = Utils.findRequiredViewAsType(source, R.id.fragment_event_grid_view, "field 'eventsGridView'", GridView.class);
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
  }

  @Override
  public void unbind() {
    EventsOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventsGridView = null;
    target.errorView = null;
  }
}
