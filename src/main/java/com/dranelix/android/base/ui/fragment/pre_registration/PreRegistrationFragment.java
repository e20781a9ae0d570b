/*
 * Shows a designer's pre-registration screen, built from a serialized DesignerPreRegDetails, and
 * lets the user sign up for the brand and then share it. newInstance stores the details in the
 * arguments, and onCreate reads them back from saved state or those arguments. onViewCreated then
 * asks the presenter for the designer by brand URL key and fills the views in constructView. The
 * text on the brand button acts as the screen's state: onSuccess sets the share text and onError
 * sets the sign-up text, and onSubmitButtonClick compares that text to choose its action. A login
 * result arriving through onActivityResult either resumes the submit or resets the button.
 */
package com.dranelix.android.base.ui.fragment.pre_registration;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.presenter.pre_registration.PreRegistrationPresenter;
import com.dranelix.android.base.ui.view.BrandButton;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.event.pojo.DesignerPreRegDetails;
import com.dranelix.api.client.event.pojo.DesignerPreRegMediaType;
import com.dranelix.api.client.lad.pojo.designer.Designer;
import com.dranelix.core.L;

/**
 * A {@link BaseFragment} which displays information about the designer allowing the user to
 * subscribe to future notifications about the brand
 */

public class PreRegistrationFragment extends BaseFragment<PreRegistrationFragment, PreRegistrationPresenter,
        PreRegistrationPresenter.Factory> {

    /**
     * Same key for the fragment arguments and the saved-state bundle, so onCreate, onRestoreState
     * and onSaveState all use one entry whichever bundle is the source.
     */
    public static String PRE_REGISTRATION_DETAILS = "PRE_REGISTRATION_DETAILS";
    public static String PRE_REGISTRATION_FRAGMENT_TAG = "PRE_REGISTRATION_FRAGMENT_TAG";

    /**
     * Only results with this request code are handled here; every other request code is passed to
     * the superclass.
     */
    private static final int LOGIN_REQUEST_CODE = 1;

    /**
     * Must be set before onViewCreated runs, because constructView and the presenter calls read it
     * without a null check.
     */
    private DesignerPreRegDetails preRegistrationDetails;
    /**
     * Stays null until setTitle runs, so onActivityCreated may push a null title to the toolbar.
     */
    private String title;

    @BindView(R.id.fragment_pre_registration_wrapper)
    public RelativeLayout preRegistrationWrapper;

    @BindView(R.id.fragment_pre_registration_background)
    public ImageView preRegistrationBackground;

    @BindView(R.id.fragment_pre_registration_card)
    public CardView cardView;

    @BindView(R.id.fragment_pre_registration_designer_logo)
    public ImageView designerLogo;

    @BindView(R.id.fragment_pre_registration_designer_wrapper)
    public View designerWrapper;

    @BindView(R.id.fragment_pre_registration_designer_thanks)
    public View designerThanks;

    @BindView(R.id.fragment_pre_registration_designer_description)
    public TextView designerDescription;

    @BindView(R.id.fragment_pre_registration_subheading_wrapper)
    public View subHeadingWrapper;

    @BindView(R.id.fragment_pre_registration_subheading_top)
    public TextView subHeadingPre;

    @BindView(R.id.fragment_pre_registration_brand_logo)
    public ImageView brandLogo;

    @BindView(R.id.fragment_pre_registration_subheading_bottom)
    public TextView subHeadingPost;

    @BindView(R.id.fragment_pre_registration_media)
    public ImageView mediaView;

    @BindView(R.id.fragment_pre_registration_button)
    public BrandButton brandButton;

    /**
     * Set by the members injector during onCreate and returned by getPresenterFactory.
     */
    @Inject
    PreRegistrationPresenter.Factory presenterFactory;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pre_registration;
    }

    @Override
    public boolean supportCollapsingToolbar() {
        return false;
    }

    /**
     * Puts the details into the arguments as a Serializable, and onCreate reads them back when
     * there is no saved state.
     */
    public static PreRegistrationFragment newInstance(DesignerPreRegDetails preRegistrationDetails) {
        PreRegistrationFragment preRegistrationFragment = new PreRegistrationFragment();
        Bundle args = new Bundle();
        args.putSerializable(PRE_REGISTRATION_DETAILS, preRegistrationDetails);
        preRegistrationFragment.setArguments(args);
        return preRegistrationFragment;
    }

    @Override
    public ViewType getViewType() {
        return null;
    }

    @Override
    protected PreRegistrationPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Returns false only when the fragment is top-level (no parent fragment), and null when it is
     * nested inside another fragment.
     */
    @Nullable
    @Override
    public Boolean hideToolbarShadowByDefault() {
        if(getParentFragment() == null) {
            return false;
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection fills presenterFactory, which getPresenterFactory hands to the base class.
        NapApplication.getComponent().inject(this);
        init();

        // After recreation the saved bundle takes precedence; on first creation the arguments from
        // newInstance are used.
        Bundle b = (savedInstanceState == null) ? getArguments() : savedInstanceState;

        preRegistrationDetails = (DesignerPreRegDetails) b.getSerializable(PRE_REGISTRATION_DETAILS);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The designer lookup is started before the views are filled, but constructView uses only
        // the details and not the lookup's result.
        presenter.getDesignerByKey(preRegistrationDetails.getBrandUrlKey());

        constructView();

        // Counts the load only on first creation, so recreating the view from saved state does not
        // send the event again.
        if (savedInstanceState == null) {
            AnalyticsUtils.getInstance().trackEvent(this, "Pre registration - loaded");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The title may still be null here; setTitle updates the toolbar again once it is called.
        super.onActivityCreated(savedInstanceState);
        ((BaseActionBarActivity)getActivity()).setToolbarTitle(getTitle());
    }

    @Override
    public void onDestroyView() {
        // Clears the button's callbacks while the field is still bound, before the base class
        // tears down the view.
        brandButton.clearCallbacksAndListeners();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // RESULT_OK resumes the pending submit and RESULT_CANCELED resets the button through
        // onError; any other result code for this request does nothing.
        if (requestCode == LOGIN_REQUEST_CODE) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    AnalyticsUtils.getInstance().trackEvent(this, "Pre registration - login success");
                    onCanProceedWithDesignerPreferenceSubmit();
                    break;
                case Activity.RESULT_CANCELED:
                    onError();
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Sends the preference for the brand key and shows progress on the button until onSuccess or
     * onError clears it.
     */
    public void onCanProceedWithDesignerPreferenceSubmit() {
        presenter.setDesignerPreferenceClicked(preRegistrationDetails.getBrandUrlKey());
        brandButton.showProgress(true);
    }

    public void onSuccess() {
        // Skips the update while the fragment is being removed or is detached; the null checks
        // cover a button already cleared by unbinding.
        if(isRemoving() || isDetached()) return;

        if(brandButton != null) {
            brandButton.showProgress(false);
            if(brandButton.buttonText != null) {
                // Switching to the share text makes the next click in onSubmitButtonClick share
                // instead of submitting.
                brandButton.buttonText.setText(getString(R.string.button_share));
            }
        }

        // Fades from the description to the thanks view, which confirms the sign-up.
        ViewUtils.crossFadeViews(designerThanks, designerDescription, false);
    }

    /**
     * Restores the sign-up text so the next click submits again, and falls back to the brand key
     * as the title, e.g. "some_brand" becomes "some brand".
     */
    public void onError() {
        if(isRemoving() || isDetached()) return;

        if(brandButton != null) {
            brandButton.showProgress(false);
            if(brandButton.buttonText != null) {
                brandButton.buttonText.setText(getString(R.string.pre_registration_sign_up_button));
            }
        }
        setTitle(StringUtils.replaceUnderscoresWithSpaces(preRegistrationDetails.getBrandUrlKey()));
    }

    /**
     * Uses the same fallback as onCreate: the given state if present, otherwise the original
     * arguments.
     */
    @Override
    protected void onRestoreState(Bundle state) {
        super.onRestoreState(state);

        Bundle b = (state == null) ? getArguments() : state;
        preRegistrationDetails = (DesignerPreRegDetails) b.getSerializable(PRE_REGISTRATION_DETAILS);
    }

    @Override
    protected void onSaveState(@NonNull Bundle outState) {
        // Writes the current details back so a recreated fragment can restore them from state.
        outState.putSerializable(PRE_REGISTRATION_DETAILS, preRegistrationDetails);
        super.onSaveState(outState);
    }

    /**
     * Stores the title even when no activity is attached, so onActivityCreated can apply it later.
     */
    public void setTitle(final String title) {
        this.title = title;
        BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
        if (activity != null) {
            activity.setToolbarTitle(getTitle());
        }
    }

    /**
     * Uses the designer's name when one is given; for a null designer it uses the brand key with
     * underscores turned into spaces.
     */
    public void setTitleByDesigner(final Designer designer) {
        if(designer != null) {
            setTitle(designer.getName());
        } else {
            setTitle(StringUtils.replaceUnderscoresWithSpaces(preRegistrationDetails.getBrandUrlKey()));
        }
    }

    /**
     * Each section is filled or hidden from the details; a null or empty string counts as absent
     * and hides its view.
     */
    private void constructView() {
        // Handle background
        if (preRegistrationDetails.getBackgroundImageRepeatable()) {
            // Integer.MIN_VALUE is Glide's original-size value, so the bitmap keeps its native
            // pixel size and is tiled at that size.
            Glide.with(this)
                    .asBitmap()
                    .load(preRegistrationDetails.getBackgroundImageUrl())
                    .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                              @Override
                              public void onResourceReady(Bitmap resource, Transition transition) {
                                  // The tiled drawable is set as the wrapper's background; in this
                                  // branch the background ImageView keeps its layout visibility.
                                  BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                                  bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
                                  bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
                                  preRegistrationWrapper.setBackground(bitmapDrawable);
                              }
                          }
                    );
        } else {
            // Details with no background image (the event's converter leaves the URL null) keep
            // the ImageView empty.
            if (preRegistrationDetails.getBackgroundImageUrl() != null) {
                ImageUtils.loadInto(preRegistrationBackground, preRegistrationDetails.getBackgroundImageUrl());
            }
            // The background ImageView is shown even when no URL was loaded into it.
            preRegistrationBackground.setVisibility(View.VISIBLE);
        }

        // Handle designer logo
        String logo = preRegistrationDetails.getLogoImageUrl();
        if (logo != null && !logo.isEmpty()) {
            ImageUtils.loadInto(designerLogo, logo);
        }

        // Handle top sub-heading
        String subHeadingPreText = preRegistrationDetails.getSubHeadingPreText();
        boolean showLogo = preRegistrationDetails.getSubHeadingShowLogo();
        String subHeadingPostText = preRegistrationDetails.getSubHeadingPostText();
        // The wrapper is hidden only when all three parts are absent; otherwise each part is
        // hidden on its own, e.g. pre text "Coming to", showLogo true and a null post text leave
        // the pre text and logo visible and the post text gone.
        if ((subHeadingPreText == null || subHeadingPreText.isEmpty())
                && !showLogo
                && (subHeadingPostText == null || subHeadingPostText.isEmpty())) {
            subHeadingWrapper.setVisibility(View.GONE);
        } else {
            if(subHeadingPreText != null && !subHeadingPreText.isEmpty()) {
                this.subHeadingPre.setText(subHeadingPreText);
            } else {
                this.subHeadingPre.setVisibility(View.GONE);
            }
            brandLogo.setVisibility(showLogo ? View.VISIBLE : View.GONE);
            if(subHeadingPostText != null && !subHeadingPostText.isEmpty()) {
                this.subHeadingPost.setText(subHeadingPostText);
            } else {
                this.subHeadingPost.setVisibility(View.GONE);
            }
        }

        // Handle designer description
        String designerDescription = preRegistrationDetails.getBrandDescription();
        if (designerDescription != null && !designerDescription.isEmpty()) {
            this.designerDescription.setText(designerDescription);
        } else {
            // A missing description hides the whole designer wrapper, not just the text view.
            this.designerWrapper.setVisibility(View.GONE);
        }

        // Handle media
        String media = preRegistrationDetails.getMediaUrl();
        // Media is shown only for a non-empty URL with type IMAGE; every other combination hides
        // the media view.
        if (media != null && !media.isEmpty() && preRegistrationDetails.getMediaType() == DesignerPreRegMediaType.IMAGE) {
            ImageUtils.loadInto(mediaView, media);
        } else if (media != null && !media.isEmpty() && preRegistrationDetails.getMediaType() == DesignerPreRegMediaType.VIDEO) {
            // Still to do video support
            L.w(this, "Video not yet supported");
            mediaView.setVisibility(View.GONE);
        } else {
            mediaView.setVisibility(View.GONE);
        }
    }

    /**
     * No id is given here; the click is wired to the brand button by the view binding class.
     */
    @OnClick
    public void onSubmitButtonClick() {
        // Any text other than the sign-up or share string, for example while progress is showing,
        // makes the click do nothing.
        if(brandButton.buttonText.getText().equals(getString(R.string.pre_registration_sign_up_button))) {
            presenter.onDesignerPreferenceClicked();
            AnalyticsUtils.getInstance().trackEvent(this, "Pre registration - submit button press");
        } else if(brandButton.buttonText.getText().equals(getString(R.string.button_share))) {
            presenter.onSharePreRegistrationClicked(preRegistrationDetails.getShareUrl(), preRegistrationDetails.getShareCopy());
            AnalyticsUtils.getInstance().trackEvent(this, "Pre registration - share press");
        }
    }
}
