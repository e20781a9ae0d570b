/*
 * Binds EventNewFragment's list, error, progress and refresh views to children of a source view
 * and nulls them again on unbind. The constructor looks up every field as a required view, so a
 * missing id or a view of the wrong type fails during binding.
 */
package com.dranelix.android.apps.ui.fragment.event;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.view.BrandButton;

public final class EventNewFragment_ViewBinding implements Unbinder {
  private EventNewFragment target;

  @UiThread
  public EventNewFragment_ViewBinding(EventNewFragment target, View source) {
    this.target = target;

    target.eventsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_event_recycler_view, "field 'eventsRecyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar_wrapper, "field 'progressBar'");
    // These two ids come from com.dranelix.R, not the app's own R class.
    target.refreshButton = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_button_bottom, "field 'refreshButton'", BrandButton.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_bottom, "field 'errorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target has been set to null.
    EventNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call reach the IllegalStateException above.
    this.target = null;

    target.eventsRecyclerView = null;
    target.errorView = null;
    target.progressBar = null;
    target.refreshButton = null;
    target.errorTextView = null;
  }
}
