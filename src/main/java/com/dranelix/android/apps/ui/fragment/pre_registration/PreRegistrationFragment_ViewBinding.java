/*
 * Connects the pre-registration fragment to its inflated layout. The constructor looks up each
 * required view by id in the source view and stores it in the matching field of the fragment. It
 * also attaches a click listener that forwards submit clicks to the fragment. unbind reverses this
 * by nulling every field and detaching the listener. Each instance can be unbound only once.
 */
package com.dranelix.android.apps.ui.fragment.pre_registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.BrandButton;

public class PreRegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound. Setting it to null in unbind marks the bindings as cleared,
   * which is how a second unbind call is detected.
   */
  private PreRegistrationFragment target;

  /**
   * Kept apart from target.brandButton because unbind nulls that field but still needs the view to
   * remove its click listener.
   */
  private View brandButtonView;

  @UiThread
  public PreRegistrationFragment_ViewBinding(final PreRegistrationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from source or the view has the wrong type. The
    // quoted description names the field in the resulting error message.
    target.preRegistrationWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_wrapper, "field 'preRegistrationWrapper'", RelativeLayout.class);
    target.preRegistrationBackground = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_background, "field 'preRegistrationBackground'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_card, "field 'cardView'", CardView.class);
    target.designerLogo = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_designer_logo, "field 'designerLogo'", ImageView.class);
    // These fields take a plain View, so they are looked up without a type check.
    target.designerWrapper = Utils.findRequiredView(source, R.id.fragment_pre_registration_designer_wrapper, "field 'designerWrapper'");
    target.designerThanks = Utils.findRequiredView(source, R.id.fragment_pre_registration_designer_thanks, "field 'designerThanks'");
    target.designerDescription = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_designer_description, "field 'designerDescription'", TextView.class);
    target.subHeadingWrapper = Utils.findRequiredView(source, R.id.fragment_pre_registration_subheading_wrapper, "field 'subHeadingWrapper'");
    target.subHeadingPre = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_subheading_top, "field 'subHeadingPre'", TextView.class);
    target.brandLogo = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_brand_logo, "field 'brandLogo'", ImageView.class);
    target.subHeadingPost = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_subheading_bottom, "field 'subHeadingPost'", TextView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_media, "field 'mediaView'", ImageView.class);
    // The description names both the field and the click method, because one failed lookup breaks
    // both bindings.
    view = Utils.findRequiredView(source, R.id.fragment_pre_registration_button, "field 'brandButton' and method 'onSubmitButtonClick'");
    target.brandButton = Utils.castView(view, R.id.fragment_pre_registration_button, "field 'brandButton'", BrandButton.class);
    brandButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not call
    // onSubmitButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter rather than this.target, which unbind sets to null.
        target.onSubmitButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreRegistrationFragment target = this.target;
    // A second unbind throws here instead of touching the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preRegistrationWrapper = null;
    target.preRegistrationBackground = null;
    target.cardView = null;
    target.designerLogo = null;
    target.designerWrapper = null;
    target.designerThanks = null;
    target.designerDescription = null;
    target.subHeadingWrapper = null;
    target.subHeadingPre = null;
    target.brandLogo = null;
    target.subHeadingPost = null;
    target.mediaView = null;
    target.brandButton = null;

    // Removing the listener breaks the reference from the view to the fragment, which is held
    // through the anonymous listener class.
    brandButtonView.setOnClickListener(null);
    brandButtonView = null;
  }
}
