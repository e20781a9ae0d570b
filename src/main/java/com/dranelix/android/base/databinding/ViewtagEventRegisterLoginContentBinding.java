/*
 * Binds an inflated viewtag_event_register_login_content tree to typed fields: two ActionButtons,
 * an EventMediaView, two TextViews, a Barrier and two wrapper ConstraintLayouts, with the root
 * doubling as event. inflate builds the tree and hands it to bind, which separates required from
 * optional children. eventLogin, eventMedia, eventRegister, eventText and eventTitle must exist,
 * or bind throws a NullPointerException naming the first one missing. buttonBarrier, eventWrapper
 * and eventWrapperButtons are stored as found, so they may be null, and callers must check them
 * before use.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.EventMediaView;
import com.dranelix.android.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventRegisterLoginContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * May be null, because bind looks it up without a check.
   */
  public final Barrier buttonBarrier;

  /**
   * The same object as rootView.
   */
  public final ConstraintLayout event;

  public final ActionButton eventLogin;

  public final EventMediaView eventMedia;

  public final ActionButton eventRegister;

  public final TextView eventText;

  public final TextView eventTitle;

  public final ConstraintLayout eventWrapper;

  public final ConstraintLayout eventWrapperButtons;

  private ViewtagEventRegisterLoginContentBinding(ConstraintLayout rootView,
      Barrier buttonBarrier, ConstraintLayout event, ActionButton eventLogin,
      EventMediaView eventMedia, ActionButton eventRegister, TextView eventText,
      TextView eventTitle, ConstraintLayout eventWrapper,
      ConstraintLayout eventWrapperButtons) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.event = event;
    this.eventLogin = eventLogin;
    this.eventMedia = eventMedia;
    this.eventRegister = eventRegister;
    this.eventText = eventText;
    this.eventTitle = eventTitle;
    this.eventWrapper = eventWrapper;
    this.eventWrapperButtons = eventWrapperButtons;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagEventRegisterLoginContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventRegisterLoginContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added explicitly afterwards, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.viewtag_event_register_login_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventRegisterLoginContentBinding bind(View rootView) {
    int id;
    missingId: {
      // This lookup runs before id is first assigned and is never checked. A missing
      // button_barrier therefore does not stop binding and can never appear in the exception
      // message.
      Barrier buttonBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.button_barrier);

      // The root doubles as event. Casting it first means a wrong root class fails with
      // ClassCastException before any child lookup.
      ConstraintLayout event = (ConstraintLayout) rootView;

      // Five required children follow in this order: eventLogin, eventMedia, eventRegister,
      // eventText, eventTitle. The first one missing ends the block. For example, with only
      // eventRegister absent, id is left at eventRegister and the login and media views already
      // found are discarded.
      id = R.id.eventLogin;
      ActionButton eventLogin = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (eventLogin == null) {
        break missingId;
      }

      id = R.id.eventMedia;
      EventMediaView eventMedia = (EventMediaView) ViewBindings.findChildViewById(rootView, id);
      if (eventMedia == null) {
        break missingId;
      }

      id = R.id.eventRegister;
      ActionButton eventRegister = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (eventRegister == null) {
        break missingId;
      }

      id = R.id.eventText;
      TextView eventText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // The wrappers are optional and may be null.
      ConstraintLayout eventWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.eventWrapper);

      ConstraintLayout eventWrapperButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.eventWrapperButtons);

      // Reached only after all five required lookups succeed. eventLogin through eventTitle are
      // then non-null, while buttonBarrier and both wrappers may still be null.
      return new ViewtagEventRegisterLoginContentBinding((ConstraintLayout) rootView, buttonBarrier,
          event, eventLogin, eventMedia, eventRegister, eventText, eventTitle, eventWrapper,
          eventWrapperButtons);
    }
    // id names the required child that was not found, resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
