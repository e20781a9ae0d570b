/*
 * Shows one of several full-screen blocking states, chosen by an integer blockingType: a
 * force-update prompt, a migration or downtime message with a looping animation, a notification
 * onboarding dialog, or a dimmed app-setup background. The type comes from the arguments written
 * by newInstance, is restored from saved state, and is switched to 4 by openOnBoarding.
 * onActivityCreated calls setupView, which sets view visibility for the type. onResume asks the
 * injected presenter for the data that type needs. The presenter then drives the next step through
 * the public methods startApp and openOnBoarding.
 */
package com.dranelix.android.apps.ui.fragment.update;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.base.core.migration.MigrationHelper;
import com.dranelix.android.base.core.migration.OnMigrationCountrySelectedListener;
import com.dranelix.android.apps.core.persistence.settings.OnBoardingAppSetting;
import com.dranelix.android.apps.ui.activity.BlockingActivity;
import com.dranelix.android.base.ui.activity.BootstrapActivity;
import com.dranelix.android.base.ui.activity.LandingActivity;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationOnBoardingFragment;
import com.dranelix.android.apps.ui.presenter.update.BlockingPresenter;
import com.dranelix.android.base.ui.view.BrandButton;
import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.api.client.login.pojo.configuration.Downtime;
import com.dranelix.api.client.login.pojo.configuration.Migration;

import javax.inject.Inject;

public class BlockingFragment extends BaseFragment<BlockingFragment, BlockingPresenter, BlockingPresenter.Factory>
        implements OnMigrationCountrySelectedListener {
    /**
     * Delay in milliseconds, the unit postDelayed takes, before debug and beta builds run
     * overrideMigration on the type-3 screen.
     */
    private static final int MIGRATION_DEBUG_DISMISS_DELAY = 6000;

    @Inject
    BlockingPresenter.Factory factory;
    @Inject
    OnBoardingAppSetting onBoardingAppSetting;
    @BindView(R.id.blocking_background_image)
    ImageView backgroundImage;
    @BindView(R.id.blocking_scroll_view)
    View scrollView;
    @BindView(R.id.blocking_force_update_wrapper)
    View wrapperForceUpdate;
    @BindView(R.id.blocking_wrapper)
    View blockingWrapper;
    @BindView(R.id.force_update_button)
    BrandButton updateButton;
    @BindView(R.id.blocking_animation)
    ImageView blockingAnimation;
    @BindView(R.id.blocking_text_primary)
    TextView blockingTextPrimary;
    @BindView(R.id.blocking_text_secondary)
    TextView blockingTextSecondary;
    @BindView(R.id.blocking_app_setup)
    View appSetupWrapper;
    @BindView(R.id.blocking_onboarding)
    View onBoardingWrapper;
    @BindView(R.id.blocking_onboarding_view_pager)
    ViewPager onBoardingViewPager;
    @BindView(R.id.blocking_onboarding_pager_indicator)
    GalleryViewPagerIndicator onBoardingViewPagerIndicator;
    @BindView(R.id.skip_on_boarding_button)
    View skipOnBoardingButton;

    private AnimatedVectorDrawableCompat drawable;
    /**
     * Chooses the layout in setupView and the presenter call in onResume; it is stored under the
     * key BLOCKING_TYPE in both the arguments and the saved state.
     */
    private int blockingType;
    /**
     * Created in onResume only for type 3 in debug or beta builds; onPause uses it to cancel the
     * pending timerRunnable, so the override cannot fire while the fragment is paused.
     */
    private Handler timerHandler;
    private Runnable timerRunnable;

    /**
     * Puts the type under BLOCKING_TYPE in the arguments Bundle, which onCreate reads back when
     * there is no saved state.
     */
    public static BlockingFragment newInstance(int blockingType) {
        BlockingFragment fragment = new BlockingFragment();
        Bundle args = new Bundle();
        args.putInt("BLOCKING_TYPE", blockingType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Dagger component fills factory and onBoardingAppSetting here, before init() runs and
        // before the type is read.
        NapApplication.getComponent().inject(this);
        init();
        // Saved state takes priority over the arguments, so a type changed at runtime, such as the
        // 4 set by openOnBoarding, survives recreation; a missing key gives 0, the force-update
        // layout.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        blockingType = args.getInt("BLOCKING_TYPE", 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current type, including any change made after creation, for onCreate to read
        // back.
        outState.putInt("BLOCKING_TYPE", blockingType);
    }

    @Override
    protected BlockingPresenter.Factory getPresenterFactory() {
        return factory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blocking;
    }

    @Override
    public ViewType getViewType() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return false;
    }

    @OnClick(R.id.force_update_button)
    public void closeAppAndOpenPlayStore() {
        // Reached through the debounced click listener that the view binding attaches to the
        // update button; it opens the store and then finishes the host activity.
        ApplicationUtils.openPlayStore(getActivity());
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs only once the activity exists, because branches such as loopAnimation and
        // setUpOnBoarding call getActivity().
        setupView();
    }

    /**
     * Each case changes visibility only for the views it names and leaves the others as the layout
     * or an earlier call set them. For example, when openOnBoarding switches from 7 to 4, the
     * scroll view and blocking wrapper are hidden and the app-setup wrapper and background are
     * shown.
     */
    private synchronized void setupView() {
        switch (blockingType) {
            case 1:
            case 2:
            case 3:
                scrollView.setVisibility(View.VISIBLE);
                blockingWrapper.setVisibility(View.VISIBLE);
                onBoardingWrapper.setVisibility(View.GONE);
                appSetupWrapper.setVisibility(View.GONE);
                setUpMigration();
                break;
            case 0:
                scrollView.setVisibility(View.VISIBLE);
                wrapperForceUpdate.setVisibility(View.VISIBLE);
                onBoardingWrapper.setVisibility(View.GONE);
                appSetupWrapper.setVisibility(View.GONE);
                blockingWrapper.setVisibility(View.GONE);
                setUpForceUpdate();
                break;
            // Type 4 hides the scrolling message area and immediately opens the notification
            // onboarding dialog on top of the background.
            case 4:
                scrollView.setVisibility(View.GONE);
                onBoardingWrapper.setVisibility(View.GONE);
                backgroundImage.setVisibility(View.VISIBLE);
                blockingWrapper.setVisibility(View.GONE);
                appSetupWrapper.setVisibility(View.VISIBLE);
                setUpOnBoarding();
                break;
            case 7:
                scrollView.setVisibility(View.VISIBLE);
                blockingWrapper.setVisibility(View.VISIBLE);
                onBoardingWrapper.setVisibility(View.GONE);
                appSetupWrapper.setVisibility(View.GONE);
                setupDowntime();
                break;
            // Types 5 and 6, and any value not listed, land here: the app-setup wrapper is shown
            // and the background image is dimmed using an alpha read from a dimen resource.
            default:
                scrollView.setVisibility(View.GONE);
                onBoardingWrapper.setVisibility(View.GONE);
                appSetupWrapper.setVisibility(View.VISIBLE);
                backgroundImage.setAlpha(ApplicationUtils.getFloatFromResources(R.dimen.blocking_partially_transparent));
                break;
        }
    }

    private void setUpMigration() {
        // When the presenter has no migration, the text views keep their layout content and only
        // the animation starts.
        Migration migration = presenter.getMigration();
        if (migration != null) {
            String lang = presenter.getLanguage();

            // Messages are maps keyed by the presenter's language. A missing map gives an empty
            // string and a missing language gives null; either way the text view is hidden rather
            // than showing empty text.
            String primaryText = migration.getMessagePrimary() != null ? migration.getMessagePrimary().get(lang) : "";
            if (StringUtils.isNotNullOrEmpty(primaryText)) {
                blockingTextPrimary.setText(primaryText);
            } else {
                blockingTextPrimary.setVisibility(View.GONE);
            }

            String secondaryText = migration.getMessageSecondary() != null ? migration.getMessageSecondary().get(lang) : "";
            if (StringUtils.isNotNullOrEmpty(secondaryText)) {
                blockingTextSecondary.setText(secondaryText);
            } else {
                blockingTextSecondary.setVisibility(View.GONE);
            }
        }
        loopAnimation();
    }

    /**
     * Creates a new drawable on each call and stores it in the field. The end callback posts
     * start() to the main looper, so the animation repeats until onDestroyView clears the
     * callbacks. The restart reads the field, so it restarts whichever drawable is current at that
     * moment.
     */
    private void loopAnimation() {
        drawable = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.migration);
        // create returns null when the resource cannot be loaded; in that case nothing is set on
        // the image view and nothing is started.
        if (drawable != null) {
            blockingAnimation.setImageDrawable(drawable);
            Handler mainHandler = new Handler(Looper.getMainLooper());
            drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(final Drawable drawable) {
                    mainHandler.post(() -> BlockingFragment.this.drawable.start());
                }
            });
            drawable.start();
        }
    }

    private void setUpForceUpdate() {
        // The button is shown only when Play Services are available; its click handler opens the
        // store through ApplicationUtils.openPlayStore.
        if(ApplicationUtils.isPlayServicesAvailable()) {
            updateButton.setVisibility(View.VISIBLE);
        } else {
            updateButton.setVisibility(View.GONE);
        }
    }

    private void setUpOnBoarding()
    {
        // Onboarding is recorded as done before the dialog is shown, so a later openOnBoarding
        // call takes the LandingActivity branch even if the dialog never reports back.
        onBoardingAppSetting.save(true);
        NotificationOnBoardingFragment dialog = NotificationOnBoardingFragment.Companion.newInstance();
        // Success and error both end onboarding the same way; the casts require the host activity
        // to be a BlockingActivity.
        dialog.setResultNewListener(new BaseDialogFragment.OnResultNewListener() {
            @Override
            public void onSuccess() {
                ((BlockingActivity) getActivity()).finishOnBoarding();
            }

            @Override
            public void onError(ApiNewException apiNewException) {
                ((BlockingActivity) getActivity()).finishOnBoarding();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "NOTIFICATIONS_ONBOARDING");
    }

    private void setupDowntime() {
        // Works like setUpMigration but with Downtime data: the same language lookup, the same
        // hiding of empty texts and the same looping animation.
        Downtime downtime = presenter.getDowntime();
        if (downtime != null) {
            String lang = presenter.getLanguage();

            String primaryText = downtime.getMessagePrimary() != null ? downtime.getMessagePrimary().get(lang) : "";
            if (StringUtils.isNotNullOrEmpty(primaryText)) {
                blockingTextPrimary.setText(primaryText);
            } else {
                blockingTextPrimary.setVisibility(View.GONE);
            }

            String secondaryText = downtime.getMessageSecondary() != null
                    ? downtime.getMessageSecondary().get(lang) : "";
            if (StringUtils.isNotNullOrEmpty(secondaryText)) {
                blockingTextSecondary.setText(secondaryText);
            } else {
                blockingTextSecondary.setVisibility(View.GONE);
            }
        }
        loopAnimation();
    }

    /**
     * Type 6 passes true, and the presenter initialises the legacy database; type 5 passes false,
     * and the presenter looks up the current country.
     */
    private void setUpAppSetup(final boolean legacy) {
        if (legacy) {
            presenter.initLegacyDatabase();
        } else {
            presenter.getCurrentCountry();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the callbacks breaks the restart loop set up in loopAnimation, so the drawable
        // stops restarting itself once the views are gone.
        if (drawable != null) {
            drawable.clearAnimationCallbacks();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Types 0, 1 and 7 reload configuration, type 2 handles the legacy country, and types 5
        // and 6 run app setup; types 3, 4 and any others make no presenter call here. The debug
        // timer below runs even when the presenter is null.
        if (presenter != null) {
            switch (blockingType) {
                case 0:
                case 1:
                case 7:
                    presenter.loadConfiguration();
                    break;
                case 2:
                    presenter.handleCountryLegacy();
                    break;
                case 5:
                case 6:
                    setUpAppSetup(blockingType == 6);
                    break;
            }
        }
        // Debug and beta builds leave the migration screen on their own after a delay
        if (blockingType == 3 && (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()))
        {
            // A new handler and runnable replace any left from an earlier resume; onPause already
            // removed that earlier runnable, so at most one override is pending.
            this.timerHandler = new Handler(Looper.getMainLooper());
            this.timerRunnable = this::overrideMigration;
            timerHandler.postDelayed(timerRunnable, MIGRATION_DEBUG_DISMISS_DELAY);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.timerHandler != null)
        {
            // Cancels the override if it has not fired yet; removing a runnable that already ran
            // has no effect.
            this.timerHandler.removeCallbacks(timerRunnable);
        }
    }

    @Override
    public void countrySelected() {
        startApp();
    }

    private void overrideMigration() {
        // Takes the reverse-migration path when the legacy API is in use; otherwise it uses the
        // same legacy-country handling that onResume uses for type 2.
        if (LegacyApiUtils.useLegacyApi()) {
            presenter.handleMigrationReversed();
        } else {
            presenter.handleCountryLegacy();
        }
    }

    public void startApp() {
        // Dependencies are refreshed even if the fragment is already detached; only the log build
        // and the activity switch depend on getActivity() returning non-null.
        NapApplication.getInstance().refreshAllDependencies();

        Activity activity = getActivity();
        if (activity != null) {
            MigrationHelper.Companion.getLogsBuilder().build();

            Intent intent = new Intent(activity, BootstrapActivity.class);
            // CLEAR_TASK combined with NEW_TASK makes BootstrapActivity the root of a fresh task
            // and drops the activities of the current task; finish() is then also called on the
            // old activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            activity.finish();
        }
    }

    public void openOnBoarding() {
        // Onboarding appears only when it is enabled and not yet recorded. Because setUpOnBoarding
        // saves true, a later call goes to LandingActivity with REQUIRES_CONSENT_CHECK set and
        // finishes this activity.
        if (ApplicationUtils.enableOnBoarding() && !onBoardingAppSetting.get()) {
            blockingType = 4;
            setupView();
        } else {
            Intent intent = new Intent(getActivity(), LandingActivity.class);
            intent.putExtra("REQUIRES_CONSENT_CHECK", true);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Returns the current type, which differs from the original argument after openOnBoarding has
     * switched it to 4.
     */
    public int getBlockingType() {
        return this.blockingType;
    }
}
