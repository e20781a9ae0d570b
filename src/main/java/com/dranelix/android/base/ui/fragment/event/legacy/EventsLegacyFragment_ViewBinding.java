/*
 * Looks up twelve views by id in the given view tree and stores them in the fields of an
 * EventsLegacyFragment: the event list and its wrapper, the error view with its button and text,
 * and the floater with its close button, call-to-action text, image, text, title and sheet. unbind
 * then sets those same fields back to null, so the fragment no longer holds the views.
 */
package com.dranelix.android.base.ui.fragment.event.legacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

/**
 * Binds the event list, its error view and the floater of EventsLegacyFragment by view id.
 */
public final class EventsLegacyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; once it is null, the bindings count as
   * released.
   */
  private EventsLegacyFragment target;

  /**
   * Every id below must exist under source. A missing id, or a view of another class for the typed
   * lookups, throws at that line, and the fields assigned before it stay set.
   */
  public EventsLegacyFragment_ViewBinding(EventsLegacyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_event_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.wrapper = Utils.findRequiredView(source, R.id.fragment_event_wrapper, "field 'wrapper'");
    // The error view's button and text are looked up from the whole of source, not from inside
    // errorView.
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.view_error_button_bottom, "field 'refreshButton'", ActionButton.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorTextView'", TextView.class);
    target.floaterClose = Utils.findRequiredView(source, R.id.fragment_event_floater_close, "field 'floaterClose'");
    target.floaterCta = Utils.findRequiredViewAsType(source, R.id.fragment_event_floater_cta, "field 'floaterCta'", TextView.class);
    target.floaterImage = Utils.findRequiredViewAsType(source, R.id.fragment_event_floater_image, "field 'floaterImage'", ImageView.class);
    target.floaterText = Utils.findRequiredViewAsType(source, R.id.fragment_event_floater_text, "field 'floaterText'", TextView.class);
    target.floaterTitle = Utils.findRequiredViewAsType(source, R.id.fragment_event_floater_title, "field 'floaterTitle'", TextView.class);
    // The floater container is bound after its children; the order does not matter, because each
    // lookup searches the whole of source.
    target.floater = Utils.findRequiredView(source, R.id.fragment_event_floater, "field 'floater'");
    target.floaterBottomSheet = Utils.findRequiredView(source, R.id.fragment_event_floater_sheet, "field 'floaterBottomSheet'");
  }

  @Override
  public void unbind() {
    EventsLegacyFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is reset here, so the fragment stops referring to views from
    // a destroyed layout.
    target.recyclerView = null;
    target.wrapper = null;
    target.errorView = null;
    target.refreshButton = null;
    target.errorTextView = null;
    target.floaterClose = null;
    target.floaterCta = null;
    target.floaterImage = null;
    target.floaterText = null;
    target.floaterTitle = null;
    target.floater = null;
    target.floaterBottomSheet = null;
  }
}
