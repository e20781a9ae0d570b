/*
 * Binds the views in BlockingFragment's layout to the fragment's fields using Butter Knife. The
 * constructor looks up every view by resource id inside the source view and assigns it to the
 * matching field on the target. unbind later clears every one of those fields and drops the
 * reference to the fragment. The layout passed as source must contain every id listed here, or
 * binding fails before any later field is set. Each binding instance can be unbound only once.
 */
package com.dranelix.android.blocking.update.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator;
import com.dranelix.android.blocking.R;
import com.dranelix.android.ui.view.ActionButton;

/**
 * Implementing Unbinder lets the fragment keep this object and release all its view references
 * with a single unbind() call.
 */
public final class BlockingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private BlockingFragment target;

  /**
   * Assigns the target before doing any lookups, so unbind can still reach the fragment even if it
   * was not called right away. Lookups run in the order written. If one fails, the fields after it
   * stay unassigned and the exception propagates to the caller.
   */
  public BlockingFragment_ViewBinding(BlockingFragment target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // source, so a missing view shows up at bind time instead of as a later null.
    target.migrationWrapper = Utils.findRequiredView(source, R.id.blocking_migration_wrapper, "field 'migrationWrapper'");
    target.downtimeWrapper = Utils.findRequiredView(source, R.id.blocking_downtime_wrapper, "field 'downtimeWrapper'");
    target.messagingWrapper = Utils.findRequiredView(source, R.id.blocking_messaging_wrapper, "field 'messagingWrapper'");
    // The AsType variant also casts the found view to the given class, and reports the field by
    // name if the view is of some other type. For example, a layout in which this id sits on an
    // ImageView fails here instead of breaking later, where the TextView is used.
    target.messagingTextPrimary = Utils.findRequiredViewAsType(source, R.id.blocking_messaging_text_primary, "field 'messagingTextPrimary'", TextView.class);
    target.messagingTextSecondary = Utils.findRequiredViewAsType(source, R.id.blocking_messaging_text_secondary, "field 'messagingTextSecondary'", TextView.class);
    target.messagingForceUpdateButton = Utils.findRequiredViewAsType(source, R.id.blocking_messaging_force_update_button, "field 'messagingForceUpdateButton'", ActionButton.class);
    // The dialog-button views are looked up in the same source view as the messaging views. Their
    // ids must therefore also be present in the layout inflated for this fragment.
    target.messagingDialogButtons = Utils.findRequiredView(source, R.id.view_dialog_buttons_layout, "field 'messagingDialogButtons'");
    target.messagingDialogButtonNeutral = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_neutral, "field 'messagingDialogButtonNeutral'", Button.class);
    target.messagingDialogButtonPositive = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_positive, "field 'messagingDialogButtonPositive'", Button.class);
    target.messagingVersion = Utils.findRequiredViewAsType(source, R.id.blocking_version, "field 'messagingVersion'", TextView.class);
    target.appSetupWrapper = Utils.findRequiredView(source, R.id.blocking_app_setup_wrapper, "field 'appSetupWrapper'");
    target.appSetupBackground = Utils.findRequiredViewAsType(source, R.id.blockingBackground, "field 'appSetupBackground'", ImageView.class);
    target.appSetupBrandLogo = Utils.findRequiredViewAsType(source, R.id.blockingBrandLogo, "field 'appSetupBrandLogo'", ImageView.class);
    target.appSetupIcon = Utils.findRequiredViewAsType(source, R.id.blockingOnBoardingIcon, "field 'appSetupIcon'", ImageView.class);
    target.appSetupTitle = Utils.findRequiredViewAsType(source, R.id.blockingOnBoardingTitle, "field 'appSetupTitle'", TextView.class);
    target.appSetupDescription = Utils.findRequiredViewAsType(source, R.id.blockingOnBoardingDescription, "field 'appSetupDescription'", TextView.class);
    target.appSetupLogin = Utils.findRequiredViewAsType(source, R.id.blockingOnBoardingLogin, "field 'appSetupLogin'", ActionButton.class);
    target.appSetupRegister = Utils.findRequiredViewAsType(source, R.id.blockingOnBoardingRegister, "field 'appSetupRegister'", ActionButton.class);
    target.appSetupGuest = Utils.findRequiredViewAsType(source, R.id.blockingOnBoardingGuest, "field 'appSetupGuest'", ActionButton.class);
    target.onBoardingWrapper = Utils.findRequiredView(source, R.id.blocking_onboarding_wrapper, "field 'onBoardingWrapper'");
    target.onBoardingViewPager = Utils.findRequiredViewAsType(source, R.id.blocking_onboarding_view_pager, "field 'onBoardingViewPager'", ViewPager.class);
    target.onBoardingViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.blocking_onboarding_pager_indicator, "field 'onBoardingViewPagerIndicator'", GalleryViewPagerIndicator.class);
    target.skipOnBoardingButton = Utils.findRequiredViewAsType(source, R.id.skip_on_boarding_button, "field 'skipOnBoardingButton'", ActionButton.class);
    // Bound as a plain View, so any behaviour attached to the bottom sheet has to be obtained from
    // the view elsewhere.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
    target.bottomSheetMainWrapper = Utils.findRequiredView(source, R.id.blocking_main_wrapper, "field 'bottomSheetMainWrapper'");
    target.bottomSheetCountryWrapper = Utils.findRequiredView(source, R.id.blocking_country_wrapper, "field 'bottomSheetCountryWrapper'");
    target.bottomSheetCountry = Utils.findRequiredViewAsType(source, R.id.blocking_country, "field 'bottomSheetCountry'", TextView.class);
    // Both spinners are bound as AppCompatSpinner, so the layout must declare that class or a
    // subclass for the cast to pass.
    target.bottomSheetCountriesSpinner = Utils.findRequiredViewAsType(source, R.id.blocking_countries, "field 'bottomSheetCountriesSpinner'", AppCompatSpinner.class);
    target.bottomSheetLanguagesWrapper = Utils.findRequiredView(source, R.id.blocking_languages_wrapper, "field 'bottomSheetLanguagesWrapper'");
    target.bottomSheetLanguagesSpinner = Utils.findRequiredViewAsType(source, R.id.blocking_languages, "field 'bottomSheetLanguagesSpinner'", AppCompatSpinner.class);
    target.bottomSheetContinueButton = Utils.findRequiredViewAsType(source, R.id.blocking_continue_button, "field 'bottomSheetContinueButton'", ActionButton.class);
    target.bottomSheetErrorWrapper = Utils.findRequiredView(source, R.id.blocking_error_wrapper, "field 'bottomSheetErrorWrapper'");
    target.bottomSheetErrorButton = Utils.findRequiredViewAsType(source, R.id.blocking_error_button, "field 'bottomSheetErrorButton'", ActionButton.class);
    // Last lookup. If it succeeds, every field in the constructor has been assigned.
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
  }

  /**
   * Releases all bindings. Calling unbind a second time on the same instance throws instead of
   * doing nothing silently.
   */
  @Override
  public void unbind() {
    BlockingFragment target = this.target;
    // The null check doubles as the guard against a repeated unbind: after the first call, target
    // is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, so the binding object drops the fragment even
    // though it keeps a local copy for the nulling below.
    this.target = null;

    // Nulling each view field lets the views be garbage-collected while the fragment object itself
    // lives on. Any fragment code that reads these fields after unbind sees null.
    target.migrationWrapper = null;
    target.downtimeWrapper = null;
    target.messagingWrapper = null;
    target.messagingTextPrimary = null;
    target.messagingTextSecondary = null;
    target.messagingForceUpdateButton = null;
    target.messagingDialogButtons = null;
    target.messagingDialogButtonNeutral = null;
    target.messagingDialogButtonPositive = null;
    target.messagingVersion = null;
    target.appSetupWrapper = null;
    target.appSetupBackground = null;
    target.appSetupBrandLogo = null;
    target.appSetupIcon = null;
    target.appSetupTitle = null;
    target.appSetupDescription = null;
    target.appSetupLogin = null;
    target.appSetupRegister = null;
    target.appSetupGuest = null;
    target.onBoardingWrapper = null;
    target.onBoardingViewPager = null;
    target.onBoardingViewPagerIndicator = null;
    target.skipOnBoardingButton = null;
    target.bottomSheet = null;
    target.bottomSheetMainWrapper = null;
    target.bottomSheetCountryWrapper = null;
    target.bottomSheetCountry = null;
    target.bottomSheetCountriesSpinner = null;
    target.bottomSheetLanguagesWrapper = null;
    target.bottomSheetLanguagesSpinner = null;
    target.bottomSheetContinueButton = null;
    target.bottomSheetErrorWrapper = null;
    target.bottomSheetErrorButton = null;
    target.loadingProgressBar = null;
  }
}
