/*
 * Binds the register and login content layout, with a media view, title, text and two action
 * buttons inside a ConstraintLayout root. bind treats five children as required and three as
 * optional: the optional lookups never set id and never break, so they cannot cause or be named in
 * a failure. The root doubles as the event field. The outer register/login item binding calls this
 * bind on its content child, so a gap here stops that binding as well.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.EventMediaView;
import com.dranelix.android.apps.utils.view.ActionButton;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Login Register viewtag
 */
public final class ViewtagEventRegisterLoginContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * May be null, as may eventWrapper and eventWrapperButtons, when the layout omits them; callers
   * must test before use.
   */
  public final Barrier buttonBarrier;

  public final ConstraintLayout event;

  public final ActionButton eventLogin;

  public final EventMediaView eventMedia;

  public final ActionButton eventRegister;

  public final TextView eventText;

  public final TextView eventTitle;

  public final ConstraintLayout eventWrapper;

  public final ConstraintLayout eventWrapperButtons;

  private ViewtagEventRegisterLoginContentBinding(ConstraintLayout rootView,
      Barrier buttonBarrier, ConstraintLayout event,
      ActionButton eventLogin, EventMediaView eventMedia,
      ActionButton eventRegister, TextView eventText,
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

  public static ViewtagEventRegisterLoginContentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventRegisterLoginContentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to the parent after inflation, so the parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.viewtag_event_register_login_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventRegisterLoginContentBinding bind(View rootView) {
    int id;
    // Only required lookups assign id, so on a break id always holds the last required ID tried,
    // which is the one that was missing.
    missingId: {
      // The barrier and the two wrappers are optional and may be null
      Barrier buttonBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.button_barrier);

      // The root is taken by cast rather than lookup because it is itself the event view; a root
      // that is not a ConstraintLayout fails here.
      ConstraintLayout event = (ConstraintLayout) rootView;

      // Required buttons and text views are checked in the order eventLogin, eventMedia,
      // eventRegister, eventText, eventTitle; only the first absent one is reported.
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

      // These two lookups run after every required check has passed and pass their result on even
      // when null.
      ConstraintLayout eventWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.eventWrapper);

      ConstraintLayout eventWrapperButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.eventWrapperButtons);

      return new ViewtagEventRegisterLoginContentBinding((ConstraintLayout) rootView, buttonBarrier,
          event, eventLogin, eventMedia, eventRegister, eventText, eventTitle, eventWrapper,
          eventWrapperButtons);
    }
    // For example, a layout lacking eventRegister gives "Missing required view with ID:
    // <package>:id/eventRegister", even if eventText is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
