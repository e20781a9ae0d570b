/*
 * Builds the right fragment, dialog or activity intent for each screen of the shopping app,
 * choosing between legacy, current and web-view implementations each time it is called. Each
 * nested class covers one screen, and many check LegacyApiUtils.useLegacyApi() first and then
 * feature flags from ApplicationUtils, PdpV2Utils or RemoteConfigUtils, so the same call can give
 * different screens as those flags change. Fragment factories return an AbstractBaseFragment for
 * the caller to place, while show methods start an activity or dialog themselves. Most account
 * pages share one shape: a public show reads a remote boolean named web_view_..., with a bool
 * resource as its default, and passes it to a second show, which a Debug.onLongClick twin calls
 * with true when ApplicationUtils.isDebug() holds. Apart from the fragment held by
 * LoginOldReactiveUi, nothing keeps state between calls.
 */
package com.dranelix.android.base.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dranelix.analytics.models.MigrationAnalytics;
import com.dranelix.android.base.R;
import com.dranelix.android.base.core.intents.factories.WebViewIntentFactory;
import com.dranelix.android.base.ui.activity.AccountActivity;
import com.dranelix.android.base.ui.activity.CheckoutActivity;
import com.dranelix.android.base.ui.activity.HelpActivity;
import com.dranelix.android.base.ui.activity.ReturnOrderActivity;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity;
import com.dranelix.android.base.ui.designer.fragment.DesignerFragment;
import com.dranelix.android.base.ui.designer.legacy.fragment.DesignerOldFragment;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.fragment.categories.CategoriesFragment;
import com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryFragment;
import com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment.ChangeCountryLegacyFragment;
import com.dranelix.android.base.ui.fragment.dialog.LanguageDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.PasswordRecoveryDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.legacy.LanguageOldDialogFragment;
import com.dranelix.android.base.ui.fragment.drawer.legacy.BagDrawerOldFragment;
import com.dranelix.android.base.ui.fragment.event.EventsFragment;
import com.dranelix.android.base.ui.fragment.orders.ReturnOrderDialogFragment;
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.base.ui.fragment.product_details.refactor.fragment.ProductDetailsRefactorFragment;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentNewFactory;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.base.ui.fragment.wish_list.WishListMultipleFragment;
import com.dranelix.android.base.ui.fragment.wish_list.WishListPagingFragment;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.base.ui.presenter.webview.page.WebPageNewType;
import com.dranelix.android.base.ui.presenter.webview.page.WebPageType;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.CountryUtils;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.PdpV2Utils;
import com.dranelix.android.base.utils.RemoteConfigJsonUtilsKt;
import com.dranelix.android.base.utils.RemoteConfigUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.zlayer.features.bag.view.BagFragment;
import com.dranelix.android.base.zlayer.features.categories.legacy.view.CategoriesLegacyFragment;
import com.obrario.sdk.account.order.model.OrderDetails;
import com.dranelix.api.client.login.pojo.SignedStatus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashSet;

import rx.Observer;

public class ViewFactory {

    //LOGIN
    public static class LoginReactiveUi {

        /**
         * Delegates with no SignedStatus observer; the listener is handed on, but
         * LoginOldReactiveUi keeps only the fragment.
         */
        public static void react(final Fragment fragment, final BaseDialogFragment.OnResultOldListener onResultListener) {
            // A new helper is built for every call, so nothing carries over between sign-in
            // requests.
            new LoginOldReactiveUi(fragment, null, onResultListener).react();
        }
    }

    /**
     * Sign-in asked for by a screen: the account screen's sign-in form, in AccountActivity. That
     * screen reports no result back to its caller, so the SignedStatus observer and the result
     * listener are not called; the caller sees the signed-in session when it resumes.
     */
    public static class LoginOldReactiveUi {
        /**
         * The fragment must be attached when react() runs, because both the intent's context and
         * startActivity go through its host activity.
         */
        private final Fragment fragment;

        public LoginOldReactiveUi(final Fragment fragment, @Nullable final Observer<SignedStatus> onNextHandler, @Nullable final BaseDialogFragment.OnResultOldListener onResultListener) {
            this.fragment = fragment;
        }

        public void react() {
            final Intent intent = new Intent(fragment.getActivity(), AccountActivity.class);
            // The ViewType stored under the ACCOUNT_ACTIVITY extra tells AccountActivity which of
            // its screens to open; the account pages further down use the same key with other
            // ViewType values.
            intent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN);
            fragment.startActivity(intent);
        }
    }


    public static class Bag {
        public static AbstractBaseFragment newInstance() {
            // Legacy API builds get the old drawer-style bag; otherwise the current bag fragment
            // is created with false as its only argument.
            if (LegacyApiUtils.useLegacyApi()) {

                return BagDrawerOldFragment.newInstance();
            } else {
                return BagFragment.Companion.newInstance(false);
            }
        }
    }

    public static class WishList {

        /**
         * Three-way choice: the legacy switch is checked first, then the multiple-wish-lists flag
         * picks between the multiple-list screen and the paged single-list screen.
         */
        public static AbstractBaseFragment newInstance() {

            if (LegacyApiUtils.useLegacyApi()) {
                return WishListOldFragment.newInstance();
            } else {
                // Only read on the current API; legacy builds ignore this flag here.
                if (ApplicationUtils.enableMultipleWishLists()) {
                    return WishListMultipleFragment.newInstance();
                } else {
                    return WishListPagingFragment.newInstance();
                }

            }
        }

        /**
         * With a position of 2 and multiple lists enabled, this returns the multiple-list screen
         * at that position without consulting the legacy switch; a null position, or multiple
         * lists disabled, falls back to newInstance() and drops the position.
         */
        public static AbstractBaseFragment newInstance(final Long wishListPosition) {
            if (wishListPosition != null && ApplicationUtils.enableMultipleWishLists()) {
                return WishListMultipleFragment.newInstance(wishListPosition);
            } else {
                return newInstance();
            }
        }

        /**
         * Both the id and the key must be non-null; if either is missing, the pair is discarded
         * and the plain three-way choice applies.
         */
        public static AbstractBaseFragment newInstance(final Long wishListId, final String wishListKey) {
            if (wishListId != null && wishListKey != null && ApplicationUtils.enableMultipleWishLists()) {
                return WishListMultipleFragment.newInstance(wishListId, wishListKey);
            } else {
                return newInstance();
            }
        }

        public static class Debug {

            /**
             * Returns true to mark the long click as consumed, or false when the build is not a
             * debug build or the activity is finishing, in which case nothing is opened.
             */
            public static boolean onLongClick(final BaseShoppingActivity baseShoppingActivity) {
                if (ApplicationUtils.isDebug() && !baseShoppingActivity.isFinishing()) {
                    if (ApplicationUtils.enableMultipleWishLists()) {
                        // With multiple lists enabled this opens the paged single-list screen, and
                        // otherwise the multiple-list screen, each under its own tag.
                        baseShoppingActivity.newFragmentTransaction(WishListPagingFragment.newInstance(),
                                "WISH_LIST_FRAGMENT_TAG", false, true);
                    } else {
                        baseShoppingActivity.newFragmentTransaction(WishListMultipleFragment.newInstance(),
                                "WISH_LIST_MULTIPLE_FRAGMENT_TAG", false, true);
                    }
                    return true;
                }
                return false;
            }
        }
    }

    public static class Category {
        public static AbstractBaseFragment newInstance(final boolean isTopLevel) {
            // Legacy builds ignore isTopLevel; the current fragment receives it together with a
            // fixed false.
            return LegacyApiUtils.useLegacyApi() ? CategoriesLegacyFragment.Companion.newInstance() : CategoriesFragment.newInstance(isTopLevel, false);        }
    }

    public static class WhatsNew {
        /**
         * savedInstanceState is null on first creation; in that case, or when nothing is stored
         * under WHATS_NEW_FACETS, the selected facets start empty.
         */
        public static AbstractBaseFragment newInstance(@Nullable final Bundle savedInstanceState) {
            Serializable serializable = null;
            if (savedInstanceState != null) {
                // The stored value is read untyped because each API path saves a different
                // collection type under the same key.
                serializable = savedInstanceState.getSerializable("WHATS_NEW_FACETS");
            }

            if (LegacyApiUtils.useLegacyApi()) {
                final LinkedHashSet facets;
                // instanceof is false for null and for the other path's collection type, so a
                // saved HashMap is replaced by an empty set here rather than failing a cast.
                if (serializable instanceof LinkedHashSet) {
                    facets = (LinkedHashSet) serializable;
                } else {
                    facets = new LinkedHashSet<>();
                }

                // The legacy listing is asked for the NOW period with a null second argument and
                // the restored facets.
                return ProductListFragmentOldFactory.newInstanceByWhatsNew(com.dranelix.api.client.lad.client.builder.WhatsNew.NOW, null, facets);
            } else {
                final HashMap facets;
                // Same rule as the legacy check: a saved LinkedHashSet, or no saved value, yields
                // an empty map.
                if (serializable instanceof HashMap) {
                    facets = (HashMap) serializable;
                } else {
                    facets = new HashMap<>();
                }

                // Only the facet map is passed; the current factory takes no period.
                return ProductListFragmentNewFactory.newInstanceByWhatsNew(facets);
            }
        }
    }

    public static class Events {
        public static EventsFragment newInstance() {
            return EventsFragment.Companion.newInstance();
        }
    }

    public static class ProductList {
        public static AbstractBaseFragment newInstanceByCategory(final String categoryId, final String categoryName, final boolean isRemoteConfigCateogry) {
            if (LegacyApiUtils.useLegacyApi()) {
                // The legacy API needs a numeric category id: "42" becomes 42, while a non-numeric
                // string makes Integer.parseInt throw NumberFormatException out of this method.
                return ProductListFragmentOldFactory.newInstanceByCategory(Integer.parseInt(categoryId), categoryName, isRemoteConfigCateogry);
            } else {
                // The current API takes the id string unchanged, as a category key.
                return ProductListFragmentNewFactory.newInstanceByCategoryKey(categoryId, categoryName, isRemoteConfigCateogry);
            }
        }
    }

    public static class Designers {
        /**
         * showTitle reaches only the legacy fragment; the current fragment takes no arguments.
         */
        public static AbstractBaseFragment newInstance(final boolean showTitle) {
            if (LegacyApiUtils.useLegacyApi()) {
                return DesignerOldFragment.newInstance(showTitle);
            } else {
                return DesignerFragment.Companion.newInstance();
            }
        }
    }

    public static class ProductDetails {
        public static AbstractBaseFragment newInstance(final ItemIdentifier itemIdentifier, final String name, final String partNumber) {
            // Either the remote PDP v2 flag or PdpV2Utils being enabled selects the refactored
            // screen regardless of the legacy switch; the legacy switch decides only when both are
            // off.
            if (!ApplicationUtils.enableRemotePdpV2() && !PdpV2Utils.getInstance().isEnabled()) {
                if (LegacyApiUtils.useLegacyApi()) {
                    // The legacy screen is keyed by the ItemIdentifier, while the other two use
                    // partNumber, so callers must supply whichever value the active path reads.
                    return ProductDetailsOldFragment.newInstance(itemIdentifier, name);
                } else {
                    return ProductDetailsNewFragment.Companion.newInstance(partNumber, name);
                }
            } else {
                // Same arguments as the new screen, so switching the flags needs no change at call
                // sites.
                return ProductDetailsRefactorFragment.Companion.newInstance(partNumber, name);
            }
        }
    }

    public static class ForgottenPassword {
        /**
         * Legacy builds open the FORGOTTEN_PASSWORD web page as a new activity; current builds
         * show the recovery dialog.
         */
        public static void show(final BaseActionBarActivity baseShoppingActivity) {
            if (LegacyApiUtils.useLegacyApi()) {
                baseShoppingActivity.startActivity(WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageType.FORGOTTEN_PASSWORD));
            } else {
                final FragmentTransaction transaction = baseShoppingActivity.getSupportFragmentManager().beginTransaction();
                // DialogFragment.show(transaction, tag) adds the dialog and commits the fresh
                // transaction itself, and the companion tag lets the FragmentManager find the
                // dialog later.
                PasswordRecoveryDialogFragment.Companion.newInstance().show(transaction, PasswordRecoveryDialogFragment.Companion.getACCOUNT_PASSWORD_RECOVERY_DIALOG_FRAGMENT_TAG());
            }
        }
    }

    public static void openHelpFragment(final BaseActionBarActivity baseActionBarActivity) {
        // The native HelpActivity is used on the legacy API or when the sectioned help flag is on;
        // only otherwise is the help web page tried.
        if (LegacyApiUtils.useLegacyApi() || ApplicationUtils.useSectionedHelpFragment()) {
            HelpActivity.startNewInstance(baseActionBarActivity);
        } else {
            final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseActionBarActivity, WebPageNewType.HELP_PAGE);
            // When the factory returns no intent, nothing is opened and the caller is not told.
            if (intent != null) {
                baseActionBarActivity.startActivity(intent);
            }
        }
    }

    public static class ChangeCountry {
        public static void show(final BaseActionBarActivity baseActivity) {
            if (LegacyApiUtils.useLegacyApi()) {
                // Both variants go through the activity's fragmentTransaction with the same two
                // flags, so only the fragment class and tag depend on the API.
                baseActivity.fragmentTransaction(ChangeCountryLegacyFragment.Companion.newInstance(), "CHANGE_COUNTRY_LEGACY_FRAGMENT_TAG", false, true);
            } else {
                baseActivity.fragmentTransaction(ChangeCountryFragment.Companion.newInstance(), "CHANGE_COUNTRY_FRAGMENT_TAG", false, true);
            }
        }
    }

    public static class ChangeLanguage {
        public static BaseDialogFragment newInstance() {
            // Returns the dialog without showing it; the caller decides where and how it appears.
            return LegacyApiUtils.useLegacyApi() ? LanguageOldDialogFragment.newInstance() : LanguageDialogFragment.Companion.newInstance();
        }
    }

    public static class Wallet {
        public static void show(final BaseActionBarActivity baseShoppingActivity) {
            // The flag comes from remote config key web_view_wallet, with the
            // remote_web_view_wallet bool resource passed as its default.
            show(baseShoppingActivity, RemoteConfigUtils.getBoolean("web_view_wallet", baseShoppingActivity.getResources().getBoolean(R.bool.remote_web_view_wallet)));
        }

        /**
         * No legacy check here: true opens the wallet web page, and false opens AccountActivity on
         * ACCOUNT_WALLET.
         */
        public static void show(final BaseActionBarActivity baseShoppingActivity, final boolean isRemoteConfigEnabled) {
            if (isRemoteConfigEnabled) {
                final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageNewType.WALLET);
                // A null intent from the factory means no screen opens, with no fallback to the
                // native wallet.
                if (intent != null) {
                    baseShoppingActivity.startActivity(intent);
                }
            } else {
                final Intent intent = new Intent(baseShoppingActivity, AccountActivity.class);
                intent.putExtra("ACCOUNT_ACTIVITY", ViewType.ACCOUNT_WALLET);
                baseShoppingActivity.startActivity(intent);
            }
        }

        public static class Debug {
            public static boolean onLongClick(final BaseShoppingActivity baseShoppingActivity) {
                // Forces the web-view wallet regardless of remote config, but only in debug builds
                // and while the activity is not finishing.
                if (ApplicationUtils.isDebug() && !baseShoppingActivity.isFinishing()) {
                    Wallet.show(baseShoppingActivity, true);
                    return true;
                }
                return false;
            }
        }
    }

    public static class OrderHistory {
        public static void show(final BaseActionBarActivity baseShoppingActivity) {
            // Same pattern as the wallet, keyed web_view_order_history with its own bool resource
            // as the default.
            show(baseShoppingActivity, RemoteConfigUtils.getBoolean("web_view_order_history", baseShoppingActivity.getResources().getBoolean(R.bool.remote_web_view_order_history)));
        }

        public static void show(final BaseActionBarActivity baseShoppingActivity, final boolean isRemoteConfigEnabled) {
            // The legacy switch comes before the flag: on the legacy API the old ORDERS page opens
            // whatever isRemoteConfigEnabled says, so the debug long-press below also lands there.
            if (LegacyApiUtils.useLegacyApi()) {
                final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageType.ORDERS);
                if (intent != null) {
                    baseShoppingActivity.startActivity(intent);
                }
            } else if (isRemoteConfigEnabled) {
                // Current API with the flag on: the MY_ORDERS web page, skipped silently if no
                // intent is built.
                final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageNewType.MY_ORDERS);
                if (intent != null) {
                    baseShoppingActivity.startActivity(intent);
                }
            } else {
                final Intent intent = new Intent(baseShoppingActivity, AccountActivity.class);
                intent.putExtra("ACCOUNT_ACTIVITY", ViewType.ORDER_HISTORY);
                baseShoppingActivity.startActivity(intent);
            }
        }

        public static class Debug {
            public static boolean onLongClick(final BaseShoppingActivity baseShoppingActivity) {
                if (ApplicationUtils.isDebug() && !baseShoppingActivity.isFinishing()) {
                    // Passes true only to choose the web-view branch, which still yields to the
                    // legacy check above.
                    show(baseShoppingActivity, true);
                    return true;
                }
                return false;
            }
        }
    }

    public static class AccountPrivacy {
        /**
         * On the legacy API and on the current API with the flag on, the same PRIVACY_SETTINGS web
         * page loads; only a false flag on the current API opens the native account screen.
         */
        private static void show(final BaseActionBarActivity baseShoppingActivity, final boolean isRemoteConfigEnabled) {
            if (LegacyApiUtils.useLegacyApi()) {
                final Intent intentOld = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageNewType.PRIVACY_SETTINGS);
                if (intentOld != null) {
                    baseShoppingActivity.startActivity(intentOld);
                }
            } else if (isRemoteConfigEnabled) {
                final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageNewType.PRIVACY_SETTINGS);
                if (intent != null) {
                    baseShoppingActivity.startActivity(intent);
                }
            } else {
                final Intent intent = new Intent(baseShoppingActivity, AccountActivity.class);
                intent.putExtra("ACCOUNT_ACTIVITY", ViewType.ACCOUNT_PRIVACY_SETTINGS);
                baseShoppingActivity.startActivity(intent);
            }
        }

        public static void show(final BaseActionBarActivity baseShoppingActivity) {
            // Public entry point: reads web_view_privacy_settings, with the
            // remote_web_view_privacy_settings resource as its default.
            show(baseShoppingActivity, RemoteConfigUtils.getBoolean("web_view_privacy_settings", baseShoppingActivity.getResources().getBoolean(R.bool.remote_web_view_privacy_settings)));
        }

        public static class Debug {
            public static boolean onLongClick(final BaseShoppingActivity baseShoppingActivity) {
                if (ApplicationUtils.isDebug() && !baseShoppingActivity.isFinishing()) {
                    show(baseShoppingActivity, true);
                    return true;
                }
                return false;
            }
        }
    }

    public static class EipPreview {

        /**
         * Only the legacy list needs a Context, which it uses to read the accent colour and to
         * format the preview title string.
         */
        public static AbstractBaseFragment newInstance(final Context context) {
            if (LegacyApiUtils.useLegacyApi()) {
                // Drop the alpha byte from the ARGB hex colour
                final String eipAccentString = String.format("%X", ContextCompat.getColor(context, R.color.eip_accent)).substring(2);

                // The title string receives the six-digit hex value: an opaque colour 0xFF1A2B3C
                // prints as FF1A2B3C and is cut to 1A2B3C.
                return ProductListFragmentOldFactory.newInstanceEIPPreview(context.getString(R.string.shopping_eip_preview, eipAccentString));
            } else {
                // The current API builds its preview without any colour or string taken from the
                // context.
                return ProductListFragmentNewFactory.newInstanceEipPreview();
            }

        }
    }

    public static class EmailPreferences {
        public static void show(final BaseActionBarActivity baseShoppingActivity) {
            // Keyed web_view_email_preferences, defaulting to the matching bool resource.
            show(baseShoppingActivity, RemoteConfigUtils.getBoolean("web_view_email_preferences", baseShoppingActivity.getResources().getBoolean(R.bool.remote_web_view_email_preferences)));
        }

        /**
         * No legacy branch: the flag alone chooses between the web page and the native
         * ACCOUNT_EMAIL_PREFERENCES screen.
         */
        private static void show(final BaseActionBarActivity baseShoppingActivity, final boolean isRemoteConfigEnabled) {
            if (isRemoteConfigEnabled) {
                final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageNewType.EMAIL_PREFERENCES);
                if (intent != null) {
                    baseShoppingActivity.startActivity(intent);
                }
            } else {
                final Intent intent = new Intent(baseShoppingActivity, AccountActivity.class);
                intent.putExtra("ACCOUNT_ACTIVITY", ViewType.ACCOUNT_EMAIL_PREFERENCES);
                baseShoppingActivity.startActivity(intent);
            }
        }

        public static class Debug {
            public static boolean onLongClick(final BaseShoppingActivity baseShoppingActivity) {
                if (ApplicationUtils.isDebug() && !baseShoppingActivity.isFinishing()) {
                    show(baseShoppingActivity, true);
                    return true;
                }
                return false;
            }
        }
    }

    public static class GuestTrackOrderReturn {
        public static void show(final BaseActionBarActivity baseShoppingActivity) {
            // Keyed web_view_guest_track_order, defaulting to its bool resource.
            show(baseShoppingActivity, RemoteConfigUtils.getBoolean("web_view_guest_track_order", baseShoppingActivity.getResources().getBoolean(R.bool.remote_web_view_guest_track_order)));
        }

        /**
         * The native fallback is the same ReturnOrderDialogFragment that GuestReturnOrder uses,
         * told apart only by the TRACK_RETURN_ORDER_DIALOG_FRAGMENT tag.
         */
        private static void show(final BaseActionBarActivity baseShoppingActivity, final boolean isRemoteConfigEnabled) {
            if (isRemoteConfigEnabled) {
                final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageNewType.GUEST_TRACK_ORDER);
                if (intent != null) {
                    baseShoppingActivity.startActivity(intent);
                }
            } else {
                final FragmentTransaction transaction = baseShoppingActivity.getSupportFragmentManager().beginTransaction();
                ReturnOrderDialogFragment.Companion.newInstance().show(transaction, "TRACK_RETURN_ORDER_DIALOG_FRAGMENT");
            }
        }

        public static class Debug {
            public static boolean onLongClick(final BaseShoppingActivity baseShoppingActivity) {
                if (ApplicationUtils.isDebug() && !baseShoppingActivity.isFinishing()) {
                    show(baseShoppingActivity, true);
                    return true;
                }
                return false;
            }
        }
    }

    public static class GuestReturnOrder {
        public static void show(final BaseActionBarActivity baseShoppingActivity) {
            // Keyed web_view_guest_return_order; the flow otherwise mirrors guest order tracking.
            show(baseShoppingActivity, RemoteConfigUtils.getBoolean("web_view_guest_return_order", baseShoppingActivity.getResources().getBoolean(R.bool.remote_web_view_guest_return_order)));
        }

        /**
         * Flag on: the GUEST_RETURN_ORDER web page; flag off: the return-order dialog tagged
         * RETURN_ORDER_DIALOG_FRAGMENT, committed by show(transaction, tag).
         */
        private static void show(final BaseActionBarActivity baseShoppingActivity, final boolean isRemoteConfigEnabled) {
            if (isRemoteConfigEnabled) {
                final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageNewType.GUEST_RETURN_ORDER);
                if (intent != null) {
                    baseShoppingActivity.startActivity(intent);
                }
            } else {
                final FragmentTransaction transaction = baseShoppingActivity.getSupportFragmentManager().beginTransaction();
                ReturnOrderDialogFragment.Companion.newInstance().show(transaction, "RETURN_ORDER_DIALOG_FRAGMENT");
            }
        }

        public static class Debug {
            public static boolean onLongClick(final BaseShoppingActivity baseShoppingActivity) {
                if (ApplicationUtils.isDebug() && !baseShoppingActivity.isFinishing()) {
                    show(baseShoppingActivity, true);
                    return true;
                }
                return false;
            }
        }
    }

    public static class Reservations {
        public static void show(final BaseActionBarActivity baseShoppingActivity) {
            // Keyed web_view_reservations, defaulting to its bool resource.
            show(baseShoppingActivity, RemoteConfigUtils.getBoolean("web_view_reservations", baseShoppingActivity.getResources().getBoolean(R.bool.remote_web_view_reservations)));
        }

        /**
         * Flag only, with no legacy check; false opens AccountActivity on ACCOUNT_RESERVATIONS.
         */
        private static void show(final BaseActionBarActivity baseShoppingActivity, final boolean isRemoteConfigEnabled) {
            if (isRemoteConfigEnabled) {
                final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageNewType.ACCOUNT_RESERVATIONS);
                if (intent != null) {
                    baseShoppingActivity.startActivity(intent);
                }
            } else {
                final Intent intent = new Intent(baseShoppingActivity, AccountActivity.class);
                intent.putExtra("ACCOUNT_ACTIVITY", ViewType.ACCOUNT_RESERVATIONS);
                baseShoppingActivity.startActivity(intent);
            }
        }

        public static class Debug {
            public static boolean onLongClick(final BaseShoppingActivity baseShoppingActivity) {
                if (ApplicationUtils.isDebug() && !baseShoppingActivity.isFinishing()) {
                    show(baseShoppingActivity, true);
                    return true;
                }
                return false;
            }
        }
    }

    public static class CreditHistory {
        public static void show(final BaseActionBarActivity baseShoppingActivity) {
            // Keyed web_view_credit_history, defaulting to its bool resource.
            show(baseShoppingActivity, RemoteConfigUtils.getBoolean("web_view_credit_history", baseShoppingActivity.getResources().getBoolean(R.bool.remote_web_view_credit_history)));
        }

        /**
         * Flag only: true opens the CREDIT_HISTORY web page if an intent is built, and false opens
         * the native CREDIT_HISTORY account screen.
         */
        private static void show(final BaseActionBarActivity baseShoppingActivity, final boolean isRemoteConfigEnabled) {
            if (isRemoteConfigEnabled) {
                final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageNewType.CREDIT_HISTORY);
                if (intent != null) {
                    baseShoppingActivity.startActivity(intent);
                }
            } else {
                final Intent intent = new Intent(baseShoppingActivity, AccountActivity.class);
                intent.putExtra("ACCOUNT_ACTIVITY", ViewType.CREDIT_HISTORY);
                baseShoppingActivity.startActivity(intent);
            }
        }

        public static class Debug {
            public static boolean onLongClick(final BaseShoppingActivity baseShoppingActivity) {
                if (ApplicationUtils.isDebug() && !baseShoppingActivity.isFinishing()) {
                    show(baseShoppingActivity, true);
                    return true;
                }
                return false;
            }
        }
    }

    public static class AddressBook {
        public static void show(final BaseActionBarActivity baseShoppingActivity) {
            // Keyed web_view_address_book, defaulting to its bool resource.
            show(baseShoppingActivity, RemoteConfigUtils.getBoolean("web_view_address_book", baseShoppingActivity.getResources().getBoolean(R.bool.remote_web_view_address_book)));
        }

        /**
         * Same order as OrderHistory: the legacy ADDRESSES page first, then the remote flag
         * chooses between the ADDRESS_BOOK web page and the native account screen.
         */
        private static void show(final BaseActionBarActivity baseShoppingActivity, final boolean isRemoteConfigEnabled) {
            if (LegacyApiUtils.useLegacyApi()) {
                final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageType.ADDRESSES);
                if (intent != null) {
                    baseShoppingActivity.startActivity(intent);
                }
            } else if (isRemoteConfigEnabled) {
                final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageNewType.ADDRESS_BOOK);
                if (intent != null) {
                    baseShoppingActivity.startActivity(intent);
                }
            } else {
                final Intent intent = new Intent(baseShoppingActivity, AccountActivity.class);
                intent.putExtra("ACCOUNT_ACTIVITY", ViewType.ACCOUNT_ADDRESS_BOOK);
                baseShoppingActivity.startActivity(intent);
            }
        }

        public static class Debug {
            public static boolean onLongClick(final BaseShoppingActivity baseShoppingActivity) {
                // Forcing true changes nothing on the legacy API, where the legacy branch runs
                // first.
                if (ApplicationUtils.isDebug() && !baseShoppingActivity.isFinishing()) {
                    show(baseShoppingActivity, true);
                    return true;
                }
                return false;
            }
        }
    }

    public static class AccountDetails {
        public static void show(final BaseActionBarActivity baseShoppingActivity) {
            // Keyed web_view_account_details, defaulting to its bool resource.
            show(baseShoppingActivity, RemoteConfigUtils.getBoolean("web_view_account_details", baseShoppingActivity.getResources().getBoolean(R.bool.remote_web_view_account_details)));
        }

        /**
         * Legacy builds open the DETAILS page; on the current API the flag chooses between the
         * USER_DETAILS web page and the native ACCOUNT_DETAILS screen.
         */
        private static void show(final BaseActionBarActivity baseShoppingActivity, final boolean isRemoteConfigEnabled) {
            if (LegacyApiUtils.useLegacyApi()) {
                final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageType.DETAILS);
                if (intent != null) {
                    baseShoppingActivity.startActivity(intent);
                }
            } else if (isRemoteConfigEnabled) {
                final Intent intent = WebViewIntentFactory.createNewWebViewIntent(baseShoppingActivity, WebPageNewType.USER_DETAILS);
                if (intent != null) {
                    baseShoppingActivity.startActivity(intent);
                }
            } else {
                final Intent intent = new Intent(baseShoppingActivity, AccountActivity.class);
                intent.putExtra("ACCOUNT_ACTIVITY", ViewType.ACCOUNT_DETAILS);
                baseShoppingActivity.startActivity(intent);
            }
        }

        public static class Debug {
            public static boolean onLongClick(final BaseShoppingActivity baseShoppingActivity) {
                if (ApplicationUtils.isDebug() && !baseShoppingActivity.isFinishing()) {
                    show(baseShoppingActivity, true);
                    return true;
                }
                return false;
            }
        }
    }

    public static class Checkout {
        /**
         * Request code for the web-view checkout; the native checkout uses 10110, so
         * onActivityResult can tell which flow returned.
         */
        public static final int CHECKOUT_WEB_VIEW_REQUEST_CODE = 222;

        public static void show(final BaseShoppingActivity baseShoppingActivity, final com.obrario.sdk.bag.model.Bag bag, final String checkoutFCCode) {
            // Drawers are closed before leaving the screen.
            baseShoppingActivity.closeDrawers();
            // This entry is always a non-guest checkout with no guest email, started from the
            // activity itself, with no fragment to receive the result.
            show(baseShoppingActivity, null, bag, getCheckoutConfigUseWebView(false, checkoutFCCode, baseShoppingActivity.getResources().getString(R.string.checkout_android)), false, null);
        }

        /**
         * Same as the fragment-taking show below, but accepts a BottomNavigationActivity instead
         * of a BaseShoppingActivity.
         */
        public static void open(final BottomNavigationActivity baseShoppingActivity, final Fragment fragment, final com.obrario.sdk.bag.model.Bag bag, final boolean asGuest, final String guestEmail, final String checkoutFCCode) {
            show(baseShoppingActivity, fragment, bag, getCheckoutConfigUseWebView(asGuest, checkoutFCCode, baseShoppingActivity.getResources().getString(R.string.checkout_android)), asGuest, guestEmail);
        }

        public static void show(final BaseShoppingActivity baseShoppingActivity, final Fragment fragment, final com.obrario.sdk.bag.model.Bag bag, final boolean asGuest, final String guestEmail, final String checkoutFCCode) {
            // The web-view decision is made here, from remote config, before the private show
            // runs.
            show(baseShoppingActivity, fragment, bag, getCheckoutConfigUseWebView(asGuest, checkoutFCCode, baseShoppingActivity.getResources().getString(R.string.checkout_android)), asGuest, guestEmail);
        }

        /**
         * A true flag means web view: the guest or regular checkout page opens with the bag
         * attached and request code 222 sent to the activity. Otherwise CheckoutActivity receives
         * the guest flag and email, and its result goes to the fragment when one is given, or else
         * to the activity. The bag is tracked in both cases, even when no web-view intent could be
         * built.
         */
        private static void show(final AppCompatActivity appCompatActivity, final Fragment fragment, final com.obrario.sdk.bag.model.Bag bag, final boolean isRemoteConfigEnabled, final boolean asGuest, final String guestEmail) {
            if (isRemoteConfigEnabled) {
                // asGuest picks CHECKOUT_AS_GUEST over CHECKOUT; guestEmail is not sent on this
                // path.
                Intent intent = WebViewIntentFactory.createNewWebViewIntent(appCompatActivity, asGuest ? WebPageNewType.CHECKOUT_AS_GUEST : WebPageNewType.CHECKOUT);
                if (intent != null) {
                    intent.putExtra("BAG", bag);
                    appCompatActivity.startActivityForResult(intent, CHECKOUT_WEB_VIEW_REQUEST_CODE);
                }
            } else {
                final Intent intent = new Intent(appCompatActivity, CheckoutActivity.class);
                // guestEmail may be null, for example from the non-guest entry point, and is put
                // into the intent unchanged.
                intent.putExtra("AS_GUEST", asGuest);
                intent.putExtra("GUEST_EMAIL", guestEmail);
                if (fragment != null) {
                    // Starting from the fragment sends the result to that fragment's
                    // onActivityResult instead of the activity's.
                    fragment.startActivityForResult(intent, 10110);
                } else {
                    appCompatActivity.startActivityForResult(intent, 10110);
                }
            }

            trackBag(appCompatActivity, bag);
        }

        private static void trackBag(final Context context, final com.obrario.sdk.bag.model.Bag bag) {
            // Any exception, including one from a null bag, is swallowed, so tracking cannot stop
            // checkout; by this point the checkout screen has already been started.
            try {
                // A missing grand total is reported as zero; otherwise the amount is divided by
                // its divisor, so an amount of 5000 with a divisor of 100 gives a price of 50.
                final BigDecimal bagTotal = bag.getGrandTotal() != null ? BigDecimal.valueOf(bag.getGrandTotal().getAmount() / bag.getGrandTotal().getDivisor()) : BigDecimal.ZERO;

                // The begin_checkout event carries the bag quantity, the current country ISO code
                // and the computed total, all as strings.
                new MigrationAnalytics.EventConfigBuilder()
                        .key("begin_checkout")
                        .value("bag_count", String.valueOf(bag.getOrderQuantity()))
                        .value("country", CountryUtils.getInstance().getCountryIso())
                        .value("price", String.valueOf(bagTotal))
                        .build();
            } catch (Exception ignore) {
            }
        }

        /**
         * Reads checkout_android as a JSON string, with the checkout_android string resource as
         * the default, then maps it and asks whether the native feature applies for this asGuest
         * and checkoutFCCode.
         */
        private static Boolean getCheckoutConfigUseWebView(final Boolean asGuest, final String checkoutFCCode, String defaultValue) {
            String checkoutWebviewFlag = RemoteConfigUtils.getString("checkout_android", defaultValue);
            // The answer is inverted, so true means use the web view; the boxed result is unboxed
            // when passed to show's boolean parameter.
            return !RemoteConfigJsonUtilsKt.useNativeFeature(asGuest, checkoutFCCode, RemoteConfigJsonUtilsKt.mapRemoteConfigJson(checkoutWebviewFlag));
        }

        public static class Debug {
            /**
             * Debug-only: opens the web-view checkout directly, skipping remote config, with no
             * fragment, so request code 222 reaches the activity.
             */
            public static boolean onLongClick(final AppCompatActivity appCompatActivity, final com.obrario.sdk.bag.model.Bag bag, final boolean asGuest, final String guestEmail) {
                if (ApplicationUtils.isDebug() && !appCompatActivity.isFinishing()) {
                    show(appCompatActivity, null, bag, true, asGuest, guestEmail);
                    return true;
                }
                return false;
            }
        }
    }

    public static class ReturnOrder {
        public static void show(final Activity activity, final String orderNumber, final OrderDetails orderDetails) {
            final Intent intent = new Intent(activity, ReturnOrderActivity.class);
            // The order number is always sent, even when it is null.
            intent.putExtra("EXTERNAL_ORDER_ID_KEY", orderNumber);
            // OrderDetails is added only when present, so ReturnOrderActivity may receive no
            // RETURN_ORDER_DETAILS extra.
            if (orderDetails != null) {
                intent.putExtra("RETURN_ORDER_DETAILS", orderDetails);
            }
            activity.startActivity(intent);
        }
    }
}
