/*
 * Shows a designer pre-registration screen built from a serialized DesignerPreRegDetails that
 * newInstance places in the arguments and onSaveState keeps across recreation. onCreate injects
 * the presenter factory and restores the details, then onViewCreated asks the presenter for the
 * designer by brand key and lays out the screen from the details. The single brand button uses its
 * visible text as state: while it reads the sign-up string a tap starts the designer preference
 * flow, and after onSuccess switches it to the share string a tap shares instead. onError restores
 * the sign-up text.
 */
package com.dranelix.android.apps.ui.fragment.pre_registration;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.pre_registration.PreRegistrationPresenter;
import com.dranelix.android.apps.ui.view.BrandButton;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.L;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.api.client.event.pojo.DesignerPreRegDetails;
import com.dranelix.api.client.event.pojo.DesignerPreRegMediaType;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import javax.inject.Inject;

public class PreRegistrationFragment extends BaseFragment<PreRegistrationFragment, PreRegistrationPresenter, PreRegistrationPresenter.Factory> {

    public static String PRE_REGISTRATION_FRAGMENT_TAG = "PRE_REGISTRATION_FRAGMENT_TAG";
    /**
     * Key under which the details are stored both in the arguments and in saved state, so either
     * source is read the same way.
     */
    public static String PRE_REGISTRATION_DETAILS = "PRE_REGISTRATION_DETAILS";

    @BindView(R.id.fragment_pre_registration_background)
    public ImageView preRegistrationBackground;

    @BindView(R.id.fragment_pre_registration_brand_logo)
    public ImageView brandLogo;
    @BindView(R.id.fragment_pre_registration_subheading_top)
    public TextView subHeadingPre;
    @BindView(R.id.fragment_pre_registration_subheading_wrapper)
    public View subHeadingWrapper;
    @BindView(R.id.fragment_pre_registration_subheading_bottom)
    public TextView subHeadingPost;

    @BindView(R.id.fragment_pre_registration_designer_wrapper)
    public View designerWrapper;
    @BindView(R.id.fragment_pre_registration_designer_logo)
    public ImageView designerLogo;
    @BindView(R.id.fragment_pre_registration_designer_description)
    public TextView designerDescription;
    @BindView(R.id.fragment_pre_registration_designer_thanks)
    public View designerThanks;

    @BindView(R.id.fragment_pre_registration_wrapper)
    public RelativeLayout preRegistrationWrapper;
    @BindView(R.id.fragment_pre_registration_media)
    public ImageView mediaView;
    @BindView(R.id.fragment_pre_registration_card)
    public CardView cardView;

    @BindView(R.id.fragment_pre_registration_button)
    public BrandButton brandButton;

    /**
     * Filled by the application component in onCreate and handed to the base class through
     * getPresenterFactory.
     */
    @Inject
    PreRegistrationPresenter.Factory presenterFactory;

    /**
     * Null until setTitle runs; getTitle returns it as is.
     */
    private String title;
    private DesignerPreRegDetails preRegistrationDetails;

    /**
     * The details travel as a Serializable in the arguments bundle, so they are still available
     * when the system recreates the fragment.
     */
    public static PreRegistrationFragment newInstance(final DesignerPreRegDetails designerPreRegDetails) {
        final PreRegistrationFragment preRegistrationFragment = new PreRegistrationFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(PRE_REGISTRATION_DETAILS, designerPreRegDetails);
        preRegistrationFragment.setArguments(bundle);

        return preRegistrationFragment;
    }

    @Override
    protected PreRegistrationPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pre_registration;
    }

    /**
     * Returns no ViewType at all, so whatever reads getViewType gets null for this screen.
     */
    @Override
    public ViewType getViewType() {
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Stores the title first and only pushes it to the toolbar while attached; if there is no
     * activity yet, onActivityCreated later pushes the stored value.
     */
    public void setTitle(final String title) {
        this.title = title;
        BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
        if (activity != null) {
            activity.setToolbarTitle(getTitle());
        }
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        // Three-valued result: the literal false is boxed to Boolean.FALSE when there is no parent
        // fragment, and null is returned when nested inside another fragment.
        return getParentFragment() == null ? false : null;
    }

    @OnClick(R.id.fragment_pre_registration_button)
    public void onSubmitButtonClick() {
        // The button text decides the action: the sign-up string starts the preference flow, the
        // share string shares, and any other text makes the tap do nothing.
        if (brandButton.buttonText.getText().equals(getString(R.string.pre_registration_sign_up_button))) {
            presenter.onDesignerPreferenceClicked();
            AnalyticsUtils.getInstance().trackEvent(this, "Pre registration - submit button press");
        } else if (brandButton.buttonText.getText().equals(getString(R.string.button_share))) {
            // Sharing uses the URL and copy carried in the details, not the looked-up designer.
            presenter.onSharePreRegistrationClicked(preRegistrationDetails.getShareUrl(), preRegistrationDetails.getShareCopy());
            AnalyticsUtils.getInstance().trackEvent(this, "Pre registration - share press");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before init so presenterFactory is already set when the base class setup
        // runs.
        NapApplication.getComponent().inject(this);
        init();

        // On first creation savedInstanceState is null, so the details come from the arguments
        // written by newInstance; on recreation they come from the bundle written by onSaveState.
        // The details must be present, since onViewCreated dereferences them.
        preRegistrationDetails = (DesignerPreRegDetails) (savedInstanceState == null ? getArguments() : savedInstanceState).getSerializable(PRE_REGISTRATION_DETAILS);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // constructView below relies only on the details, not on the result of this lookup.
        presenter.getDesignerByKey(preRegistrationDetails.getBrandUrlKey());

        constructView();

        // The load event is tracked only on first creation, not when the view is rebuilt from
        // saved state.
        if (savedInstanceState == null) {
            AnalyticsUtils.getInstance().trackEvent(this, "Pre registration - loaded");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
        // Unlike setTitle there is no null check here, and the cast throws ClassCastException if
        // the host activity is not a BaseActionBarActivity.
        activity.setToolbarTitle(getTitle());
    }

    @Override
    protected void onSaveState(Bundle outState) {
        // Written under the same key as the arguments, so onCreate and onRestoreState can read
        // either bundle identically.
        outState.putSerializable(PRE_REGISTRATION_DETAILS, preRegistrationDetails);
        super.onSaveState(outState);
    }

    @Override
    protected void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);
        // Same fallback as onCreate: a null bundle means the details are read from the arguments.
        preRegistrationDetails = (DesignerPreRegDetails) (outState == null ? getArguments() : outState).getSerializable(PRE_REGISTRATION_DETAILS);
    }

    private void constructView() {
        // A repeatable background is decoded as a bitmap and tiled across the wrapper; otherwise
        // the image goes into its own ImageView, which is then made visible.
        if (preRegistrationDetails.getBackgroundImageRepeatable()) {
            Glide.with(this)
                    .asBitmap()
                    .load(preRegistrationDetails.getBackgroundImageUrl())
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap bmp, Transition transition) {
                            final BitmapDrawable background = new BitmapDrawable(getResources(), bmp);
                            background.setTileModeX(Shader.TileMode.REPEAT);
                            background.setTileModeY(Shader.TileMode.REPEAT);
                            preRegistrationWrapper.setBackground(background);
                        }
                    });
        } else {
            ImageUtils.loadInto(preRegistrationBackground, preRegistrationDetails.getBackgroundImageUrl());
            preRegistrationBackground.setVisibility(View.VISIBLE);
        }

        final String logoImageUrl = preRegistrationDetails.getLogoImageUrl();
        // With a null or empty logo URL nothing is loaded and the logo view keeps whatever the
        // layout gives it.
        if (logoImageUrl != null && !logoImageUrl.isEmpty()) {
            ImageUtils.loadInto(designerLogo, logoImageUrl);
        }

        final String subHeadingPreText = preRegistrationDetails.getSubHeadingPreText();
        final boolean subHeadingShowLogo = preRegistrationDetails.getSubHeadingShowLogo();
        final String subHeadingPostText = preRegistrationDetails.getSubHeadingPostText();
        // The whole subheading row hides only when all three parts are absent; otherwise each part
        // is hidden on its own. For example, pre text "New", no logo and no post text leaves the
        // row visible with the pre text set and both brandLogo and subHeadingPost gone.
        if ((subHeadingPreText == null || subHeadingPreText.isEmpty()) && !subHeadingShowLogo && (subHeadingPostText == null || subHeadingPostText.isEmpty())) {
            subHeadingWrapper.setVisibility(View.GONE);
        } else {
            if (subHeadingPreText != null && !subHeadingPreText.isEmpty()) {
                subHeadingPre.setText(subHeadingPreText);
            } else {
                subHeadingPre.setVisibility(View.GONE);
            }

            brandLogo.setVisibility(subHeadingShowLogo ? View.VISIBLE : View.GONE);

            if (subHeadingPostText != null && !subHeadingPostText.isEmpty()) {
                subHeadingPost.setText(subHeadingPostText);
            } else {
                subHeadingPost.setVisibility(View.GONE);
            }
        }

        final String brandDescription = preRegistrationDetails.getBrandDescription();
        // A missing description hides the entire designer block, not just the text view.
        if (brandDescription == null || brandDescription.isEmpty()) {
            designerWrapper.setVisibility(View.GONE);
        } else {
            designerDescription.setText(brandDescription);
        }

        final String mediaUrl = preRegistrationDetails.getMediaUrl();
        // Only IMAGE media with a non-empty URL is shown; VIDEO is logged and hidden, and a
        // missing URL or any other type is simply hidden.
        if (mediaUrl != null && !mediaUrl.isEmpty() && preRegistrationDetails.getMediaType() == DesignerPreRegMediaType.IMAGE) {
            ImageUtils.loadInto(mediaView, mediaUrl);
        } else if (mediaUrl != null && !mediaUrl.isEmpty() && preRegistrationDetails.getMediaType() == DesignerPreRegMediaType.VIDEO) {
            L.w(this, "Video not yet supported");
            mediaView.setVisibility(View.GONE);
        } else {
            mediaView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the designer preference for the brand key and shows the button's progress state, which
     * onSuccess or onError turns off again.
     */
    public void onCanProceedWithDesignerPreferenceSubmit() {
        presenter.setDesignerPreferenceClicked(preRegistrationDetails.getBrandUrlKey());
        brandButton.showProgress(true);
    }

    public void onSuccess() {
        // Results may arrive after the fragment is leaving, in which case no views are touched;
        // the null checks below cover a button that is no longer bound.
        if (isRemoving() || isDetached()) return;

        if (brandButton != null) {
            brandButton.showProgress(false);
            if (brandButton.buttonText != null) {
                // Switching to the share string changes what the next tap does in
                // onSubmitButtonClick.
                brandButton.buttonText.setText(getString(R.string.button_share));
            }
        }

        // Cross-fades between the thanks view and the description once the preference succeeds.
        ViewUtils.crossFadeViews(designerThanks, designerDescription, false);
    }

    public void onError() {
        if (isRemoving() || isDetached()) return;

        if (brandButton != null) {
            brandButton.showProgress(false);
            if (brandButton.buttonText != null) {
                // Restoring the sign-up string makes the next tap retry the preference flow.
                brandButton.buttonText.setText(getString(R.string.pre_registration_sign_up_button));
            }
        }

        // Without a designer name the title is derived from the brand key through
        // replaceUnderscoresWithSpaces.
        setTitle(StringUtils.replaceUnderscoresWithSpaces(preRegistrationDetails.getBrandUrlKey()));
    }

    /**
     * A null designer gets the same brand-key title fallback as onError.
     */
    public void setTitleByDesigner(final Designer designer) {
        if (designer != null) {
            setTitle(designer.getName());
        } else {
            setTitle(StringUtils.replaceUnderscoresWithSpaces(preRegistrationDetails.getBrandUrlKey()));
        }
    }

    @Override
    public void onDestroyView() {
        // The button's callbacks and listeners are cleared before super tears the view down, so
        // none of them fire against a destroyed view.
        brandButton.clearCallbacksAndListeners();
        super.onDestroyView();
    }
}
