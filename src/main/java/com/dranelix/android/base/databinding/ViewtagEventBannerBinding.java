/*
 * Wraps an inflated event banner layout whose root is a LinearLayout and exposes its title, text,
 * label wrapper and two copy icons as typed fields. Both inflate overloads build the tree from
 * R.layout.viewtag_event_banner and pass it to bind. bind looks up every child by ID, so it can
 * also be called on a tree inflated elsewhere, and a binding it returns has no null fields.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyFakePromoCodeIcon;

  @NonNull
  public final ImageView copyPromoCodeIcon;

  @NonNull
  public final LinearLayout eventLabelsWrapper;

  /**
   * Same object as rootView and getRoot(); bind takes it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout eventRootView;

  @NonNull
  public final TextView eventText;

  @NonNull
  public final TextView eventTitle;

  private ViewtagEventBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView copyFakePromoCodeIcon, @NonNull ImageView copyPromoCodeIcon,
      @NonNull LinearLayout eventLabelsWrapper, @NonNull LinearLayout eventRootView,
      @NonNull TextView eventText, @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.copyFakePromoCodeIcon = copyFakePromoCodeIcon;
    this.copyPromoCodeIcon = copyPromoCodeIcon;
    this.eventLabelsWrapper = eventLabelsWrapper;
    this.eventRootView = eventRootView;
    this.eventText = eventText;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagEventBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagEventBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater can use parent only to build layout params; the
    // view is added below only when asked, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.viewtag_event_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagEventBannerBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by resource name.
    int id;
    // A break from this block skips the return and lands on the throw, with id holding the lookup
    // that failed; for example, if only eventTitle is missing, id is R.id.eventTitle and the
    // message ends in a name of the form package:id/eventTitle.
    missingId: {
      id = R.id.copyFakePromoCodeIcon;
      ImageView copyFakePromoCodeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyFakePromoCodeIcon == null) {
        break missingId;
      }

      id = R.id.copyPromoCodeIcon;
      ImageView copyPromoCodeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyPromoCodeIcon == null) {
        break missingId;
      }

      id = R.id.eventLabelsWrapper;
      LinearLayout eventLabelsWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (eventLabelsWrapper == null) {
        break missingId;
      }

      // This is a cast of the root itself, so it cannot be missing; a root of another type throws
      // ClassCastException here instead.
      LinearLayout eventRootView = (LinearLayout) rootView;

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

      return new ViewtagEventBannerBinding((LinearLayout) rootView, copyFakePromoCodeIcon,
          copyPromoCodeIcon, eventLabelsWrapper, eventRootView, eventText, eventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
