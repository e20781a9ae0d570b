/*
 * Hosts the shopping screens: a main fragment area plus a navigation drawer at the start edge and
 * a bag drawer at the end edge. Every screen change goes through newFragmentTransaction, which
 * also closes the drawers and re-subscribes the bag count and session restore flows to the new
 * fragment. Two inner DrawerLayout listeners turn drawer movement into toggle updates, analytics
 * events and calls on registered DrawerListener fragments. Search results that arrive by launch
 * intent or activity result become product list or product detail fragments, with separate paths
 * for the legacy and new APIs. When enabled, Google Smart Lock saves, reads and deletes
 * credentials and signs in automatically, with a challenge dialog retry path.
 */
package com.dranelix.android.apps.ui.activity.base;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.api.ApiNewException;
import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.EnableSmartLockAppSetting;
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.ui.activity.BootstrapActivity;
import com.dranelix.android.apps.ui.activity.SearchActivity;
import com.dranelix.android.apps.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.flow.account.GetAccountDetailsFlow;
import com.dranelix.android.apps.ui.flow.base.UiSafeObserver;
import com.dranelix.android.apps.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.apps.ui.flow.user.LoginNewFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.android.apps.ui.fragment.ViewFactory;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.base.BaseWebViewFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NaptchaDialogFragment;
import com.dranelix.android.apps.ui.fragment.drawer.NavigationDrawerFragment;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsNewFragment;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragmentNewFactory;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListNewFragment;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.apps.ui.model.pojo.DefaultSuggestion;
import com.dranelix.android.apps.ui.view.MenuBagActionView;
import com.dranelix.android.apps.ui.view.NaptchaEvents;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.L;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.android.apps.utils.LoginUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.dranelix.api.client.search.pojo.AutoSuggestType;
import com.obrario.sdk.search.model.Suggestion;
import com.obrario.sdk.search.model.SuggestionCategory;
import com.obrario.sdk.search.model.SuggestionDesigner;
import com.obrario.sdk.search.model.SuggestionProduct;
import com.obrario.wcs.user.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observer;

import static com.dranelix.android.apps.utils.ApplicationUtils.enableGoogleSmartPassword;
import static com.dranelix.android.apps.utils.LegacyApiUtils.isUserAuthenticated;
import static com.dranelix.android.apps.utils.LegacyApiUtils.useLegacyApi;

/**
 * Subclasses inherit the drawer layout, the options menu, search handling and Smart Lock
 * behaviour. The activity is itself the Google API connection callback target and the listener for
 * the challenge dialog.
 */
@SuppressWarnings("unused")
public abstract class BaseShoppingActivity extends BaseActionBarActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, NaptchaEvents {
    /**
     * Tag used to find the navigation drawer fragment again after the activity is recreated, so
     * that the restored instance is reused instead of a second one being built.
     */
    private static final String NAVIGATION_DRAWER_FRAGMENT_TAG = "NAVIGATION_DRAWER_FRAGMENT_TAG";

    /**
     * Request codes passed to the Smart Lock resolutions. onActivityResult uses them to tell a
     * save outcome from a read outcome.
     */
    private static final int CREDENTIALS_SAVE = 100;
    private static final int CREDENTIALS_READ = 200;

    /**
     * Slide offsets that DrawerLayout reports for a fully closed drawer (0) and a fully open
     * drawer (1). onBackStackChanged also uses the closed value as a back stack count of zero.
     */
    private static final int DRAWER_CLOSED_OFFSET = 0;
    private static final int DRAWER_OPENED_OFFSET = 1;

    /**
     * Container view ids for the two drawer fragments. setUpDrawers sets them, and onBackPressed
     * uses them to ask each layout whether its drawer is open.
     */
    private int drawerNavigationId;
    private int drawerBagId;

    private DrawerLayout navigationDrawerLayout;
    private DrawerLayout bagDrawerLayout;

    private AbstractBaseFragment bagDrawerFragment;
    private NavigationDrawerFragment navigationDrawerFragment;
    /**
     * Fragments notified of drawer events. The navigation list always holds the navigation drawer
     * fragment. The bag list holds the bag fragment only when that fragment implements
     * DrawerListener. setUpDrawers clears both lists first, so running setup again does not notify
     * a fragment twice.
     */
    private List<DrawerListener> bagDrawerListeners = new ArrayList<>();
    private List<DrawerListener> navigationDrawerListeners = new ArrayList<>();

    /**
     * Set false when the bag drawer opens, and true when it closes or reports a slide. The
     * navigation drawer's slide handler reads it to decide whether to close the bag drawer.
     */
    private boolean isBagDrawerClosed;

    @Inject
    SessionManager sessionManager;
    @Inject
    AccountLastSignedAppSetting accountLastSignedAppSetting;
    @Inject
    BagCountAppSetting bagCountAppSetting;
    @Inject
    EnableSmartLockAppSetting enableSmartLockAppSetting;
    @Inject
    BagCountStateFlow bagCountStateFlow;
    @Inject
    LoginSubjectFlow loginFlow;
    @Inject
    LoginNewFlow loginNewFlow;
    @Inject
    ReLoginFlow reLoginFlow;
    @Inject
    GetAccountDetailsFlow accountDetailsFlow;
    @Inject
    UserAppSetting userAppSetting;
    @Inject
    AppContextManager appContextManager;

    /**
     * Built in onCreate only when enableGoogleSmartPassword() is true, and null otherwise. The
     * credential field holds the last retrieved password credential, so it can be deleted after a
     * failed login or resubmitted after a challenge.
     */
    private GoogleApiClient credentialsApiClient;
    private Credential credential;

    /**
     * Each sign-in wraps its observer together with the fragment that was current when that
     * sign-in started.
     */
    private UiSafeObserver<SignedStatus, Fragment> loginSafeObserver;
    private UiSafeObserver<User, Fragment> loginNewSafeObserver;


    /**
     * Built by RxUtils.getObserver from method references on this activity; where a second
     * reference is given, it handles errors. Because these are final fields, every flow
     * subscription reuses the same instance.
     */
    private final Observer<Integer> bagCountObserver = RxUtils.getObserver(this::onBagCountUpdated);
    private final Observer<SignedStatus> reLoginObserver = RxUtils.getObserver(this::onReLogin,
            this::onReLoginError);
    private final Observer<User> userDetailsObserver = RxUtils.getObserver(this::onGuestUserDetails);
    private final Observer<SignedStatus> loginObserver = RxUtils.getObserver
                                                            (this::onLogin, this::onLoginError);
    private final Observer<User> loginNewObserver = RxUtils.getObserver
            (this::onLogin, this::onLoginError);

    /**
     * Stored in a field so the exact listener registered in onCreate can be removed in onDestroy.
     */
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener = this::onBackStackChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds views and before setUpDrawers looks up
        // the drawer layouts by id.
        setContentView(R.layout.activity_drawer);
        // Injection happens before the search handling below, which reaches
        // newFragmentTransaction, and that method reads bagCountStateFlow, reLoginFlow and
        // sessionManager.
        NapApplication.getComponent().inject(this);
        ButterKnife.bind(this);
        setupActionBar();
        initActionBar();
        // setUpDrawers creates actionBarDrawerToggle, which onBackStackChanged, onPostCreate and
        // onOptionsItemSelected all use.
        setUpDrawers(savedInstanceState);
        setUpMainFragment(savedInstanceState);

        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
        // Shortcut classes exist only from API 25 (N_MR1), which matches the @RequiresApi on
        // setDynamicShortcuts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            setDynamicShortcuts();
        }

        Intent intent = getIntent();
        // An intent whose type equals the string set by setDynamicShortcuts is sent to the same
        // handlers as a search activity result.
        if ("SHORTCUT_SEARCH".equals(intent.getType())) {
            if (useLegacyApi()) {
                handleLegacySearchResult(intent);
            } else {
                handleSearchResult(intent);
            }
        }

        // After a country change the account details are reloaded. onGuestUserDetails then either
        // saves the user or ends a session that now reports a guest.
        if (intent.getBooleanExtra("COUNTRY_CHANGED", false)) {
            accountDetailsFlow.subscribe(userDetailsObserver,navigationDrawerFragment);
        }

        if (enableGoogleSmartPassword()) {
            // forceEnableSaveDialog makes the Credentials API show its save prompt.
            // enableAutoManage registers this activity as the failure listener and ties the client
            // to the activity lifecycle.
            CredentialsOptions options = new CredentialsOptions.Builder()
                    .forceEnableSaveDialog()
                    .build();
            credentialsApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.CREDENTIALS_API, options)
                    .build();
            credentialsApiClient.connect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs the drawer indicator and the top fragment's view type, because the back stack
        // can change while the activity is paused.
        onBackStackChanged();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (navigationDrawerLayout != null) {
            // Posted to the layout's queue, so syncState runs after the rest of creation and
            // restore work, once the drawer's restored state is in place.
            navigationDrawerLayout.post(actionBarDrawerToggle::syncState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the toggle can reload its resources for the new configuration.
        actionBarDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(onBackStackChangedListener);

        // Disconnects only when a client exists and is connected; the client is null when Smart
        // Lock is turned off.
        if (credentialsApiClient != null && credentialsApiClient.isConnected()) {
            credentialsApiClient.disconnect();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees memory held by fragments and Glide's in-memory image cache.
        ApplicationUtils.clearMemory(this, getSupportFragmentManager());
        Glide.get(NapApplication.getInstance().getApplicationContext()).clearMemory();
    }

    @Override
    protected void onBackStackChanged() {
        if (actionBarDrawerToggle != null) {
            // The drawer indicator shows only on an empty back stack. With a count of 0 it is
            // enabled; after one pushed fragment (count 1) the toggle stops showing the drawer
            // indicator.
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            actionBarDrawerToggle.setDrawerIndicatorEnabled(backStackEntryCount == DRAWER_CLOSED_OFFSET);
        }

        // Passes the view type of whichever fragment is now on top to onFragmentReplaced before
        // the superclass handles the change.
        if (getCurrentFragment() != null) {
            onFragmentReplaced(getCurrentFragment().getViewType());
        }
        super.onBackStackChanged();
    }

    @SuppressWarnings("SameParameterValue")
    @Override
    public void newFragmentTransaction(AbstractBaseFragment newFragment, String tag, boolean animate, boolean addToStack) {
        // Memory is cleared before the superclass runs the transaction.
        ApplicationUtils.clearMemory(this, getSupportFragmentManager());
        super.newFragmentTransaction(newFragment, tag, animate, addToStack);
        // Any open drawer is closed so that the new screen is visible.
        closeDrawers();
        if (bagCountStateFlow != null) {
            // Subscribes the bag count flow again, bound to the new fragment. Each update rebuilds
            // the options menu through onBagCountUpdated. The subscription goes into the inherited
            // subscriptions collection.
            subscriptions.add(bagCountStateFlow.subscribe(bagCountObserver,newFragment));
        }

        // Starts a session restore only when the user is signed in but LoginUtils.isLoginValid
        // rejects the value stored in accountLastSignedAppSetting.
        if (reLoginFlow != null && sessionManager.isSignedIn() && !LoginUtils.isLoginValid(accountLastSignedAppSetting.get())) {
            subscriptions.add(reLoginFlow.subscribe(reLoginObserver,newFragment));
        }

    }

    private void onBagCountUpdated(Integer integer) {
        // The count value is ignored. Invalidating the menu makes onCreateOptionsMenu read the
        // stored count again.
        supportInvalidateOptionsMenu();
    }

    private void onLogin(SignedStatus response) {
        L.d(L.LogType.SESSION, this, "Logged in successfully");
        // A successful login notifies the bag drawer listeners as if the bag had opened, so the
        // bag fragment runs its open handling for the new session.
        for (DrawerListener drawerListener : bagDrawerListeners) {
            drawerListener.onDrawerOpen();
        }
    }

    private void onLogin(User user) {
        // Same handling for the new API's login, which delivers a User instead of a SignedStatus.
        L.d(L.LogType.SESSION, this, "Logged in successfully");
        for (DrawerListener drawerListener : bagDrawerListeners) {
            drawerListener.onDrawerOpen();
        }
    }

    private void onLoginError(Throwable throwable) {
        // An ApiNewException with error type 31 opens the challenge dialog with this activity as
        // its listener, and onChallengeVerified then retries the login. Any other error deletes
        // the stored Smart Lock credential and logs the message.
        if (throwable instanceof ApiNewException && throwable != null
                && ((ApiNewException) throwable).getErrorType() == 31) {
            NaptchaDialogFragment naptchaDialogFragment = NaptchaDialogFragment.newInstance();
            naptchaDialogFragment.setActivityListener(this);
            naptchaDialogFragment.show(getCurrentFragment().getFragmentManager(), getClass().getSimpleName());
        } else {
            deleteCredentials();
            L.d(L.LogType.SESSION, this, "Logged in failed. " + throwable.getMessage());
        }
    }

    private void onReLogin(SignedStatus response) {
        // A restored session notifies the bag listeners in the same way as a fresh login.
        L.d(L.LogType.SESSION, this, "Session restored | status=" + response);
        for (DrawerListener drawerListener : bagDrawerListeners) {
            drawerListener.onDrawerOpen();
        }
    }

    private void onReLoginError(Throwable throwable) {
        // A failed session restore is only logged; the user stays as they are.
        L.d(L.LogType.SESSION, this, "Session not restored | throwable message = " + throwable.getMessage());
    }


    /**
     * Sets up the Activities navigation and bag drawer
     *
     * Clears the drawers lists
     * Sets the drawerNavigationId and drawerBagId
     * On a fresh start adds the drawer fragments
     * Retain a list of fragments that implement DrawerListener
     */
    protected void setUpDrawers(Bundle savedInstanceState) {
        drawerNavigationId = R.id.activity_base_action_bar_drawer_navigation;
        drawerBagId = R.id.activity_base_action_bar_drawer_bag;

        navigationDrawerListeners.clear();
        bagDrawerListeners.clear();

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Looks for fragments that the FragmentManager restored after recreation, and builds new
        // instances only when none are found.
        navigationDrawerFragment = (NavigationDrawerFragment) fragmentManager.findFragmentByTag(NAVIGATION_DRAWER_FRAGMENT_TAG);
        if (navigationDrawerFragment == null) {
            navigationDrawerFragment = NavigationDrawerFragment.newInstance();
        }

        // The bag fragment is found by its container id, because it is added without a tag.
        bagDrawerFragment = (AbstractBaseFragment) fragmentManager.findFragmentById(drawerBagId);
        if (bagDrawerFragment == null) {
            bagDrawerFragment = ViewFactory.Bag.newInstance();
        }

        // The fragments are added only on a fresh start; after recreation the manager has already
        // re-attached the restored ones.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(drawerNavigationId, navigationDrawerFragment, NAVIGATION_DRAWER_FRAGMENT_TAG);
            fragmentTransaction.replace(drawerBagId, bagDrawerFragment);
            fragmentTransaction.commit();
        }

        navigationDrawerLayout = findViewById(R.id.activity_base_action_bar_drawer_layout_navigation);
        // Each layout gets its own listener, and only the navigation listener sends slide offsets
        // to the toggle.
        navigationDrawerLayout.addDrawerListener(new NavigationDrawerListener());

        bagDrawerLayout = findViewById(R.id.activity_base_action_bar_drawer_layout_bag);
        bagDrawerLayout.addDrawerListener(new BagDrawerListener());

        navigationDrawerListeners.add(navigationDrawerFragment);
        if (bagDrawerFragment instanceof DrawerListener) {
            bagDrawerListeners.add((DrawerListener) bagDrawerFragment);
        }

        // Built after navigationDrawerLayout is found, because the toggle is bound to that layout.
        setActionBarDrawerToggle();
    }

    public void closeDrawers() {
        // The null checks cover calls made before setUpDrawers has found the layouts.
        if (bagDrawerLayout != null) {
            bagDrawerLayout.closeDrawers();
        }

        if (navigationDrawerLayout != null) {
            navigationDrawerLayout.closeDrawers();
        }
    }

    private void setActionBarDrawerToggle() {
        // The toggle is bound only to the navigation layout. The bag drawer has no toggle of its
        // own, but its listener forwards state changes to this one.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, navigationDrawerLayout, R
                .string.navigation_drawer_open, R.string.navigation_drawer_close);
        actionBarDrawerToggle.syncState();
    }

    private void onBackPressed(boolean isUpButton) {
        // With the up button, the current fragment's scan and edit flags are cleared before a
        // normal back. Otherwise returnToScanApp runs and exactly one entry is popped.
        if (isUpButton) {
            // The user pressed the up arrow
            if (getCurrentFragment() instanceof AbstractBaseFragment) {
                getCurrentFragment().setFromScan(false);
                getCurrentFragment().setFromEdit(false);
            }
            onBackPressed();
        } else {
            returnToScanApp();
            popLastFromStack();
        }
    }

    /**
     * Pop the last fragment from the stack only.
     */
    void popLastFromStack() {
        FragmentManager manager = getSupportFragmentManager();
        // Does nothing on an empty back stack. popBackStackImmediate pops synchronously, so the
        // stack is already updated when this method returns.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
        }
    }

    public ActionBarDrawerToggle getActionBarDrawerToggle() {
        return actionBarDrawerToggle;
    }

    public NavigationDrawerFragment getNavigationDrawerFragment() {
        return navigationDrawerFragment;
    }

    public DrawerLayout getBagDrawerLayout() {
        return bagDrawerLayout;
    }

    /**
     * set up the bag menu item
     * based on the bag count
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base, menu);

        MenuBagActionView bagActionView = (MenuBagActionView) menu.findItem(R.id.menu_item_bag).getActionView();
        // The click on the custom action view is routed back through the menu with the view's id
        // via performIdentifierAction.
        bagActionView.setOnClickListener(v -> {
            menu.performIdentifierAction(bagActionView.getId(), 0);
        });

        TextView bagCountView = bagActionView.findViewById(R.id.menu_item_bag_count);
        TextView bagSmileView = bagActionView.findViewById(R.id.menu_item_bag_smile);

        if ((bagCountAppSetting != null)) {
            // Worked counts: 0 gives an empty label and updateIcon(true); 5 gives "5" with the
            // count view visible; 120 is above 99, so the count view is hidden and the smile view
            // shown.
            int count = bagCountAppSetting.get(0);
            if (count == 0) {
                bagCountView.setText("");
                bagActionView.updateIcon(true);
            } else {
                bagActionView.updateIcon(false);
                bagCountView.setText(Integer.toString(count));
            }

            if (count <= 99) {
                bagCountView.setVisibility(View.VISIBLE);
                bagSmileView.setVisibility(View.GONE);
            } else {
                bagSmileView.setVisibility(View.VISIBLE);
                bagCountView.setVisibility(View.GONE);
            }
        }

        // The boolean from setHomeAsUpIndicator decides whether the menu icons are hidden or
        // shown.
        if (setHomeAsUpIndicator()) {
            hideMenuIcons();
        } else {
            showMenuIcons();
        }
        return true;
    }

    /**
     * Handles the drawer toggle, bag, up and search menu items
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        // The toggle is asked first. It consumes the home item while its drawer indicator is
        // enabled, so the up branch below runs only when the back stack is not empty.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            returnValue = true;
        } else if (item.getItemId() == R.id.menu_item_bag) {
            // The bag item opens or closes the end-edge drawer, depending on its current state.
            if (bagDrawerLayout.isDrawerOpen(Gravity.END)) {
                bagDrawerLayout.closeDrawer(Gravity.END);
                returnValue = true;
            } else {
                bagDrawerLayout.openDrawer(Gravity.END);
                returnValue = true;
            }
        } else if (item.getItemId() == android.R.id.home) {
            // A web view fragment is told that the up button was pressed before the back
            // navigation runs.
            if (getCurrentFragment() instanceof BaseWebViewFragment) {
                BaseWebViewFragment webViewFragment = (BaseWebViewFragment) getCurrentFragment();
                webViewFragment.setUpPressed(true);
            }
            closeDrawers();
            onBackPressed(true);
            returnValue = true;
        } else if (item.getItemId() == R.id.menu_item_search) {
            // Search opens SearchActivity and logs a search event to Answers.
            SearchActivity.startNewInstance(this);
            Answers.getInstance().logSearch(new SearchEvent());
            returnValue = true;
        } else {
            // Any other item closes the bag drawer before the superclass handles it.
            bagDrawerLayout.closeDrawer(Gravity.END);
            returnValue = super.onOptionsItemSelected(item);
        }

        return returnValue;
    }

    @Override
    public void onBackPressed() {
        // Back closes whichever drawer is open. Only with both drawers closed does it navigate
        // back through the superclass.
        if (navigationDrawerLayout.isDrawerOpen(findViewById(drawerNavigationId))) {
            closeDrawers();
        } else if (bagDrawerLayout.isDrawerOpen(findViewById(drawerBagId))) {
            closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a restore, the bag count observer is subscribed again against whichever fragment
        // is now current.
        if (bagCountStateFlow != null) {
            subscriptions.add(bagCountStateFlow.subscribe(bagCountObserver,getCurrentFragment()));
        }
    }

    /**
     * Forwards navigation drawer events to actionBarDrawerToggle and sends open and close
     * analytics. It notifies navigationDrawerListeners only while the navigation fragment is
     * added.
     */
    private class NavigationDrawerListener implements DrawerLayout.DrawerListener {

        /**
         * Set while the user drags, so analytics reports the method as "Swiped" instead of "Nav
         * Button".
         */
        private boolean swiped = false;

        private void sendAnalytics(String action) {
            String method = swiped ? "Swiped" : "Nav Button";
            AnalyticsUtils.getInstance().trackEvent(getCurrentFragment(), action,
                    "Method", method);
        }

        @Override
        public void onDrawerOpened(View view) {
            AnalyticsUtils.getInstance().trackCeddlEvent(getCurrentFragment(),
                    "side nav - open", "site navigation", "app", "flyout");

            sendAnalytics("Nav Drawer - opened");

            actionBarDrawerToggle.onDrawerOpened(view);
            // The listener calls, the menu refresh and the second analytics event run only while
            // the fragment is attached.
            if (navigationDrawerFragment.isAdded()) {
                for (DrawerListener drawerListener : navigationDrawerListeners) {
                    drawerListener.onDrawerOpen();
                }
                supportInvalidateOptionsMenu();
                AnalyticsUtilsNew.trackEvent(BaseShoppingActivity.this, "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(getCurrentFragment()), "hamburger icon", "open");
            }
        }

        @Override
        public void onDrawerClosed(View view) {
            sendAnalytics("Nav Drawer - closed");

            actionBarDrawerToggle.onDrawerClosed(view);
            if (navigationDrawerFragment.isAdded()) {
                for (DrawerListener drawerListener : navigationDrawerListeners) {
                    drawerListener.onDrawerClose();
                }
                supportInvalidateOptionsMenu();
            }
        }

        @Override
        public void onDrawerSlide(View view, float slideOffset) {
            // With a non-null view the toggle receives offset 0 instead of the real one, so its
            // icon keeps its closed form while the drawer moves. A null view passes the real
            // offset through.
            if (view == null) {
                actionBarDrawerToggle.onDrawerSlide(null, slideOffset);
            } else {
                actionBarDrawerToggle.onDrawerSlide(view, DRAWER_CLOSED_OFFSET);
            }

            // If the bag drawer is open while the Nav drawer
            // slides, close the bag drawer
            if (!isBagDrawerClosed) {
                bagDrawerLayout.closeDrawers();
            }
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            // STATE_DRAGGING marks a swipe and STATE_IDLE clears it. STATE_SETTLING leaves the
            // flag as it is, so a drag that then settles still counts as a swipe.
            if (newState == DrawerLayout.STATE_DRAGGING) {
                swiped = true;
            }

            if (newState == DrawerLayout.STATE_IDLE) {
                swiped = false;
            }

            actionBarDrawerToggle.onDrawerStateChanged(newState);
        }
    }

    /**
     * Handles bag drawer events: analytics, isBagDrawerClosed, and calls on bagDrawerListeners and
     * on the bag fragment.
     */
    private class BagDrawerListener implements DrawerLayout.DrawerListener {

        private boolean swiped = false;
        /**
         * Makes onDrawerOpening fire once per opening movement. lastSlideOffset keeps the previous
         * offset so the next event can tell opening from closing.
         */
        private boolean loadingViewTriggered = false;
        private float lastSlideOffset = DRAWER_CLOSED_OFFSET;

        private void sendAnalytics(String action) {
            String method = swiped ? "Swiped" : "Nav Button";
            AnalyticsUtils.getInstance().trackEvent(BaseShoppingActivity.this.getCurrentFragment(), action,
                    "Method", method);
        }

        @Override
        public void onDrawerOpened(View view) {
            sendAnalytics("Bag Drawer - opened");

            // Marks the bag as open before the listeners run, so the navigation drawer's slide
            // handler will close it.
            isBagDrawerClosed = false;
            for (DrawerListener drawerListener : bagDrawerListeners) {
                drawerListener.onDrawerOpen();
            }

            supportInvalidateOptionsMenu();
        }

        @Override
        public void onDrawerClosed(View view) {
            sendAnalytics("Bag Drawer - closed");

            isBagDrawerClosed = true;
            for (DrawerListener drawerListener : bagDrawerListeners) {
                drawerListener.onDrawerClose();
            }
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onDrawerSlide(View view, float slideOffset) {
            // Check whether the drawer is being opened or
            // closed by comparing the slideOffset to the
            // last recorded value.
            boolean slideOpening = (slideOffset > lastSlideOffset);

            // Notify drawer contents that the drawer will be
            // opened and data will be displayed.
            if (!loadingViewTriggered && slideOpening && !bagDrawerLayout.isDrawerOpen(Gravity.END)) {
                // Worked trace while opening, with offsets 0, 0.1 and 0.3. At 0.1 the offset has
                // risen and the drawer is not yet open, so onDrawerOpening fires and the flag is
                // set. At 0.3 nothing fires. The flag clears only when the offset is exactly 0 or
                // 1.
                if (bagDrawerFragment instanceof DrawerListener) {
                    ((DrawerListener) bagDrawerFragment).onDrawerOpening();
                }
                loadingViewTriggered = true;
            }

            // The drawer is either fully open or closed.
            if (slideOffset == DRAWER_CLOSED_OFFSET || slideOffset == DRAWER_OPENED_OFFSET) {
                loadingViewTriggered = false;
            }

            lastSlideOffset = slideOffset;

            // Set true on each slide event; onDrawerOpened sets it back to false once the drawer
            // is fully open.
            isBagDrawerClosed = true;
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            if (newState == DrawerLayout.STATE_DRAGGING) {
                swiped = true;
            }

            if (newState == DrawerLayout.STATE_IDLE) {
                swiped = false;
            }

            // Bag drawer state changes are also passed to the navigation drawer's toggle.
            BaseShoppingActivity.this.actionBarDrawerToggle.onDrawerStateChanged(newState);
        }

    }

    public void reloadWishList() {
        // Only the two wish list fragment types are reloaded; for any other current fragment, or
        // none, nothing happens.
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            if (fragment instanceof WishListOldFragment) {
                ((WishListOldFragment) fragment).reloadWishList();
            } else if (fragment instanceof WishListNewFragment) {
                ((WishListNewFragment) fragment).reloadWishList();
            }
        }
    }

    public void openBagDrawer() {
        // Opening one drawer closes the other, so these two methods never leave both drawers
        // showing.
        bagDrawerLayout.openDrawer(Gravity.END);
        navigationDrawerLayout.closeDrawer(Gravity.START);
    }

    public void openNavDrawer() {
        navigationDrawerLayout.openDrawer(Gravity.START);
        bagDrawerLayout.closeDrawer(Gravity.END);
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK is handled as a search result. Request code 222 with any
        // result other than RESULT_OK reloads the account details.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (useLegacyApi()) {
                handleLegacySearchResult(data);
            } else {
                handleSearchResult(data);
            }
        } else if ((requestCode == 222) && (resultCode != RESULT_OK)) {
            accountDetailsFlow.subscribe(userDetailsObserver,navigationDrawerFragment);
        }

        // A successful read resolution carries the chosen credential under Credential.EXTRA_KEY.
        // Any other result turns Smart Lock off but leaves auto sign-in enabled.
        if (requestCode == CREDENTIALS_READ) {
            if (resultCode == RESULT_OK) {
                Credential credentials = data.getParcelableExtra(
                        Credential.EXTRA_KEY);
                onCredentialRetrieved(credentials);
            } else {
                L.d(this, "Credential read failed.");
                disableSmartLock(false);
            }
        } else if (requestCode == CREDENTIALS_SAVE) {
            // The save outcome is only logged, whether or not the user accepted.
            if (resultCode == RESULT_OK) {
                L.d(this, "Credential Saved.");
            } else {
                L.d(this, "Credential Save: Cancelled by user.");
            }
        }
    }

    private void handleSearchResult(Intent data) {
        // A suggestion takes priority. Otherwise SEARCH_TERM serves as both title and query, so
        // "boots" opens a list titled boots that searches for boots. With neither extra, nothing
        // opens.
        Suggestion suggestion = (Suggestion) data.getSerializableExtra("SUGGESTION");
        if (suggestion != null) {
            openSuggestionClick(suggestion);
            AnalyticsUtilsNew.trackEvent(this, "text_search", AnalyticsUtilsNew.getCurrentPageName(getCurrentFragment()), "TextSearch", "fayt - " + suggestion.getName());
        } else {
            String searchTerm = data.getStringExtra("SEARCH_TERM");
            if (searchTerm != null) {
                openSearchTermProductList(searchTerm,searchTerm);
            }
        }
    }

    private void handleLegacySearchResult(Intent data) {
        // Without SEARCH_TYPE nothing opens. SEARCH_ID defaults to -1 when it is absent.
        String searchName = data.getStringExtra("SEARCH_NAME");
        AutoSuggestType autoSuggestType = (AutoSuggestType) data.getSerializableExtra("SEARCH_TYPE");
        if (autoSuggestType != null) {
            int searchId = data.getIntExtra("SEARCH_ID", -1);
            List<Integer> searchPids = data.getIntegerArrayListExtra("SEARCH_PIDS");
            openSearchResultFragment(autoSuggestType, searchName, searchId, searchPids);
        }
    }

    private void onGuestUserDetails(User user) {
        // A non-guest user is saved. A guest result while the app still counts the user as
        // authenticated logs out, expires the session and records the reason to Answers.
        if (!("guest".equalsIgnoreCase(user.getRegistrationStatus()))) {
            userAppSetting.save(user);
        } else if (isUserAuthenticated()) {
            appContextManager.logout();
            NapApplication.onSessionExpired();
            Answers.getInstance().logCustom(new CustomEvent("Session Dropped").putCustomAttribute("Reason","Country change/Checkout webview"));
        }
    }

    @SuppressWarnings("deprecation")
    private void openSearchResultFragment(AutoSuggestType autoSuggestType, String name, int id, List<Integer> pids) {
        // Each type opens its fragment with the name as the back stack tag. Products are the
        // exception: they use the numeric id as the tag and are animated.
        switch (autoSuggestType) {
            case AUTO_SUGGEST_CATEGORY:
                newFragmentTransaction(ViewFactory.ProductList.newInstanceByCategory(String.valueOf(id), name, false), name, false, true);
                break;
            case AUTO_SUGGEST_DESIGNER:
                newFragmentTransaction(ProductListFragmentOldFactory.newInstanceByDesigner(id, name), name, false, true);
                break;
            case AUTO_SUGGEST_PRODUCT:
                newFragmentTransaction(ProductDetailsOldFragment.newInstance(ItemIdentifier.from(id), name), Integer.toString(id), true, true);
                break;
            case AUTO_SUGGEST_DEFAULT:
                newFragmentTransaction(ProductListFragmentOldFactory.newInstanceByPids(pids, name, null, null), name, false, true);
                break;
        }
    }

    private void openSearchTermProductList(String name, String searchTerm) {
        // The current page name is passed along for analytics on the new list.
        newFragmentTransaction(ProductListFragmentNewFactory.newInstanceBySearchTerm(searchTerm, name,AnalyticsUtilsNew.getCurrentPageName(getCurrentFragment())), name, false, true);

    }

    private void openSuggestionClick(Suggestion suggestionClick) {
        // A DefaultSuggestion for the term shoes opens a list titled "shoes" (with quotes) that
        // searches for shoes (without them).
        if (suggestionClick instanceof SuggestionCategory) {
            SuggestionCategory suggestionCategory = (SuggestionCategory) suggestionClick;
            newFragmentTransaction(ProductListFragmentNewFactory.newInstanceByCategoryKey(suggestionCategory.getSeoURLKeyword(), suggestionCategory.getName(), false), suggestionCategory.getSeoURLKeyword(), false, true);
        } else if (suggestionClick instanceof DefaultSuggestion) {
            Suggestion searchSuggestion = suggestionClick;
            openSearchTermProductList("\"" + searchSuggestion.getSearchTerm() + "\"",searchSuggestion.getSearchTerm());
        } else if (suggestionClick instanceof SuggestionProduct) {
            SuggestionProduct suggestionProduct = (SuggestionProduct) suggestionClick;
            newFragmentTransaction(ProductDetailsNewFragment.newInstance(suggestionProduct.getPartNumber(),suggestionClick.getIdentifier()),suggestionProduct.getPartNumber(),false,true);
        } else if (suggestionClick instanceof SuggestionDesigner){
            SuggestionDesigner suggestionDesigner = (SuggestionDesigner) suggestionClick;
            // A designer opens a category-key list like a category does, but is tagged by name
            // instead of keyword.
            newFragmentTransaction(ProductListFragmentNewFactory.newInstanceByCategoryKey(String.valueOf(suggestionDesigner.getSeoURLKeyword()),suggestionDesigner.getName(),false),suggestionDesigner.getName(),false,true);
        }
    }

    @SuppressWarnings("deprecation")
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void setDynamicShortcuts() {
        // setDynamicShortcuts replaces every dynamic shortcut already published, so this one-item
        // list becomes the full set.
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

        Intent intent = new Intent(this, BootstrapActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // onCreate checks this same type string on its launch intent to tell a shortcut search
        // apart from a normal launch.
        intent.setType("SHORTCUT_SEARCH");

        ShortcutInfo shortcutSearch = new ShortcutInfo.Builder(this, "SHORTCUT_SEARCH")
                .setShortLabel(getString(R.string.shortcut_search_short_label))
                .setLongLabel(getString(R.string.shortcut_search_long_label))
                .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_search))
                .setIntent(intent)
                .build();

        shortcutManager.setDynamicShortcuts(Collections.singletonList(shortcutSearch));
    }

    // Google Smart Lock

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    /**
     * No action on connection events. disableSmartLock and deleteCredentials check isConnected
     * themselves before using the client.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    public void storeCredentials (String email, String password) {
        // Saves only when Smart Lock is enabled; the email becomes the credential id.
        if (enableGoogleSmartPassword()) {
            Credential credential = new Credential.Builder(email)
                    .setPassword(password)
                    .build();

            // The callback is built with the current fragment and CREDENTIALS_SAVE, the code that
            // onActivityResult matches for the save outcome.
            Auth.CredentialsApi.save(credentialsApiClient, credential).setResultCallback(
                    new ResolvingResultCallbacks<Status>(getCurrentFragment(),CREDENTIALS_SAVE) {
                        @Override
                        public void onSuccess(@NonNull Status status) {
                            L.d(this, "Credential Saved.");
                        }

                        @Override
                        public void onUnresolvableFailure(@NonNull Status status) {
                            L.d(this, "Credential Save Failed. Status Message: " + status.getStatusMessage());
                        }
                    }
            );
        }
    }

    public void retrieveCredentialsAndLogin () {

        // Runs only when Smart Lock is enabled and no user is authenticated yet.
        if ((enableGoogleSmartPassword()) && (!LegacyApiUtils.isUserAuthenticated())) {

            // A stored false turns retrieval off; a null setting counts as enabled.
            if ((enableSmartLockAppSetting.get() != null) && (!enableSmartLockAppSetting.get())) {
                L.d(this, "Smart lock is disabled.");
            } else {
                CredentialRequest credentialRequest = new CredentialRequest.Builder()
                        .setPasswordLoginSupported(true)
                        .build();

                // A success carries the credential directly. Any other status is passed to
                // resolveResult, which may ask the user to pick one.
                Auth.CredentialsApi.request(credentialsApiClient, credentialRequest).setResultCallback(
                        credentialRequestResult -> {
                            if (credentialRequestResult.getStatus().isSuccess()) {
                                // Successfully read the credential without any user interaction
                                onCredentialRetrieved(credentialRequestResult.getCredential());
                            } else {
                                // No credential read directly; try to resolve the request
                                resolveResult(credentialRequestResult.getStatus());
                            }
                        }
                );
            }
        }
    }

    private void resolveResult(Status status) {
        // Only RESOLUTION_REQUIRED starts the picker, whose answer arrives in onActivityResult
        // under CREDENTIALS_READ. Other statuses and send failures are only logged.
        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            // Prompt the user to choose a saved Credential
            try {
                status.startResolutionForResult(this, CREDENTIALS_READ);
            } catch (IntentSender.SendIntentException e) {
                L.d(this, "Failed to send credential resolution.");
            }
        } else {
            // The user must create an account or sign in manually.
            L.d(this, "Unsuccessful credential request.");
        }
    }

    private void onCredentialRetrieved(Credential credential) {
        // A null account type marks an email and password credential. Credentials with any other
        // account type are ignored and are not stored.
        String accountType = credential.getAccountType();
        if (accountType == null) {
            // Email/Password
            L.d(this, "Credential Retrieved");
            this.credential = credential;
            signInWithPassword(credential.getId(), credential.getPassword());
        }

    }

    private void signInWithPassword(String email, String password) {
        // The observer is subscribed before publishing so that the login result reaches it. The
        // challenge token is sent only when it is non-empty, and null otherwise. Both paths are
        // skipped if a user is already authenticated.
        if ((!useLegacyApi()) && (loginNewFlow != null) && (!isUserAuthenticated())) {
            loginNewSafeObserver = new UiSafeObserver<>(loginNewObserver, getCurrentFragment());
            subscriptions.add(loginNewFlow.subscribe(() -> loginNewSafeObserver));
            loginNewFlow.publish(() -> new LoginNewFlow.UserNameAndPassword(email, password, naptchaToken != null && !naptchaToken.isEmpty() ? naptchaToken : null));
        } else if ((useLegacyApi()) && (loginFlow != null) && (!isUserAuthenticated())) {
            loginSafeObserver = new UiSafeObserver<>(loginObserver, getCurrentFragment());
            subscriptions.add(loginFlow.subscribe(loginSafeObserver));
            loginFlow.publish(new LoginSubjectUiFlow.UserNameAndPassword(email, password));
        }
    }

    public void disableSmartLock(boolean disableAutoLogin) {
        // Saving false makes retrieveCredentialsAndLogin skip retrieval from now on. Auto sign-in
        // is disabled only when the caller asks for it and the client is connected.
        if ((enableGoogleSmartPassword()) && (enableSmartLockAppSetting != null)) {
            enableSmartLockAppSetting.save(false);
            L.d(this, "Smart Lock disabled.");
            if ((credentialsApiClient.isConnected()) && (disableAutoLogin)) {
                Auth.CredentialsApi.disableAutoSignIn(credentialsApiClient);
                L.d(this, "Auto sign in disabled.");
            }
        }
    }

    private void deleteCredentials() {
        // Deletes the credential only when one was retrieved and the client is connected;
        // otherwise nothing happens.
        if ((credentialsApiClient.isConnected()) && (credential != null)) {
            Auth.CredentialsApi.delete(credentialsApiClient, credential);
            L.d(this, "Credentials deleted.");
        }
    }

    private void resubmitLogin(){
        // Retries with the stored credential when the device is connected. Otherwise a connection
        // error toast is shown.
        if ((ApplicationUtils.isConnected()) && (credential != null)){
            signInWithPassword(credential.getId(), credential.getPassword());
        }
        else{
            ViewUtils.showToast(getApplicationContext(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Starts empty and is replaced by the token from a verified challenge. signInWithPassword
     * reads it on the next attempt.
     */
    private String naptchaToken = "";
    @Override
    @NotNull
    public void onChallengeVerified(@NotNull String token) {
        this.naptchaToken = token;
        resubmitLogin();
    }

    @Override
    @NotNull
    public void onChallengeFailed() {
        ViewUtils.showToast(getApplicationContext(), getString(R.string.naptcha_dialog_failed), Toast.LENGTH_SHORT);
    }

    /**
     * Implemented by drawer fragments. onDrawerOpening fires once per opening movement of the bag
     * drawer, onDrawerOpen fires on open and after a login or session restore, and onDrawerClose
     * fires on close.
     */
    public interface DrawerListener {
        void onDrawerClose();
        void onDrawerOpen();
        void onDrawerOpening();
    }
}
