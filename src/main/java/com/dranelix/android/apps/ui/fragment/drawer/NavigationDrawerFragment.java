/*
 * Drives the app's side navigation drawer, whose list the presenter fills with either a navigation
 * section or an account section, toggled by tapping the list header. The list view's tag records
 * which section is showing (true for navigation), and drawer-close handling and the header toggle
 * both read it. Each item handler opens its screen, activity or other app, and most also close the
 * drawer and send analytics events. While resumed, the fragment is registered with the host
 * activity as its fragment-replaced listener, so the checked row follows whichever screen the
 * activity currently shows.
 */
package com.dranelix.android.apps.ui.fragment.drawer;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.api.ApiNewException;
import com.dranelix.android.apps.core.intents.factories.WebViewIntentFactory;
import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting;
import com.dranelix.android.apps.ui.activity.FeedbackActivity;
import com.dranelix.android.apps.ui.activity.LandingActivity;
import com.dranelix.android.apps.ui.activity.SettingsActivity;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.activity.base.OnFragmentReplacedListener;
import com.dranelix.android.apps.ui.fragment.ViewFactory;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.dialog.InstallAppDialogFragment;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.apps.ui.presenter.drawer.NavigationDrawerPresenter;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageType;
import com.dranelix.android.apps.ui.viewtag.drawer.NavigationDrawerItem;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.L;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.android.apps.utils.ceddl.objects.Attributes;
import com.dranelix.android.apps.utils.ceddl.objects.CeddlPageInfo;

import java.util.Calendar;

import javax.inject.Inject;

public class NavigationDrawerFragment extends BaseFragment<NavigationDrawerFragment, NavigationDrawerPresenter, NavigationDrawerPresenter.Factory> implements BaseShoppingActivity.DrawerListener, OnFragmentReplacedListener, BaseDialogFragment.OnResultNewListener {

    /**
     * Intent extra key added with value true to the scan intent built in onScanButtonClick.
     */
    private static final String FROM_NAP_APP = "FROM_NAP_APP";

    public static NavigationDrawerFragment newInstance() {
        return new NavigationDrawerFragment();
    }

    @BindView(R.id.navigation_drawer_list_view)
    public ListView listView;

    @BindView(R.id.navigation_drawer_app_version_wrapper)
    public View navigationDrawerAppVersionWrapper;

    @BindView(R.id.navigation_drawer_app_version_number)
    public TextView navigationDrawerAppVersion;

    @BindView(R.id.navigation_drawer_app_version_copyright)
    public TextView navigationDrawerCopyrightYear;

    @BindView(R.id.navigation_drawer_app_version_licenses)
    public TextView navigationDrawerLicenseLabel;

    /**
     * Both views come from the inflated list header in onViewCreated, so they are null until that
     * has run; setHeroSection depends on them.
     */
    private ImageView headerExpand;
    private TextView headerMessage;

    /**
     * Filled by the application component in onCreate and handed to the base class through
     * getPresenterFactory.
     */
    @Inject
    NavigationDrawerPresenter.Factory presenterFactory;

    @Override
    protected NavigationDrawerPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    /**
     * Injected alongside the presenter factory; read only by the debug long-click on the version
     * button, when the environment app setting is enabled.
     */
    @Inject
    EnvironmentAppSetting environmentAppSetting;

    /**
     * Set in onViewCreated from the installed package's PackageInfo; if the lookup throws
     * NameNotFoundException, version stays null and versionCode stays 0.
     */
    private String version;
    private int versionCode;
    /**
     * Captured once per view creation, then reused by every setVersionText call, including the one
     * made on each drawer close.
     */
    private int currentYear;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Injection runs before init(), so the injected fields are already set when init executes.
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Assumes the host is a BaseActionBarActivity; a null activity passes the cast and is
        // caught by the check below.
        BaseActionBarActivity baseActionBarActivity = (BaseActionBarActivity) getActivity();

        // With no live activity the listener is not registered, so the drawer selection is not
        // kept in step until a later resume.
        if (baseActionBarActivity == null || baseActionBarActivity.isFinishing()) {
            return;
        }

        // Syncs the checked row with the screen already on display before listening for later
        // replacements, because a replacement made while paused is never reported here.
        if (baseActionBarActivity.getCurrentFragment() != null) {
            onFragmentReplaced(baseActionBarActivity.getCurrentFragment().getViewType());
        }
        baseActionBarActivity.setOnFragmentReplacedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        ((BaseActionBarActivity) getActivity()).clearOnFragmentReplacedListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_navigation_drawer_new;
    }

    /**
     * Returns null for view type, title and shadow flag; a null view type passed to
     * onFragmentReplaced clears the checked row.
     */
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
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Flag 0 asks for the basic package info only, which is enough for the name and code
            // read here.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only logged; the footer then formats whatever version and versionCode
            // already hold.
            L.d(this, e.getMessage());
        }
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // The footer text is set before the list is prepared, so it is already in place the first
        // time the account section shows it.
        setVersionText();

        presenter.prepareListViews(listView);

        // Inflating against listView with attachToRoot false gives the header the list's layout
        // params, while addHeaderView does the actual attaching.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.view_drawer_header, listView, false);
        // Once a header is added, ListView wraps the adapter so that position 0 is this header;
        // its data item is null, which getPositionByViewType relies on when skipping it.
        listView.addHeaderView(header);

        View navigationDrawerHeader = header.findViewById(R.id.navigation_drawer_header);
        // Only the header's inner view gets the click listener, so the toggle reacts to that area
        // and not to the whole header row.
        navigationDrawerHeader.setOnClickListener(onHeaderClickListener);

        headerMessage = (TextView) header.findViewById(R.id.navigation_drawer_header_message);
        headerExpand = (ImageView) header.findViewById(R.id.navigation_drawer_header_expand);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        presenter.onViewStateRestored();
    }

    /**
     * Result callback from a BaseDialogFragment; a success reloads the wish list, but only when
     * the host is a BaseShoppingActivity.
     */
    @Override
    public void onSuccess() {
        if (getActivity() instanceof BaseShoppingActivity) {
            ((BaseShoppingActivity) getActivity()).reloadWishList();
        }
    }

    /**
     * Errors from the dialog result are ignored, so no retry or message is shown here.
     */
    @Override
    public void onError(ApiNewException apiException) {
        // Do nothing.
    }

    /**
     * Setting the hero text also switches the list back to the navigation section, so an open
     * account section is replaced; needs onViewCreated to have run.
     */
    public void setHeroSection(String heroSection) {
        headerMessage.setText(heroSection);
        showNavigationView();
    }

    @Override
    public void onDrawerOpen() {
        // Screen tracking fires each time the drawer finishes opening, not when it starts opening.
        AnalyticsUtilsNew.trackScreen(getActivity(), this);
    }

    @Override
    public void onDrawerOpening() {
        // No-op
    }

    /**
     * On close, the navigation section only resets its scroll position, while the account section
     * is rebuilt by the presenter; the footer text is then refreshed in both cases.
     */
    @Override
    public void onDrawerClose() {
        if (isNavigationViewShown()) {
            presenter.resetScrollPosition();
        } else {
            presenter.refreshView();
        }
        setVersionText();
    }

    /**
     * Debug builds show version name and code, release builds the name only; with version "1.2"
     * and code 45 the debug string gets both 1.2 and 45 as format arguments.
     */
    private void setVersionText() {
        if (ApplicationUtils.isDebug()) {
            navigationDrawerAppVersion.setText(getString(R.string.app_version_code, version, versionCode));
        } else {
            navigationDrawerAppVersion.setText(getString(R.string.app_version, version));
        }
        navigationDrawerCopyrightYear.setText(getString(R.string.app_copyright, String.valueOf(currentYear)));
        navigationDrawerLicenseLabel.setText(getString(R.string.app_licenses));
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * Toggles between the two sections and uses the returned label as the analytics value; from
     * the navigation section a tap calls showAccountView and sends "Account section".
     */
    private View.OnClickListener onHeaderClickListener = (view) -> {
        String navSection = isNavigationViewShown() ? showAccountView() : showNavigationView();

        // Assumes the host is a BaseShoppingActivity; the cast fails for any other host.
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Nav Drawer - more button selected", "Section", navSection);
    };

    private boolean isNavigationViewShown() {
        // Unboxes the tag as a Boolean, so one of showNavigationView or showAccountView must have
        // set it before this is read.
        return (boolean) listView.getTag();
    }

    private void setHeaderExpandIcon() {
        if (presenter.isEip() && presenter.getBrand().isMrp()) {
            headerExpand.setImageResource(R.drawable.ic_eip_account_icon);

            // getDimension returns pixels as a float; the cast drops the fraction, so 16.5 px
            // becomes 16 px of padding on each side.
            int padding = (int) getResources().getDimension(R.dimen.standard_single_margin);
            headerExpand.setPadding(padding, padding, padding, padding);
        } else {
            headerExpand.setImageResource(R.drawable.ic_arrow_drop_down);
            headerExpand.setPadding(0, 0, 0 ,0);
        }
    }

    /**
     * Marks the list as showing navigation, restores the expand arrow to its unrotated state and
     * hides the version footer; returns the analytics label for the section.
     */
    private String showNavigationView() {
        listView.setTag(true);
        presenter.prepareNavigationListView();
        headerExpand.setRotationX(0);
        navigationDrawerAppVersionWrapper.setVisibility(View.GONE);

        return "Navigation section";
    }

    /**
     * Mirror of showNavigationView: the tag becomes false, the arrow is flipped 180 degrees about
     * its X axis and the version footer is shown.
     */
    public String showAccountView() {
        listView.setTag(false);
        presenter.prepareAccountListView();
        headerExpand.setRotationX(180);
        navigationDrawerAppVersionWrapper.setVisibility(View.VISIBLE);

        return "Account section";
    }

    /**
     * Unlike most handlers this one leaves the drawer open while the account details screen is
     * shown.
     */
    public void onAccountDetailsButtonClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();

        ViewFactory.AccountDetails.show(baseShoppingActivity);

        // Three trackers record the same tap: an event on the current fragment, a CEDDL page view
        // and an AnalyticsUtilsNew event.
        AnalyticsUtils.getInstance().trackEvent(
                baseShoppingActivity.getCurrentFragment(),
                "Nav Drawer - my details button selected");
        // The page info fills only page name, primary category and first subcategory; every other
        // field is null, and the same name is passed again as the second argument.
        AnalyticsUtils.getInstance().trackCeddlPage(new CeddlPageInfo() {
            @Override
            public String getPageName() {
                return "app settings - my details";
            }

            @Override
            public String getPrimaryCategory() {
                return "app settings";
            }

            @Override
            public String getSubCategory1() {
                return "app settings - my details";
            }

            @Override
            public String getPageType() {
                return null;
            }

            @Override
            public String getSubCategory2() {
                return null;
            }

            @Override
            public String getSubCategory3() {
                return null;
            }

            @Override
            public String getSubCategory4() {
                return null;
            }

            @Override
            public Attributes getExtraPageAttributes() {
                return null;
            }
        }, "app settings - my details");

        AnalyticsUtilsNew.trackEvent(getContext(), "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(baseShoppingActivity.getCurrentFragment()), "hamburger icon", "my account - account details");
    }

    /**
     * Closes the drawer, then returns the debug handler's result, which tells the view whether the
     * long click was consumed.
     */
    public boolean onAccountDetailsButtonLongClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        baseShoppingActivity.closeDrawers();

        return ViewFactory.AccountDetails.Debug.onLongClick(baseShoppingActivity);
    }

    public void onMyOrdersButtonClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        // The drawer is closed before the orders screen is shown, the reverse of the account
        // details handler, which never closes it.
        baseShoppingActivity.closeDrawers();

        ViewFactory.MyOrders.show(baseShoppingActivity);

        AnalyticsUtils.getInstance().trackEvent(
                baseShoppingActivity.getCurrentFragment(),
                "Nav Drawer - my orders button selected");
        // Same CEDDL page shape as account details, with "my orders" in the page name and first
        // subcategory.
        AnalyticsUtils.getInstance().trackCeddlPage(new CeddlPageInfo() {
            @Override
            public String getPageName() {
                return "app settings - my orders";
            }

            @Override
            public String getPrimaryCategory() {
                return "app settings";
            }

            @Override
            public String getSubCategory1() {
                return "app settings - my orders";
            }

            @Override
            public String getPageType() {
                return null;
            }

            @Override
            public String getSubCategory2() {
                return null;
            }

            @Override
            public String getSubCategory3() {
                return null;
            }

            @Override
            public String getSubCategory4() {
                return null;
            }

            @Override
            public Attributes getExtraPageAttributes() {
                return null;
            }
        }, "app settings - my orders");

        AnalyticsUtilsNew.trackEvent(getContext(), "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(baseShoppingActivity.getCurrentFragment()), "hamburger icon", "my account - orders");
    }

    public boolean onMyOrdersButtonLongClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        baseShoppingActivity.closeDrawers();

        return ViewFactory.MyOrders.Debug.onLongClick(baseShoppingActivity);
    }

    public void onAddressBookButtonClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        baseShoppingActivity.closeDrawers();

        ViewFactory.AddressBook.show(baseShoppingActivity);

        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Nav Drawer - my addresses button selected");
        // Same CEDDL page shape again, this time for the address book.
        AnalyticsUtils.getInstance().trackCeddlPage(new CeddlPageInfo() {
            @Override
            public String getPageName() {
                return "app settings - address book";
            }

            @Override
            public String getPrimaryCategory() {
                return "app settings";
            }

            @Override
            public String getSubCategory1() {
                return "app settings - address book";
            }

            @Override
            public String getPageType() {
                return null;
            }

            @Override
            public String getSubCategory2() {
                return null;
            }

            @Override
            public String getSubCategory3() {
                return null;
            }

            @Override
            public String getSubCategory4() {
                return null;
            }

            @Override
            public Attributes getExtraPageAttributes() {
                return null;
            }
        }, "app settings - address book");

        AnalyticsUtilsNew.trackEvent(getContext(), "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(baseShoppingActivity.getCurrentFragment()), "hamburger icon", "my account - address book");
    }

    /**
     * Opens the privacy screen with no analytics events, unlike the other account items.
     */
    public void onAccountPrivacySettingsClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        baseShoppingActivity.closeDrawers();

        ViewFactory.AccountPrivacy.show(baseShoppingActivity);
    }

    public boolean onAddressBookButtonLongClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        baseShoppingActivity.closeDrawers();
        return ViewFactory.AddressBook.Debug.onLongClick(baseShoppingActivity);
    }

    public void onWalletButtonClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        baseShoppingActivity.closeDrawers();

        ViewFactory.Wallet.show(baseShoppingActivity);
    }

    public boolean onWalletButtonLongClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        baseShoppingActivity.closeDrawers();

        // The extra false argument is passed only to the wallet debug handler; its meaning is
        // defined in ViewFactory.
        return ViewFactory.Wallet.Debug.onLongClick(baseShoppingActivity, false);
    }

    /**
     * The drawer is not closed here, and the CEDDL event is tagged as a submitted sign-in form
     * rather than a side-nav click.
     */
    public void onForgottenPasswordButtonClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        ViewFactory.ForgottenPassword.show(baseShoppingActivity);

        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Nav Drawer - forgotten password button selected");
        AnalyticsUtils.getInstance().trackCeddlEvent(baseShoppingActivity.getCurrentFragment(), "forgotten password", "sign in", "app - sign in", "form submitted");
        AnalyticsUtilsNew.trackEvent(getContext(), "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(baseShoppingActivity.getCurrentFragment()), "hamburger icon", "forgotten password");
    }

    public void onFeedbackButtonClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        baseShoppingActivity.closeDrawers();

        // Feedback opens as a separate activity rather than as a fragment in the current one.
        FeedbackActivity.startNewInstance(baseShoppingActivity);

        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Nav Drawer - feedback button selected");

        // Side-nav CEDDL events share one shape: fixed category strings plus navDetails of
        // "sidenav - " and the item name.
        Attributes attr = new Attributes();
        attr.navDetails = "sidenav - feedback";
        AnalyticsUtils.getInstance().trackCeddlEvent(baseShoppingActivity, "side nav - click", "site navigation", "app", "navigate", attr);
        AnalyticsUtilsNew.trackEvent(getContext(), "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(baseShoppingActivity.getCurrentFragment()), "hamburger icon", "feedback");
    }

    public void onHelpButtonClick() {
        final BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        baseShoppingActivity.closeDrawers();

        // The true flag is handed straight to ViewFactory.openHelpFragment, which decides what it
        // changes.
        ViewFactory.openHelpFragment(baseShoppingActivity, true);

        Attributes attr = new Attributes();
        attr.navDetails = "sidenav - help";
        AnalyticsUtils.getInstance().trackCeddlEvent(baseShoppingActivity, "side nav - click", "site navigation", "app", "navigate", attr);
        AnalyticsUtilsNew.trackEvent(getContext(), "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(baseShoppingActivity.getCurrentFragment()), "hamburger icon", "help");
    }

    public void onSettingsButtonClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        baseShoppingActivity.closeDrawers();

        SettingsActivity.startNewInstance(baseShoppingActivity);

        Attributes attr = new Attributes();
        attr.navDetails = "sidenav - settings";
        AnalyticsUtils.getInstance().trackCeddlEvent(baseShoppingActivity, "side nav - click", "site navigation", "app", "navigate", attr);
        AnalyticsUtilsNew.trackEvent(getContext(), "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(baseShoppingActivity.getCurrentFragment()), "hamburger icon", "settings");
    }

    public void redirectToLandingPage() {
        // Requires a LandingActivity host; passing null for both arguments resets the landing
        // fragment with no view type chosen.
        LandingActivity baseShoppingActivity = (LandingActivity) getActivity();
        baseShoppingActivity.resetLandingFragment(null, null);
    }

    public void onWishListButtonClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        // Replaces the content with a new wish list fragment under its own tag; the drawer itself
        // is not closed here.
        baseShoppingActivity.newFragmentTransaction(ViewFactory.WishList.newInstance(), WishListOldFragment.WISH_LIST_FRAGMENT_TAG, false, true);

        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Nav Drawer - wish list button selected");

        Attributes attr = new Attributes();
        attr.navDetails = "sidenav - wishlist";
        AnalyticsUtils.getInstance().trackCeddlEvent(baseShoppingActivity, "side nav - click", "site navigation", "app", "navigate", attr);
        AnalyticsUtilsNew.trackEvent(getContext(), "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(baseShoppingActivity.getCurrentFragment()), "hamburger icon", "wishlist");
    }

    public void onScanButtonClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();

        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Nav Drawer - scan button selected");

        // The intent action name comes from a string resource, so the target app is chosen by
        // whichever activity declares that action.
        Intent intent = new Intent(getString(R.string.scan_app_activity));
        intent.putExtra(FROM_NAP_APP, true);
        try {
            // startActivity throws when no installed app handles the action; the catch below then
            // offers to install the scan app instead.
            startActivity(intent);
            // The "opened" events are sent only after startActivity returns without throwing, so a
            // failed launch records only the button event.
            AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Nav Drawer - scan opened");
            AnalyticsUtils.getInstance().trackCeddlEvent(this, "app - tapped scan", "app scan", "app scan", "navigation");
            AnalyticsUtilsNew.trackEvent(getContext(), "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(baseShoppingActivity.getCurrentFragment()), "hamburger icon", "scan porter");
        } catch (Exception e) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            // The dialog is given the button event name, the same text as the first analytics
            // event in this handler.
            InstallAppDialogFragment newFragment = InstallAppDialogFragment.newInstance("Nav Drawer - scan button selected");
            newFragment.show(ft, InstallAppDialogFragment.INSTALL_APP_FRAGMENT_TAG);
        }

    }

    public void onSubscribePorterButtonClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();

        // Analytics are sent before the intent is built, so they fire even when no web view intent
        // is produced.
        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Nav Drawer - subscribe porter opened");

        Attributes attr = new Attributes();
        attr.navDetails = "sidenav - subscribe porter";
        AnalyticsUtils.getInstance().trackCeddlEvent(baseShoppingActivity, "side nav - click", "site navigation", "app", "navigate", attr);

        Intent intent = WebViewIntentFactory.createWebViewIntent(baseShoppingActivity, WebPageType.SUBSCRIBE_PORTER);
        // A null intent leaves the drawer open and starts nothing.
        if (intent != null) {
            baseShoppingActivity.closeDrawers();
            baseShoppingActivity.startActivity(intent);
        }
    }

    /**
     * Maps the chosen app to its event labels, package name and short name; SHOP_MRP and SHOP_TON
     * have their own cases and every other value falls to NAP. A null viewType makes the enum
     * switch throw a NullPointerException.
     */
    public void onShopOtherButtonClick(ViewType viewType) {
        String buttonEvent;
        String confirmationEvent;
        String installName;
        String launcherName;

        switch (viewType) {
            case SHOP_MRP:
                buttonEvent = "Nav Drawer - shop MRP button selected";
                confirmationEvent = "Nav Drawer - shop MRP opened";
                installName = getString(R.string.shop_mrp_app_package_name);
                launcherName = "MRP";
                break;

            case SHOP_TON:
                buttonEvent = "Nav Drawer - shop TON button selected";
                confirmationEvent = "Nav Drawer - shop TON opened";
                installName = getString(R.string.shop_ton_app_package_name);
                launcherName = "TON";
                break;

            default:
                buttonEvent = "Nav Drawer - shop NAP button selected";
                confirmationEvent = "Nav Drawer - shop NAP opened";
                installName = getString(R.string.shop_nap_app_package_name);
                launcherName = "NAP";
        }

        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();

        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), buttonEvent);

        final PackageManager packageManager = baseShoppingActivity.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; starting with that intent fails and the catch block then shows the
        // install dialog.
        final Intent intent = packageManager.getLaunchIntentForPackage(installName);

        // The content-view event is logged before the launch attempt, so it is recorded whether or
        // not the other app opens.
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentType("Other app")
                .putContentName(launcherName)
                .putContentId(installName));

        try {
            startActivity(intent);

            AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), confirmationEvent);

            Attributes attr = new Attributes();
            // The label carries the whole confirmation event, so MRP gives "sidenav - Nav Drawer -
            // shop MRP opened".
            attr.navDetails = "sidenav - " + confirmationEvent;
            AnalyticsUtils.getInstance().trackCeddlEvent(baseShoppingActivity, "side nav - click", "site navigation", "app", "navigate", attr);
            AnalyticsUtilsNew.trackEvent(getContext(), "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(baseShoppingActivity.getCurrentFragment()), "hamburger icon", confirmationEvent);
        } catch (Exception e) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            InstallAppDialogFragment newFragment = InstallAppDialogFragment.newInstance(buttonEvent);
            newFragment.show(ft, InstallAppDialogFragment.INSTALL_APP_FRAGMENT_TAG);
        }
    }

    public void onEIPPreviewButtonClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        // The colour int is printed as uppercase hex and the first two characters are dropped; an
        // opaque colour such as 0xFF112233 prints as FF112233 and becomes 112233 for the preview
        // string.
        String eipAccentColour = String.format("%X", ContextCompat.getColor(getContext(), R.color.eip_accent)).substring(2);
        ProductListOldFragment productListFragment = ProductListFragmentOldFactory.newInstanceEIPPreview(getString(R.string.shopping_eip_preview, eipAccentColour));
        // Opens the preview product list in place with its own fragment tag; the drawer is not
        // closed here.
        baseShoppingActivity.newFragmentTransaction(productListFragment, ProductListOldFragment.PRODUCT_LIST_FRAGMENT_TAG, false, true);

        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Nav Drawer - EIP Preview button selected");

        Attributes attr = new Attributes();
        attr.navDetails = "sidenav - eip";
        AnalyticsUtils.getInstance().trackCeddlEvent(baseShoppingActivity, "side nav - click", "site navigation", "app", "navigate", attr);
        AnalyticsUtilsNew.trackEvent(getContext(), "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(baseShoppingActivity.getCurrentFragment()), "hamburger icon", "eip preview");
    }

    public void onSaleButtonClick() {
        // Needs a LandingActivity host; the sale navigation itself is delegated to
        // FlavourNavigationDrawer.
        LandingActivity baseShoppingActivity = (LandingActivity) getActivity();
        FlavourNavigationDrawer.onSaleButtonClick(baseShoppingActivity);

        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Nav Drawer - Sale button selected");

        Attributes attr = new Attributes();
        attr.navDetails = "sidenav - sale";
        AnalyticsUtils.getInstance().trackCeddlEvent(baseShoppingActivity, "side nav - click", "site navigation", "app", "navigate", attr);
        AnalyticsUtilsNew.trackEvent(getContext(), "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(baseShoppingActivity.getCurrentFragment()), "hamburger icon", "sale");
    }

    public void onStyleCouncilClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        // Delegates entirely to FlavourNavigationDrawer and sends no analytics.
        FlavourNavigationDrawer.onStyleCouncilButtonClick(baseShoppingActivity);
    }

    public void onLandingTabClick(ViewType viewType) {
        LandingActivity baseShoppingActivity = (LandingActivity) getActivity();
        // The landing reset is skipped when the activity is gone or finishing, but the analytics
        // below still run.
        if (baseShoppingActivity != null && !baseShoppingActivity.isFinishing()) {
            baseShoppingActivity.resetLandingFragment(viewType, null);
        }

        // View types outside the four cases leave this empty, so the CEDDL label becomes "sidenav
        // - " with nothing after it.
        String navDetails = "";
        switch (viewType) {
            case FEATURED :
                navDetails += "featured";
                break;
            case WHATS_NEW :
                // Two different string literals never compare equal, so WHATS_NEW always yields
                // "whatsnew".
                navDetails += "nap".equals("ton") ? "just in" : "whatsnew";
                break;
            case CATEGORIES :
                navDetails += "categories";
                break;
            case DESIGNERS :
                navDetails += "designers";
                break;
        }
        Attributes attr = new Attributes();
        attr.navDetails = "sidenav - " + navDetails;
        AnalyticsUtils.getInstance().trackCeddlEvent(baseShoppingActivity, "side nav - click", "site navigation", "app", "navigate", attr);
        AnalyticsUtilsNew.trackEvent(getContext(), "hamburger_menu", AnalyticsUtilsNew.getCurrentPageName(baseShoppingActivity.getCurrentFragment()), "hamburger icon", navDetails);
    }

    @OnClick(R.id.navigation_drawer_app_version_button)
    public void onAppVersionButtonClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        baseShoppingActivity.closeDrawers();
        // Opens the open-source licences screen in a light style; the app's R.string fields are
        // passed so the library can read library definitions from string resources.
        new LibsBuilder().withFields(R.string.class.getFields()).withActivityStyle(Libs.ActivityStyle.LIGHT).withActivityTitle(getString(R.string.about_library_title)).start(getActivity());

        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Nav Drawer - about selected");
    }

    @OnLongClick(R.id.navigation_drawer_app_version_button)
    public boolean onAppVersionButtonLongClick() {
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();

        // Debug builds show which backend is in use, release builds the version name and code,
        // since the footer shows only the name there.
        if (ApplicationUtils.isDebug()) {
            // In debug builds, show the current environment in a toast
            if (LegacyApiUtils.useLegacyApi()) {
                if (getResources().getBoolean(R.bool.use_dev_webapp)) {
                    ViewUtils.showToast(baseShoppingActivity, "Environment - " + getString(R.string.webapp_dev_url), Toast.LENGTH_SHORT);
                } else {
                    ViewUtils.showToast(baseShoppingActivity, "Environment - " + getString(R.string.webapp_url), Toast.LENGTH_SHORT);
                }
            } else {
                String environment;
                // Otherwise the environment comes from the injected app setting when that setting
                // is enabled, and from a fixed string resource when it is not.
                if (ApplicationUtils.enableEnvironmentAppSetting()) {
                    environment = environmentAppSetting.get();
                } else {
                    environment = baseShoppingActivity.getResources().getString(R.string.wcs_environment);
                }
                ViewUtils.showToast(baseShoppingActivity, "Environment - " + environment, Toast.LENGTH_SHORT);
            }
        } else {
            ViewUtils.showToast(baseShoppingActivity, getString(R.string.app_version_code, version, versionCode), Toast.LENGTH_SHORT);
        }

        // Records the same event name as a normal click, so analytics cannot tell a long press
        // from a tap.
        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Nav Drawer - about selected");
        // Returning true consumes the long press, so the click handler does not also run for it.
        return true;
    }

    /**
     * The position counts the header row. A match at 3 scrolls to row 3, and a result of -1 leaves
     * the list untouched.
     */
    public void setSelection(ViewType viewType) {
        int selection = getPositionByViewType(viewType);
        // Only non-negative positions are applied, so an unmatched view type leaves the list where
        // it is.
        if (selection >= 0) {
            listView.setSelection(selection);
        }
    }

    /**
     * Scans adapter rows in order and returns the first whose item has the given view type, or -1
     * when there is no adapter or no match. Null items, such as the header's at position 0, are
     * skipped, and every other item must be a NavigationDrawerItem or the cast fails.
     */
    private int getPositionByViewType(ViewType viewType) {
        int selection = -1;
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int itemCount = listAdapter.getCount();

            for (int count = 0; count < itemCount; count++) {
                NavigationDrawerItem currentFragmentDrawerItem = (NavigationDrawerItem) listAdapter.getItem(count);
                if (currentFragmentDrawerItem != null && currentFragmentDrawerItem.getViewType() == viewType) {
                    selection = count;
                    break;
                }
            }
        }

        return selection;
    }

    /**
     * Null unchecks whatever row getCheckedItemPosition reports; any other value checks that row,
     * and in single-choice mode checking a row also unchecks the previous one.
     */
    public void updateDrawerSelection(Integer position) {
        if (position == null) {
            listView.setItemChecked(listView.getCheckedItemPosition(), false);
        } else {
            listView.setItemChecked(position, true);
        }
    }

    /**
     * Called by the host activity on each fragment swap and from onResume. A null or unmatched
     * view type clears the checked row; a type whose item sits at position 4 checks row 4.
     */
    @Override
    public void onFragmentReplaced(ViewType viewType) {
        if (viewType == null) {
            updateDrawerSelection(null);
        } else {
            int position = getPositionByViewType(viewType);
            if (position >= 0) {
                updateDrawerSelection(position);
            } else {
                updateDrawerSelection(null);
            }
        }
    }

}
