/*
 * Binds the fragment's annotated view fields to views found in the inflated layout and attaches
 * the submit click to the brand button. The constructor performs all lookups, and unbind reverses
 * them by clearing every field and detaching the click listener.
 */
package com.dranelix.android.base.ui.fragment.pre_registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.BrandButton;

public class PreRegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can be detected.
   */
  private PreRegistrationFragment target;

  /**
   * Kept separately because unbind clears target.brandButton before it removes the listener from
   * this view.
   */
  private View brandButtonView;

  public PreRegistrationFragment_ViewBinding(final PreRegistrationFragment target, View source) {
    this.target = target;

    // The required lookups throw when the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.preRegistrationWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_wrapper, "field 'preRegistrationWrapper'", RelativeLayout.class);
    target.preRegistrationBackground = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_background, "field 'preRegistrationBackground'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_card, "field 'cardView'", CardView.class);
    target.designerLogo = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_designer_logo, "field 'designerLogo'", ImageView.class);
    target.designerWrapper = Utils.findRequiredView(source, R.id.fragment_pre_registration_designer_wrapper, "field 'designerWrapper'");
    target.designerThanks = Utils.findRequiredView(source, R.id.fragment_pre_registration_designer_thanks, "field 'designerThanks'");
    target.designerDescription = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_designer_description, "field 'designerDescription'", TextView.class);
    target.subHeadingWrapper = Utils.findRequiredView(source, R.id.fragment_pre_registration_subheading_wrapper, "field 'subHeadingWrapper'");
    target.subHeadingPre = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_subheading_top, "field 'subHeadingPre'", TextView.class);
    target.brandLogo = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_brand_logo, "field 'brandLogo'", ImageView.class);
    target.subHeadingPost = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_subheading_bottom, "field 'subHeadingPost'", TextView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.fragment_pre_registration_media, "field 'mediaView'", ImageView.class);
    View view;
    // The description names both the field and the click method so a missing button is reported
    // for both.
    view = Utils.findRequiredView(source, R.id.fragment_pre_registration_button, "field 'brandButton' and method 'onSubmitButtonClick'");
    target.brandButton = Utils.castView(view, R.id.fragment_pre_registration_button, "field 'brandButton'", BrandButton.class);
    brandButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onSubmitButtonClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    PreRegistrationFragment target = this.target;
    // Calling unbind a second time throws because target was already cleared.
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

    // Removing the listener stops the button view from keeping a reference to the fragment after
    // unbinding.
    brandButtonView.setOnClickListener(null);
    brandButtonView = null;
  }
}
