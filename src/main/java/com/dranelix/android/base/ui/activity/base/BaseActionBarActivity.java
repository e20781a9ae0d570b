package com.dranelix.android.base.ui.activity.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.migration.MigrationHelper;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions;
import com.dranelix.android.base.ui.flow.country.ChangeCountrySubjectUiFlow;
import com.dranelix.android.base.ui.flow.country.CountryFlow;
import com.dranelix.android.base.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.base.ui.flow.user.ConfigurationFlow;
import com.dranelix.android.base.ui.flow.user.LoginNewFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectFlow;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.utils.BlockingType;
import com.dranelix.android.base.utils.ConfigurationUtils;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.RemoteConfigUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting;
import com.dranelix.persistence.settings.ApproxPriceOldAppSetting;
import com.dranelix.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.persistence.settings.ComponentsAppSetting;
import com.dranelix.persistence.settings.ConfigurationApproxPriceAppSetting;
import com.dranelix.persistence.settings.ConfigurationLastReceivedAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.DowntimesAppSetting;
import com.dranelix.persistence.settings.EnableSmartLockAppSetting;
import com.dranelix.persistence.settings.FabTooltipResetDisplayedNumberSetting;
import com.dranelix.persistence.settings.FabTooltipSortDisplayedNumberSetting;
import com.dranelix.persistence.settings.LanguageManagementSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.MigrationAppSetting;
import com.dranelix.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.persistence.settings.PreselectMarketingCountriesAppSetting;
import com.dranelix.persistence.settings.RefreshEventSetting;
import com.dranelix.persistence.settings.ResetLanguageCountryAppSetting;
import com.dranelix.persistence.settings.ServiceMessagesAppSetting;
import com.dranelix.persistence.settings.ServiceMessagesStateAppSetting;
import com.dranelix.persistence.settings.SkipClearEventsCacheSetting;
import com.dranelix.persistence.settings.SupportAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.obrario.configuration.pojo.Configuration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * The app's activity base: a toolbar with a title (text or image) and a loading bar, one
 * container that shows the current screen (fragment), and the hooks screens use to see back and
 * up presses and screen changes first.
 */
public abstract class BaseActionBarActivity extends AppCompatActivity implements BaseFragmentContainingActivity {

    // The fields the activities' committed members injectors fill through this base.
    @Inject
    public TrackerFacade appTracker;
    @Inject
    public AppContextManager appContextManager;
    @Inject
    public ItemSyncManager itemSyncManager;
    @Inject
    public RefreshEventSetting refreshEventSetting;
    @Inject
    public SkipClearEventsCacheSetting skipClearEventsCacheSetting;
    @Inject
    public LanguageOldAppSetting languageOldAppSetting;
    @Inject
    public LanguageNewAppSetting languageNewAppSetting;
    @Inject
    public LanguageManagementSetting languageManagementSetting;
    @Inject
    public Language language;
    @Inject
    public Brand brand;
    @Inject
    public FabTooltipSortDisplayedNumberSetting fabTooltipSortDisplayedNumberSetting;
    @Inject
    public FabTooltipResetDisplayedNumberSetting fabTooltipResetDisplayedNumberSetting;
    @Inject
    public CountryOldAppSetting countryOldAppSetting;
    @Inject
    public CountryNewAppSetting countryNewAppSetting;
    @Inject
    public SupportAppSetting supportAppSetting;
    @Inject
    public ServiceMessagesAppSetting serviceMessagesAppSetting;
    @Inject
    public ServiceMessagesStateAppSetting serviceMessagesStateAppSetting;
    @Inject
    public ClearanceEventGatedAppSetting clearanceEventGatedAppSetting;
    @Inject
    public MigrationAppSetting migrationAppSetting;
    @Inject
    public DowntimesAppSetting downtimesAppSetting;
    @Inject
    public ComponentsAppSetting componentsAppSetting;
    @Inject
    public ConfigurationApproxPriceAppSetting configurationApproxPriceAppSetting;
    @Inject
    public UserRedirectCountryAppSetting userRedirectCountryAppSetting;
    @Inject
    public ApproxPriceOldAppSetting approxPriceOldAppSetting;
    @Inject
    public ApproxPriceNewAppSetting approxPriceNewAppSetting;
    @Inject
    public CountryFlow countryFlow;
    @Inject
    public ConfigurationFlow configurationFlow;
    @Inject
    public AccountAppSetting accountAppSetting;
    @Inject
    public NotificationPreferenceAppSetting notificationPreferenceAppSetting;
    @Inject
    public EnableSmartLockAppSetting enableSmartLockAppSetting;
    @Inject
    public LoginSubjectFlow loginFlow;
    @Inject
    public LoginNewFlow.Factory loginNewFlowFactory;
    @Inject
    public ChangeCountrySubjectUiFlow.Factory changeCountrySubjectFlowFactory;
    @Inject
    public BagCountStateFlow bagCountStateFlow;
    @Inject
    public BagNewObservables bagObservables;
    @Inject
    public ConfigurationLastReceivedAppSetting configurationLastReceivedAppSetting;
    @Inject
    public ResetLanguageCountryAppSetting resetLanguageCountryAppSetting;
    @Inject
    public BlockingFeatureActions intentActions;
    @Inject
    public boolean isTablet;
    @Inject
    public PreselectMarketingCountriesAppSetting preselectMarketingCountriesAppSetting;

    /** Subscriptions bound to this activity's life; unsubscribed in onDestroy. */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    protected ActionBarDrawerToggle actionBarDrawerToggle;

    private OnBackPressInterceptListener onBackPressInterceptListener;
    private OnUpPressInterceptListener onUpPressInterceptListener;
    private OnFragmentReplacedListener onFragmentReplacedListener;
    private Runnable onCredentialsSavedListener;

    private boolean failedLoadingData;
    private boolean fabTooltipSortShown;
    private boolean fabTooltipResetShown;
    private String visualSearchImagePath;
    private String naptchaToken;

    /**
     * The fields of this base are injected here for every subclass; a subclass with fields of
     * its own injects itself again.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NapApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Each return to a screen asks for the remote configuration again (the blocking screen asks on
     * its own), bound to the screen shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AbstractBaseFragment fragment = getCurrentFragment();
        if (fragment != null && !intentActions.isBlockingActivity(this)) {
            subscriptions.add(configurationFlow.subscribe(RxUtils.getObserver(this::onRemoteConfigReceived, throwable -> L.e(this, throwable)), fragment));
        }
    }

    /**
     * Keeps the configuration's parts, then gives way to the blocking screen when the app is older
     * than the country's obsolete version, the country's shop is down, or (legacy API) the
     * country's move to the new platform has started or is over. The blocking screen starts in a
     * fresh task that replaces this one, so Back cannot return here.
     */
    private void onRemoteConfigReceived(Configuration configuration) {
        supportAppSetting.save(configuration.getSupport());
        serviceMessagesAppSetting.save(configuration.getServiceMessages());
        clearanceEventGatedAppSetting.save(configuration.isClearanceEventShouldBeGated());
        migrationAppSetting.save(configuration.getMigration());
        downtimesAppSetting.save(configuration.getDowntimes());
        componentsAppSetting.save(configuration.getComponents());
        configurationApproxPriceAppSetting.save(configuration.getApproximatePrice());

        boolean legacy = LegacyApiUtils.useLegacyApi() && countryOldAppSetting.exists();
        String countryIso = legacy ? countryOldAppSetting.get().getCountryIso() : countryNewAppSetting.get();
        if (countryIso == null) {
            return;
        }
        BlockingType blockingType = null;
        if (supportAppSetting.isUpdateMandatory(configuration.getSupport(), countryIso)) {
            blockingType = BlockingType.BLOCKING_FORCE_UPDATE;
        } else if (ConfigurationUtils.INSTANCE.isOnDowntime(configuration.getDowntimes(), countryIso)) {
            blockingType = BlockingType.BLOCKING_DOWNTIME;
        } else if (legacy && configuration.getMigration() != null && MigrationHelper.Companion.getMigrationState(
                configuration.getMigration().getCountries(), countryIso) != MigrationHelper.MigrationState.SCHEDULED) {
            blockingType = BlockingType.BLOCKING_MIGRATION;
        }
        if (blockingType != null && !isFinishing()) {
            startActivity(intentActions.getBlockingIntent(this, blockingType, true));
        }
    }

    //region - Action bar

    protected void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    protected void initActionBar() {
        initActionBar(true);
    }

    /**
     * The toolbar shows its own title views, so the action bar's title stays hidden. With a
     * navigation drawer the drawer toggle draws the home button; without one it is an up arrow.
     */
    protected void initActionBar(boolean hasNavigationDrawer) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        if (!hasNavigationDrawer) {
            actionBarDrawerToggle = null;
        }
    }

    public View getToolbarView() {
        return findViewById(R.id.toolbar_view);
    }

    @Nullable
    public TextView getToolbarTitle() {
        return findViewById(R.id.toolbar_title);
    }

    /**
     * A text title hides the logo image.
     */
    public void setToolbarTitle(@Nullable String title) {
        TextView titleView = getToolbarTitle();
        ImageView imageView = findViewById(R.id.toolbar_title_image);
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * An image title (the logo) hides the text title.
     */
    public void setToolbarTitleImage(int drawableRes) {
        TextView titleView = getToolbarTitle();
        ImageView imageView = findViewById(R.id.toolbar_title_image);
        if (imageView != null) {
            imageView.setImageResource(drawableRes);
            imageView.setVisibility(View.VISIBLE);
        }
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * The current screen's own title set-up, given this title or its own when empty.
     */
    public void setUpToolbarTitle(@Nullable String title) {
        AbstractBaseFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.setUpToolbarTitle(title);
        } else {
            setToolbarTitle(title);
        }
    }

    /**
     * Whether the home button is an up arrow: true when there is a screen to go back to.
     */
    protected boolean setHomeAsUpIndicator() {
        boolean hasBackStack = getSupportFragmentManager().getBackStackEntryCount() > 0;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && actionBarDrawerToggle == null) {
            actionBar.setDisplayHomeAsUpEnabled(hasBackStack || !isTaskRoot());
        }
        return hasBackStack;
    }

    protected void hideMenuIcons() {
        setMenuIconsVisible(false);
    }

    protected void showMenuIcons() {
        setMenuIconsVisible(true);
    }

    /**
     * The base menu's bag and search icons.
     */
    private void setMenuIconsVisible(boolean visible) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        Menu menu = toolbar.getMenu();
        for (int itemId : new int[] { R.id.menu_item_bag, R.id.menu_item_search }) {
            MenuItem item = menu.findItem(itemId);
            if (item != null) {
                item.setVisible(visible);
            }
        }
    }

    public void showProgressBar() {
        View progressBar = findViewById(R.id.toolbar_loading_bar);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the loading bar once the pending layout pass is done, so a bar shown and hidden in
     * the same frame does not flicker.
     */
    public void hideProgressBar() {
        View progressBar = findViewById(R.id.toolbar_loading_bar);
        if (progressBar != null) {
            progressBar.post(() -> progressBar.setVisibility(View.GONE));
        }
    }

    public void hideProgressBarNow() {
        View progressBar = findViewById(R.id.toolbar_loading_bar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void onDataLoading() {
        setFailedLoadingData(false);
        showProgressBar();
    }

    public void onDataLoaded(@Nullable Object data) {
        hideProgressBar();
    }

    /**
     * A screen's load failed: the loading bar goes at once and the failure is kept for
     * isFailedLoadingData.
     */
    public void onDataLoadingApiError(@Nullable Throwable throwable) {
        setFailedLoadingData(true);
    }

    public void setFailedLoadingData(boolean failedLoadingData) {
        this.failedLoadingData = failedLoadingData;
        if (failedLoadingData) {
            hideProgressBarNow();
        }
    }

    public boolean isFailedLoadingData() {
        return failedLoadingData;
    }

    /**
     * The filter-and-sort and reset tooltips of the product lists are shown once per activity;
     * each showing is also counted in its setting.
     */
    public boolean getFabTooltipSortShown() {
        return fabTooltipSortShown;
    }

    public void setFabTooltipSortShown() {
        fabTooltipSortShown = true;
        fabTooltipSortDisplayedNumberSetting.save(fabTooltipSortDisplayedNumberSetting.get() + 1);
    }

    public boolean getFabTooltipResetShown() {
        return fabTooltipResetShown;
    }

    public void setFabTooltipResetShown() {
        fabTooltipResetShown = true;
        fabTooltipResetDisplayedNumberSetting.save(fabTooltipResetDisplayedNumberSetting.get() + 1);
    }
    //endregion

    //region - Screens

    @Nullable
    @Override
    public AbstractBaseFragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_base_action_bar_container);
        return fragment instanceof AbstractBaseFragment ? (AbstractBaseFragment) fragment : null;
    }

    @Override
    public String getCurrentPageName() {
        AbstractBaseFragment fragment = getCurrentFragment();
        return fragment != null ? fragment.getPageName() : "";
    }

    /** The current screen's title, or empty before the first screen. */
    public String getCurrentFragmentTitle() {
        AbstractBaseFragment fragment = getCurrentFragment();
        return fragment != null ? fragment.getTitle() : "";
    }

    /**
     * The main screen is added only on a fresh start: after recreation the fragment manager has
     * restored it.
     */
    protected void setUpMainFragment(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            AbstractBaseFragment currentFragment = getCurrentFragment();
            fragmentTransaction(currentFragment != null ? currentFragment : getMainFragment(), null, false, false);
        }
    }

    /**
     * Stops Smart Lock from signing the user in again, as after signing out. This version keeps
     * no credentials client, so the stored setting is all there is to turn off, with or without
     * disableAutoLogin.
     */
    public void disableSmartLock(boolean disableAutoLogin) {
        enableSmartLockAppSetting.save(false);
    }

    /**
     * Shows the screen in the container. The same screen (class and tag) again is skipped unless
     * forced. With addToBackStack, back returns to the screen shown before.
     */
    public void fragmentTransaction(AbstractBaseFragment newFragment, @Nullable String tag, boolean addToBackStack, boolean force) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        AbstractBaseFragment currentFragment = getCurrentFragment();
        if (!force && currentFragment != null && currentFragment.getClass() == newFragment.getClass()
                && (tag == null ? currentFragment.getTag() == null : tag.equals(currentFragment.getTag()))) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.activity_base_action_bar_container, newFragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Keeps the up arrow and the title in step with the screen now shown, and tells the
     * listener which screen that is.
     */
    public void onBackStackChanged() {
        setHomeAsUpIndicator();
        AbstractBaseFragment fragment = getCurrentFragment();
        if (fragment != null) {
            onFragmentReplaced(fragment.getViewType());
        }
    }

    public void onFragmentReplaced(@Nullable ViewType viewType) {
        if (onFragmentReplacedListener != null) {
            onFragmentReplacedListener.onFragmentReplaced(viewType);
        }
    }

    public void setOnFragmentReplacedListener(OnFragmentReplacedListener listener) {
        onFragmentReplacedListener = listener;
    }

    public void clearOnFragmentReplacedListener() {
        onFragmentReplacedListener = null;
    }
    //endregion

    //region - Back and up

    public void setOnBackPressIntercept(OnBackPressInterceptListener listener) {
        onBackPressInterceptListener = listener;
    }

    /**
     * Clears the hook only when it is still this listener's, so a screen that paused after the
     * next one resumed does not remove the next one's hook.
     */
    public void clearOnBackPressIntercept(OnBackPressInterceptListener listener) {
        if (onBackPressInterceptListener == listener) {
            onBackPressInterceptListener = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (onBackPressInterceptListener != null && onBackPressInterceptListener.onBackPressIntercept()) {
            return;
        }
        super.onBackPressed();
    }

    public void setOnUpPressIntercept(@Nullable OnUpPressInterceptListener listener) {
        onUpPressInterceptListener = listener;
    }

    /**
     * Up goes to the previous screen of this activity, or leaves the activity from its first one.
     */
    protected void onUpPressed() {
        if (onUpPressInterceptListener != null && onUpPressInterceptListener.onUpPressIntercept()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }
    //endregion

    //region - Settings, sign-in and system screens

    /**
     * The next return to the app keeps the cached events.
     */
    public void skipClearEventsCache() {
        skipClearEventsCacheSetting.save(true);
    }

    /**
     * Fetches the remote configuration values again (after a country change or coming back
     * online).
     */
    public void getRemoteConfiguration() {
        RemoteConfigUtils.fetchValues();
    }

    /**
     * Once the connection is back after a load failed offline, the settings fetched at start
     * (the remote configuration) are fetched again.
     */
    public void setupMissingSettings() {
        getRemoteConfiguration();
    }

    /**
     * Saved sign-in credentials are kept by no service on this host, so there are none to sign
     * in with.
     */
    public void retrieveCredentialsAndLogin() {
    }

    /**
     * Asks that the next credential lookup not sign in by itself. No credentials client is kept
     * here, so there is nothing to switch off.
     */
    public void disableAutoSignIn() {
    }

    public void setOnCredentialsSavedListener(@Nullable Runnable listener) {
        onCredentialsSavedListener = listener;
    }

    /**
     * No credential store exists on this host: the save ends at once, and the listener goes on
     * with the screen's flow.
     */
    public void storeCredentials(String email, String password) {
        Runnable listener = onCredentialsSavedListener;
        onCredentialsSavedListener = null;
        if (listener != null) {
            listener.run();
        }
    }

    public void openSystemNotificationPreferences() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(android.net.Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(intent);
    }

    /** Where the camera writes the photo for visual search. */
    protected void setVisualSearchImagePath(@Nullable String path) {
        visualSearchImagePath = path;
    }

    @Nullable
    public String getVisualSearchImagePath() {
        return visualSearchImagePath;
    }

    /**
     * Visual search on a picture shared to the app: the picture is written to the cache (its path
     * kept as the visual search image) and handed to openVisualSearch.
     */
    public void openVisualSearchFragment(Bitmap bitmap, boolean fromCamera) {
        File file = new File(getCacheDir(), "visual_search_image.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            L.e(this, e);
            return;
        }
        setVisualSearchImagePath(file.getAbsolutePath());
        openVisualSearch(Uri.fromFile(file).toString(), fromCamera);
    }

    /** Opens visual search on the image; only an activity with visual search (the shell) does. */
    protected void openVisualSearch(String imageUri, boolean fromCamera) {
    }

    /** The token of a passed challenge, sent with the login it was asked for. */
    protected void setNaptchaToken(@Nullable String token) {
        naptchaToken = token;
    }

    @Nullable
    public String getNaptchaToken() {
        return naptchaToken;
    }

    /**
     * The login the challenge stopped is sent again by its screen, which reads the token.
     */
    protected void resubmitLogin() {
        AbstractBaseFragment fragment = getCurrentFragment();
        if (fragment instanceof NaptchaLoginResubmitter) {
            ((NaptchaLoginResubmitter) fragment).resubmitLogin(naptchaToken);
        }
    }

    /**
     * A screen whose login a challenge can stop.
     */
    public interface NaptchaLoginResubmitter {
        void resubmitLogin(@Nullable String naptchaToken);
    }
    //endregion

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }
}
