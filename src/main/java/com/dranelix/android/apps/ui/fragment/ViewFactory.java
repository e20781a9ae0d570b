/*
 * Routes screen creation and navigation between two implementations, chosen on every call by
 * LegacyApiUtils.useLegacyApi(). The legacy branch uses the old fragments, the old reactive UIs
 * and WebPageType web pages. The other branch uses the new fragments, WebPageNewType pages or the
 * native AccountActivity. Account details, address book, orders, wallet and checkout also read a
 * remote config boolean to choose between a web view and a native screen, and each has a Debug
 * long-click helper that can force a route. Every method is static and keeps no state, so all
 * flags are re-read on each call.
 */
package com.dranelix.android.apps.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dranelix.android.apps.core.intents.factories.WebViewIntentFactory;
import com.dranelix.android.apps.ui.activity.AccountActivity;
import com.dranelix.android.apps.ui.activity.CheckoutActivity;
import com.dranelix.android.apps.ui.activity.HelpActivity;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.categories.CategoriesNewFragment;
import com.dranelix.android.apps.ui.fragment.categories.legacy.CategoriesOldFragment;
import com.dranelix.android.apps.ui.fragment.designer.DesignerNewFragment;
import com.dranelix.android.apps.ui.fragment.designer.legacy.DesignerOldFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeCountryNewDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.LanguageDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.PasswordRecoveryDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.LanguageOldDialogFragment;
import com.dranelix.android.apps.ui.fragment.drawer.BagDrawerNewFragment;
import com.dranelix.android.apps.ui.fragment.drawer.legacy.BagDrawerOldFragment;
import com.dranelix.android.apps.ui.fragment.event.EventFragment;
import com.dranelix.android.apps.ui.fragment.event.EventNewFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragmentNewFactory;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListNewFragment;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageNewType;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageType;
import com.dranelix.android.apps.ui.reactive.ui.LoginNewReactiveUi;
import com.dranelix.android.apps.ui.reactive.ui.RegisterNewReactiveUi;
import com.dranelix.android.apps.ui.reactive.ui.legacy.ChangeCountryOldReactiveUi;
import com.dranelix.android.apps.ui.reactive.ui.legacy.LoginOldReactiveUi;
import com.dranelix.android.apps.ui.reactive.ui.legacy.RegisterOldReactiveUi;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.android.apps.utils.RemoteConfigUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.obrario.wcs.user.model.User;

import rx.Observer;

public class ViewFactory {

    /**
     * The legacy path starts HelpActivity directly. The other path opens the help web page only if
     * the factory returns a non-null intent.
     */
    public static void openHelpFragment(BaseActionBarActivity activity, boolean trackHelpAnalytics){
        if (LegacyApiUtils.useLegacyApi()) {
            HelpActivity.startNewInstance(activity);
        } else {
            Intent intent = WebViewIntentFactory.createNewWebViewIntent(activity, WebPageNewType.HELP_PAGE);
            if (intent != null) {
                activity.startActivity(intent);
            }
        }

        // The event is tracked whenever the flag is set, even if the web view intent was null and
        // nothing opened.
        if (trackHelpAnalytics) {
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Nav Drawer - help button selected");
        }
    }

    //LOGIN
    public static class LoginReactiveUi {

        /**
         * Every overload funnels into the private five-argument react. Each API path reads only
         * its own handlers: the legacy path takes the SignedStatus observer and the old listener,
         * and the new path takes the User observer and the new listener.
         */
        public static void react(Fragment fragment, BaseDialogFragment.OnResultOldListener onResultListener) {
            react(fragment, null, null, onResultListener);
        }

        public static void react(Fragment fragment, Observer<SignedStatus> onNextHandler, Observer<User> nextUserHandler, BaseDialogFragment.OnResultOldListener onResultListener) {
            react(fragment, onNextHandler, nextUserHandler, onResultListener, null);
        }

        /**
         * Both listeners are passed along because useLegacyApi() picks one of them at call time.
         */
        public static void react(Fragment fragment, BaseDialogFragment.OnResultOldListener onResultListener, BaseDialogFragment.OnResultNewListener onResultNewHandler) {
            react(fragment, null, null, onResultListener, onResultNewHandler);
        }

        private static void react(Fragment fragment, Observer<SignedStatus> onNextHandler, Observer<User> nextUserHandler, BaseDialogFragment.OnResultOldListener onResultListener, BaseDialogFragment.OnResultNewListener onResultNewHandler) {
            // Handlers meant for the other path are dropped. For example, react(fragment,
            // listener) on the new API gives LoginNewReactiveUi a null result handler, so that
            // listener is never called.
            if (LegacyApiUtils.useLegacyApi()) {
                new LoginOldReactiveUi(fragment, onNextHandler, onResultListener).react();
            } else {
                new LoginNewReactiveUi(fragment, nextUserHandler, false, onResultNewHandler).react();
            }
        }
    }

    //REGISTER
    public static class RegisterReactiveUi {

        public static void react(Fragment fragment, BaseDialogFragment.OnResultOldListener onResultListener) {
            react(fragment, onResultListener, null);
        }

        /**
         * Each path gets only its own listener, and null is always passed as the second
         * constructor argument. Under the new API, the one-listener overload above leaves
         * RegisterNewReactiveUi with a null listener.
         */
        public static void react(Fragment fragment, BaseDialogFragment.OnResultOldListener onResultListener, BaseDialogFragment.OnResultNewListener onResultNewListener) {
            if (LegacyApiUtils.useLegacyApi()) {
                new RegisterOldReactiveUi(fragment, null, onResultListener).react();
            } else {
                new RegisterNewReactiveUi(fragment, null, onResultNewListener).react();
            }
        }
    }

    //CHANGE COUNTRY
    public static class ChangeCountryReactiveUi {

        /**
         * On the new API the listener is not used. The dialog is shown through the calling
         * fragment's fragment manager and tagged with that fragment's simple class name.
         */
        public static void react(Fragment fragment, BaseDialogFragment.OnResultOldListener onResultOldListener) {
            if (LegacyApiUtils.useLegacyApi()) {
                new ChangeCountryOldReactiveUi(fragment, null, onResultOldListener).react();
            } else {
                new ChangeCountryNewDialogFragment().show(fragment.getFragmentManager(), fragment.getClass().getSimpleName());
            }
        }
    }

    //BAG
    public static class Bag {
        /**
         * The same bag drawer call yields the legacy or the new fragment, depending on the API
         * flag at that moment.
         */
        public static AbstractBaseFragment newInstance() {
            return LegacyApiUtils.useLegacyApi() ? BagDrawerOldFragment.newInstance() : BagDrawerNewFragment.newInstance();
        }
    }

    //ACCOUNT DETAILS
    public static class AccountDetails {

        /**
         * Reads the "account_details_webview" remote flag on each call, defaulting to false, which
         * means the native screen.
         */
        public static void show(BaseShoppingActivity activity) {
            show(activity, fallbackToWebView());
        }

        /**
         * The legacy branch ignores fallBackToWeb and always opens the legacy details page. In
         * both web branches the drawers are closed only when an intent was actually built, so a
         * null intent leaves the UI unchanged.
         */
        private static void show(BaseShoppingActivity activity, boolean fallBackToWeb) {
            if (LegacyApiUtils.useLegacyApi()) {
                Intent intent = WebViewIntentFactory.createWebViewIntent(activity, WebPageType.DETAILS);
                if (intent != null) {
                    activity.closeDrawers();
                    activity.startActivity(intent);
                }
            } else {
                if (fallBackToWeb) {
                    Intent intent = WebViewIntentFactory.createNewWebViewIntent(activity, WebPageNewType.USER_DETAILS);
                    if (intent != null) {
                        activity.closeDrawers();
                        activity.startActivity(intent);
                    }
                } else {
                    Intent viewTypeIntent = new Intent(activity, AccountActivity.class);
                    // AccountActivity receives the ViewType under the "ACCOUNT_ACTIVITY" extra to
                    // decide which account screen to show.
                    viewTypeIntent.putExtra("ACCOUNT_ACTIVITY", ViewType.ACCOUNT_DETAILS);
                    activity.closeDrawers();
                    activity.startActivity(viewTypeIntent);
                }
            }
        }

        private static boolean fallbackToWebView() {
            return RemoteConfigUtils.getBoolean("account_details_webview", false);
        }

        public static class Debug {
            /**
             * In debug builds this forces the web view and returns true to consume the long click.
             * Otherwise it runs the normal remote-config route and still returns false, so
             * navigation happens but the click is reported as not consumed.
             */
            public static boolean onLongClick(BaseShoppingActivity activity) {

                if (ApplicationUtils.isDebug()) {
                    AccountDetails.show(activity, true);
                    return true;
                } else {
                    AccountDetails.show(activity);
                }

                return false;
            }
        }
    }

    //ADDRESS BOOK
    public static class AddressBook {

        public static void show(BaseShoppingActivity activity) {
            // The route comes from the "address_book_webview" remote flag, which defaults to false
            // (native).
            show(activity, fallbackToWebView());
        }

        /**
         * Same routing as AccountDetails: legacy always uses the legacy addresses page, and
         * otherwise the flag picks the new web page or AccountActivity with ACCOUNT_ADDRESS_BOOK.
         */
        private static void show(BaseShoppingActivity activity, boolean fallBackToWebView) {
            if (LegacyApiUtils.useLegacyApi()) {
                Intent intent = WebViewIntentFactory.createWebViewIntent(activity, WebPageType.ADDRESSES);
                if (intent != null) {
                    activity.closeDrawers();
                    activity.startActivity(intent);
                }
            } else {
                if (fallBackToWebView) {
                    Intent intent = WebViewIntentFactory.createNewWebViewIntent(activity, WebPageNewType.ADDRESS_BOOK);
                    if (intent != null) {
                        activity.closeDrawers();
                        activity.startActivity(intent);
                    }
                } else {
                    Intent viewTypeIntent = new Intent(activity, AccountActivity.class);
                    viewTypeIntent.putExtra("ACCOUNT_ACTIVITY", ViewType.ACCOUNT_ADDRESS_BOOK);
                    activity.closeDrawers();
                    activity.startActivity(viewTypeIntent);
                }
            }
        }

        private static boolean fallbackToWebView() {
            return RemoteConfigUtils.getBoolean("address_book_webview", false);
        }

        public static class Debug {
            /**
             * In debug builds this forces the web address book and returns true. In other builds
             * it navigates by remote config and returns false.
             */
            public static boolean onLongClick(BaseShoppingActivity activity) {

                if (ApplicationUtils.isDebug()) {
                    AddressBook.show(activity, true);
                    return true;
                } else {
                    AddressBook.show(activity);
                }

                return false;
            }
        }
    }

    //MY ORDERS
    public static class MyOrders {

        public static void show(BaseShoppingActivity activity) {
            // The route comes from the "account_orders_webview" remote flag, which defaults to
            // false (native).
            show(activity, fallbackToWebView());
        }

        /**
         * Unlike the other overloads here, this one is public, so callers can force a route. The
         * legacy branch starts the orders page without closing the drawers, while the new branches
         * close them first.
         */
        public static void show(BaseShoppingActivity activity, boolean fallBackToWebView) {
            if (LegacyApiUtils.useLegacyApi()) {
                Intent intent = WebViewIntentFactory.createWebViewIntent(activity, WebPageType.ORDERS);
                if (intent != null) {
                    activity.startActivity(intent);
                }
            } else {
                if (fallBackToWebView) {
                    Intent intent = WebViewIntentFactory.createNewWebViewIntent(activity, WebPageNewType.MY_ORDERS);
                    if (intent != null) {
                        activity.closeDrawers();
                        activity.startActivity(intent);
                    }
                } else {
                    Intent viewTypeIntent = new Intent(activity, AccountActivity.class);
                    viewTypeIntent.putExtra("ACCOUNT_ACTIVITY", ViewType.MY_ORDERS);
                    activity.closeDrawers();
                    activity.startActivity(viewTypeIntent);
                }
            }
        }

        private static boolean fallbackToWebView() {
            return RemoteConfigUtils.getBoolean("account_orders_webview", false);
        }

        public static class Debug {
            public static boolean onLongClick(BaseShoppingActivity activity) {

                if (ApplicationUtils.isDebug()) {
                    // In debug builds this forces the web orders page and returns true. Otherwise
                    // it navigates normally and returns false.
                    MyOrders.show(activity, true);
                    return true;
                } else {
                    MyOrders.show(activity);
                }

                return false;
            }
        }
    }

    //ACCOUNT PRIVACY
    public static class AccountPrivacy {

        /**
         * Privacy settings always open as a web page; the API flag only selects which page type
         * and factory method are used. The drawers are not closed on either path.
         */
        public static void show(BaseShoppingActivity activity) {
            if (LegacyApiUtils.useLegacyApi()) {
                Intent intent = WebViewIntentFactory.createWebViewIntent(activity, WebPageType.PRIVACY_SETTINGS);
                if (intent != null) {
                    activity.startActivity(intent);
                }
            } else {
                Intent intent = WebViewIntentFactory.createNewWebViewIntent(activity, WebPageNewType.PRIVACY_SETTINGS);
                if (intent != null) {
                    activity.startActivity(intent);
                }
            }
        }
    }

    //ACCOUNT WALLET
    public static class Wallet {

        /**
         * The wallet has no legacy branch. The "account_wallet_webview" remote flag, defaulting to
         * false, alone decides between the web page and the native screen.
         */
        public static void show(BaseShoppingActivity activity) {
            show(activity, fallbackToWebView());
        }

        public static void show(BaseShoppingActivity activity, boolean fallBackToWebView) {
            if (fallBackToWebView) {
                Intent intent = WebViewIntentFactory.createNewWebViewIntent(activity, WebPageNewType.WALLET);
                if (intent != null) {
                    activity.closeDrawers();
                    activity.startActivity(intent);
                }
            } else {
                Intent viewTypeIntent = new Intent(activity, AccountActivity.class);
                viewTypeIntent.putExtra("ACCOUNT_ACTIVITY", ViewType.ACCOUNT_WALLET);
                activity.closeDrawers();
                activity.startActivity(viewTypeIntent);
            }
        }

        private static boolean fallbackToWebView() {
            return RemoteConfigUtils.getBoolean("account_wallet_webview", false);
        }

        public static class Debug {
            /**
             * In debug builds the caller's fallBackToWebView decides the route and true is
             * returned. In other builds that argument is ignored, the remote flag decides, and
             * false is returned.
             */
            public static boolean onLongClick(BaseShoppingActivity activity, boolean fallBackToWebView) {

                if (ApplicationUtils.isDebug()) {
                    Wallet.show(activity, fallBackToWebView);
                    return true;
                } else {
                    Wallet.show(activity);
                }

                return false;
            }
        }
    }

    //CHECKOUT
    public static class Checkout {
        /**
         * The result of the checkout web page comes back to the activity under this request code.
         * Only the web route uses startActivityForResult, so the native route never returns a
         * result with 222.
         */
        public static final int CHECKOUT_WEBVIEW_REQUEST_CODE = 222;

        public static void show(BaseShoppingActivity activity, com.obrario.sdk.bag.model.Bag bag) {
            // Unlike the other sections, the remote flag here defaults to true, so checkout opens
            // the web view when the config has no value.
            show(activity, bag, fallbackToWebView());
        }

        private static void show(BaseShoppingActivity activity, com.obrario.sdk.bag.model.Bag bag, boolean fallbackToWeb) {
            if (fallbackToWeb) {
                // The bag is not passed on the web route; the web page is built from its page type
                // alone.
                Intent intent = WebViewIntentFactory.createNewWebViewIntent(activity, WebPageNewType.CHECKOUT);
                if (intent != null) {
                    activity.closeDrawers();
                    activity.startActivityForResult(intent, CHECKOUT_WEBVIEW_REQUEST_CODE);
                }
            } else {
                Intent intent = new Intent(activity, CheckoutActivity.class);
                // The native CheckoutActivity receives the bag as the "BAG" extra, so the Bag
                // model must be storable as an intent extra.
                intent.putExtra("BAG", bag);
                activity.closeDrawers();
                activity.startActivity(intent);
            }
        }

        private static boolean fallbackToWebView() {
            return RemoteConfigUtils.getBoolean("checkout_webview", true);
        }

        public static class Debug {
            public static boolean onLongClick(BaseShoppingActivity activity, com.obrario.sdk.bag.model.Bag bag) {

                // In debug or beta builds this forces native checkout with the given bag and
                // returns true. In other builds it does nothing and returns false, unlike the
                // other Debug helpers, which still navigate.
                if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) {
                    Checkout.show(activity, bag, false);
                    return true;
                }

                return false;
            }
        }
    }

    //EVENT FRAGMENT
    public static class Events {

        public static AbstractBaseFragment newInstance() {
            return LegacyApiUtils.useLegacyApi() ? EventFragment.newInstance() : EventNewFragment.Companion_2.newInstance();
        }
    }

    //PRODUCT LIST
    public static class ProductList {

        /**
         * The legacy factory takes a numeric id, so categoryKey must parse as an int on that path.
         * For example, "123" becomes 123, while a non-numeric key such as "shoes" throws
         * NumberFormatException. The new factory takes the key string unchanged.
         */
        public static AbstractBaseFragment newInstanceByCategory(String categoryKey, String title, boolean isOnSale) {
            return LegacyApiUtils.useLegacyApi() ? ProductListFragmentOldFactory.newInstanceByCategory(Integer.parseInt(categoryKey), title, isOnSale) : ProductListFragmentNewFactory.newInstanceByCategoryKey(categoryKey, title, isOnSale);
        }
    }

    public static class Category {

        public static AbstractBaseFragment newInstance(boolean lookupTitle) {
            return LegacyApiUtils.useLegacyApi() ? CategoriesOldFragment.newInstance(lookupTitle) : CategoriesNewFragment.newInstance(lookupTitle);
        }
    }

    public static class Designers {

        public static AbstractBaseFragment newInstance(boolean lookupTitle) {
            // The new designer fragment takes no argument, so lookupTitle only affects the legacy
            // fragment.
            return LegacyApiUtils.useLegacyApi() ? DesignerOldFragment.newInstance(lookupTitle) : DesignerNewFragment.newInstance();
        }
    }

    public static class WishList {

        public static AbstractBaseFragment newInstance() {
            return LegacyApiUtils.useLegacyApi() ? WishListOldFragment.newInstance() : WishListNewFragment.newInstance();
        }
    }

    public static class WhatsNew {

        public static AbstractBaseFragment newInstance() {
            // The legacy list is built with the NOW constant and a null second argument. The new
            // factory is called with null, false and null.
            return LegacyApiUtils.useLegacyApi() ? ProductListFragmentOldFactory.newInstanceByWhatsNew(com.dranelix.api.client.lad.client.builder.WhatsNew.NOW, null) : ProductListFragmentNewFactory.newInstanceByWhatsNew(null, false, null);
        }
    }

    public static class ForgottenPassword {

        public static void show(BaseShoppingActivity activity) {
            // The legacy path opens the legacy forgotten password page and closes the drawers only
            // if an intent was built. The new path shows a dialog without closing the drawers.
            if (LegacyApiUtils.useLegacyApi()) {
                Intent intent = WebViewIntentFactory.createWebViewIntent(activity, WebPageType.FORGOTTEN_PASSWORD);
                if (intent != null) {
                    activity.closeDrawers();
                    activity.startActivity(intent);
                }
            } else {
                // The dialog is shown through a new transaction from the support fragment manager,
                // and DialogFragment.show(transaction, tag) commits it under the dialog's own tag.
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                PasswordRecoveryDialogFragment passwordRecoveryDialogFragment = PasswordRecoveryDialogFragment.newInstance();
                passwordRecoveryDialogFragment.show(transaction, PasswordRecoveryDialogFragment.ACCOUNT_PASSWORD_RECOVERY_DIALOG_FRAGMENT_TAG);
            }
        }
    }

    public static class ChangeLanguage {

        public static BaseDialogFragment newInstance() {
            // Both branches return a BaseDialogFragment, so callers show it the same way whichever
            // API is active.
            return LegacyApiUtils.useLegacyApi() ? LanguageOldDialogFragment.newInstance() : LanguageDialogFragment.Companion.newInstance();
        }
    }
}
