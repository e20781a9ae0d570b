/*
 * Static helpers shared across the app. Most methods are feature switches: each reads a boolean or
 * string resource through ApplicationResourceUtils.INSTANCE and often ANDs it with isDebug(),
 * isBeta() or a value from RemoteConfigUtils, sometimes parsed by RemoteConfigJsonUtilsKt into a
 * RemoteConfigVersion and judged by useNativeFeature. The rest act on the device: clipboard,
 * toasts and snackbars styled with FontUtils.primaryTypeFace, the soft keyboard, connectivity, and
 * intents for sharing, restarting the app and opening the store. enableStrictMode installs
 * StrictMode policies and replaces System.err with HprofPrintStream, which writes a heap dump when
 * a VM policy violation line is printed. The isRunningInArt flag is fixed once at class load and
 * read by gc().
 */
package com.dranelix.android.base.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ShareCompat;

import androidx.core.content.ContextCompat;


import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.model.pojo.RemoteConfigVersion;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.core.L;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ApplicationUtils {

    public static final String FROM_PUSH = "fromPush";

    /**
     * Filled once when the class loads by calling the same-named method below, and gc() reads this
     * cached value. Java lets a field and a method share a name, so the call on the right resolves
     * to the method.
     */
    private static final boolean isRunningInArt = isRunningInArt();

    private static final String HTTPS_PREFIX = "https:";
    private static final String HTTP_PREFIX = "http:";

    private static final int MEMORY_THRESHOLD = 30;
    private static final int BACK_STACK_ON_LOW_MEMORY_THRESHOLD = 4;

    static final String PORTER_DIGITAL_NATIVE = "native";
    static final String PORTER_DIGITAL_OFF = "off";
    static final String PORTER_DIGITAL_WEBVIEW = "webview";

    private static boolean isEspressoTest;

    /*=============================
     resources
     ===========================*/

    public static String getBrandName(Brand brand) {
        // Reads the public name field directly, so a null brand throws NullPointerException.
        return brand.name;
    }

    public static String getPackage() {
        return ApplicationResourceUtils.INSTANCE.getApplication().getPackageName();
    }

    /**
     * getValue with resolveRefs true follows a reference to another resource through to its final
     * value. getFloat then reads the stored data as a float, which is meaningful only for a
     * float-typed resource. An unknown id makes getValue throw Resources.NotFoundException.
     */
    public static Float getFloatFromResources(int floatId) {
        TypedValue typedValue = new TypedValue();
        Resources resources = ApplicationResourceUtils.INSTANCE.getResources();
        resources.getValue(floatId, typedValue, true);
        return typedValue.getFloat();
    }

    /**
     * Needs both the resource flag and a debuggable build. Because && short-circuits, isDebug() is
     * consulted only when the flag is true; the other resource-and-build gates below work the same
     * way.
     */
    public static boolean anonymousEipOverride() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.anonymous_eip_override) && isDebug();
    }

    /**
     * PHONE_TYPE_NONE is what a device without a telephony radio reports, so such devices return
     * false, while any GSM, CDMA or SIP type returns true.
     */
    public static boolean canMakePhoneCalls() {
        return ((TelephonyManager) ApplicationResourceUtils.INSTANCE.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * The resource id is the toast text, not the copied text. It is resolved here, and the String
     * overload does the work.
     */
    public static void copyToClipboard(@NonNull String label, @NonNull String textToCopy, int stringResource) {
        copyToClipboard(label, textToCopy, ApplicationResourceUtils.INSTANCE.getResources().getString(stringResource));
    }

    public static void copyToClipboard(@NonNull String label, @NonNull String textToCopy, @NonNull String notificationMessage) {
        ClipboardManager clipboard = (ClipboardManager) ApplicationResourceUtils.INSTANCE.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // When no clipboard service is returned, the copy is skipped, but the toast below still
        // shows.
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText(label, textToCopy);
            clipboard.setPrimaryClip(clip);
        }

        Toast.makeText(ApplicationResourceUtils.INSTANCE.getAppContext(), notificationMessage, Toast.LENGTH_SHORT).show();
    }

    public static int deviceWidthPixels() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ApplicationResourceUtils.INSTANCE.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // If no WindowManager is returned, the metrics keep their default of zero, so the method
        // returns 0 instead of throwing.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.widthPixels;
    }

    public static boolean enableAnalyticsFakeCall() {
        //Fake analytics will never be enabled in live
        return isDebug() && ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_analytics_fake_call);
    }

    /**
     * True only when the local enable_approx_price flag and the remote approx_price value both
     * allow it. The remote_approx_price resource is handed to RemoteConfigUtils alongside the key.
     */
    public static boolean enableApproxPrice() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_approx_price)
                && RemoteConfigUtils.getBoolean("approx_price", ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.remote_approx_price));
    }

    /**
     * The remote string under address_lookup_android, with the string resource of the same name
     * passed alongside, is parsed into a RemoteConfigVersion. useNativeFeature then weighs it with
     * the caller's flag and guid; no local boolean resource is consulted.
     */
    public static boolean enableAutocompleteAddress(Boolean enableAutocompleteAddress, String guid) {
        return RemoteConfigJsonUtilsKt.useNativeFeature(
                enableAutocompleteAddress,
                guid,
                RemoteConfigJsonUtilsKt.mapRemoteConfigJson(RemoteConfigUtils.getString("address_lookup_android", ApplicationResourceUtils.INSTANCE.getResources().getString(R.string.address_lookup_android)))
        );
    }

    public static boolean enableChangeLanguage() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_change_language);
    }

    public static boolean enableCeddlTracking() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_ceddl_analytics);
    }

    public static boolean enableDebugConfigurationOverride() {
        // isBeta() returns false, so every (isDebug() || isBeta()) gate in this class currently
        // reduces to isDebug(): the flag counts only in debuggable builds.
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_debug_configuration_override) && (isDebug() || isBeta());
    }

    public static boolean enableDeliveryNotifications() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_delivery_tracking) && isDebug();
    }

    public static boolean enableDevWebApp() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_dev_webapp) && isDebug();
    }

    public static boolean enableDynamicLinks() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_dynamic_links) && (isDebug() || isBeta());
    }

    public static boolean enableEIPPreviewMessageOverride() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.eip_override_message_state) && isDebug();
    }

    /**
     * This check is inverted compared with the other switches. The setting is offered when the
     * wcs_environment string resource is empty, and only in a debuggable build.
     */
    public static boolean enableEnvironmentAppSetting() {
        return ApplicationResourceUtils.INSTANCE.getResources().getString(R.string.wcs_environment).isEmpty() && isDebug();
    }

    public static boolean enableGiftCards() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_gift_cards);
    }

    public static boolean enableGoogleSmartPassword() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_google_smart_password);
    }

    public static boolean enableGtmAnalytics() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_gtm_analytics);
    }

    /**
     * The remote value is read first and the local homepage_gif_to_video flag second, and both
     * must be true.
     */
    public static boolean enableHomepageGIFToVideoConversion() {
        final Resources resources = ApplicationResourceUtils.INSTANCE.getResources();
        final String homepageGifConfig = "homepage_gif_to_video";
        return RemoteConfigUtils.getBoolean(homepageGifConfig, resources.getBoolean(R.bool.remote_config_hp_gif_to_video)) &&
                resources.getBoolean(R.bool.homepage_gif_to_video);
    }

    public static boolean enableLogAnalytics() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.log_analytics) && (isDebug() || isBeta());
    }

    public static boolean enableLogCache() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.log_caching) && isDebug();
    }

    public static boolean enableLogFirebase() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.log_firebase) && isDebug();
    }

    public static boolean enableLogLifecycle() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.log_lifecycle) && isDebug();
    }

    public static boolean enableLogObservables() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.log_observables) && isDebug();
    }

    public static boolean enableLogSync() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.log_sync) && isDebug();
    }

    public static boolean enableLoginV2() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_login_v2);
    }

    public static boolean enableMigration() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_migration);
    }

    public static boolean enableMultipleWishLists() {
        // The remote JSON is fetched and parsed before the local flag is checked, so this work
        // happens even when enable_multiple_wish_lists is false.
        final RemoteConfigVersion remoteConfigVersion = RemoteConfigJsonUtilsKt.mapRemoteConfigJson(RemoteConfigUtils.getString("wish_list_multiple", ApplicationResourceUtils.INSTANCE.getResources().getString(R.string.wish_list_multiple_fallback)));

        // useNativeFeature gets false and an empty guid, so its answer depends on the remote
        // version alone. The local flag must also be set.
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_multiple_wish_lists) && RemoteConfigJsonUtilsKt.useNativeFeature(false, "", remoteConfigVersion);
    }

    public static boolean enableNativeExchanges() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_native_exchanges) && (isDebug() || isBeta());
    }

    public static boolean enableNativeReturns() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_native_returns) && (isDebug() || isBeta());
    }

    public static boolean enableNewDeepLinkingStack() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_new_deeplinking) && isDebug();
    }

    public static boolean enableNewGDPR() {
        // This is also off whenever LegacyApiUtils.useLegacyApi() is true, whatever the
        // use_cm_gdpr flag says.
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_cm_gdpr) && !LegacyApiUtils.useLegacyApi();
    }

    public static boolean enableNewSizeChart() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_new_size_chart);
    }

    public static boolean enableOmniture() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_omniture);
    }

    public static boolean enableFacebook() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_facebook);
    }

    public static boolean enableGoogleAnalytics() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_google_analytics);
    }

    public static boolean enablePersistingFiltering() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_persisting_filtering);
    }

    public static boolean enablePriceFiltering() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_price_filtering) && isDebug();
    }

    public static boolean enablePurchaseTracking() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_purchase_tracking);
    }

    /**
     * There is no local boolean gate here. The remote product_details_v2 version alone decides,
     * with the caller-independent arguments false and an empty guid.
     */
    public static boolean enableRemotePdpV2() {
        final RemoteConfigVersion remoteConfigVersion = RemoteConfigJsonUtilsKt.mapRemoteConfigJson(RemoteConfigUtils.getString("product_details_v2", ApplicationResourceUtils.INSTANCE.getResources().getString(R.string.product_details_v2)));

        return RemoteConfigJsonUtilsKt.useNativeFeature(false, "", remoteConfigVersion);
    }

    public static boolean enableRtlSupport() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_rtl_support) && isDebug();
    }

    public static boolean enableSaleDebug() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_sale_debug) && isDebug();
    }

    /**
     * This is the same remote-version check as product details, except that the caller's guid is
     * passed to useNativeFeature.
     */
    public static boolean enableVisualSearch(String guid) {
        final RemoteConfigVersion remoteConfigVersion = RemoteConfigJsonUtilsKt.mapRemoteConfigJson(RemoteConfigUtils.getString("visual_search", ApplicationResourceUtils.INSTANCE.getResources().getString(R.string.visual_search)));

        return RemoteConfigJsonUtilsKt.useNativeFeature(false, guid, remoteConfigVersion);
    }

    public static void enableStrictMode() {
        // Does nothing unless the strict_mode resource is true.
        if (!ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.strict_mode)) return;

        try {
            // enableDefaults installs broad policies first. The two explicit set calls below then
            // replace both the VM policy and the thread policy with narrower ones.
            StrictMode.enableDefaults();

            // The VM checks cover leaked activities, SQLite objects and registrations, and file
            // URIs exposed to other apps; each is only logged.
            StrictMode.VmPolicy.Builder vmBuilder = new StrictMode.VmPolicy.Builder()
                    .detectActivityLeaks()
                    .detectLeakedSqlLiteObjects()
                    .penaltyLog()
                    .detectFileUriExposure()
                    .detectLeakedRegistrationObjects();

            StrictMode.setVmPolicy(vmBuilder.build());

            // detectAll with disk reads and writes permitted means main-thread disk access is
            // tolerated. Other thread violations, such as network calls, flash the screen and are
            // logged.
            StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .permitDiskReads()
                    .permitDiskWrites()
                    .penaltyFlashScreen()
                    .penaltyLog();
            StrictMode.setThreadPolicy(builder.build());

            // Wraps the current System.err, so every line still reaches the original stream. From
            // here on, VM violation lines printed through System.err trigger a heap dump.
            System.setErr(new HprofPrintStream(System.err));
        } catch (Exception e) {
            // Any failure while configuring is logged and swallowed. Whatever policies were set
            // before the exception stay in effect.
            L.e(ApplicationUtils.class, e, e.getMessage());
        }
    }

    public static boolean enableSystemNotificationsUi() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_system_notifications_ui) && isDebug();
    }

    public static boolean enableToastMessages() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.enable_toast_messages);
    }

    public static boolean navigationDrawerAllCaps() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.navigation_drawer_all_caps);
    }

    public static boolean redirectToWhatsNew() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.redirect_to_whats_new);
    }

    public static boolean isBlockingLightTheme() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.blocking_light);
    }

    public static boolean isEspressoTest() {
        return false;
    }

    public static void setIsEspressoTest(boolean isEspressoTest) {
        ApplicationUtils.isEspressoTest = isEspressoTest;
    }

    public static boolean isMigrationLightTheme() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.migration_light);
    }

    public static boolean isOnBoardingLightTheme() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.on_boarding_light);
    }

    public static boolean showBagAmountSaved() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.show_bag_amount_saved);
    }

    public static boolean showEmailPromotionsCheckbox() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.show_email_promotions_checkbox);
    }

    public static boolean showEquivalentSizeLabel() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.show_equivalent_size_label);
    }

    /**
     * Uses the remote value only. The remote_homepage_floater resource is handed over with the
     * key, and no separate local switch is checked.
     */
    public static boolean showHomePageFloater() {
        return RemoteConfigUtils.getBoolean("android_homepage_floater", ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.remote_homepage_floater));
    }

    /**
     * Shown in every debuggable build; there is no resource flag for it.
     */
    public static boolean showLandingTabsRefreshButton() {
        return isDebug();
    }

    public static boolean showProductMeasurements() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.show_sku_measurements);
    }

    @NonNull
    private static String removeExtraQuotationMark(@NonNull String text) {
        // A string shorter than two characters is returned unchanged, so a lone quote is not cut
        // to substring(1, 0).
        if (text.length() < 2) return text;
        String firstChar = String.valueOf(text.charAt(0));
        String lastChar = String.valueOf(text.charAt(text.length() - 1));
        // Strips exactly one surrounding pair, and only when both ends are double quotes. For
        // example, abc wrapped in quotes becomes abc, text with only a leading quote is unchanged,
        // and two quotes alone become an empty string.
        if (firstChar.equals("\"") && lastChar.equals("\"")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    public static void restartApp(Activity activity) {
        restartApp(activity, false);
    }

    public static void restartApp(Activity activity, boolean countryChanged) {
        // Builds the launcher intent for this package, the same one the home screen would start.
        Intent mStartActivity = activity.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(activity.getApplicationContext().getPackageName());

        // NEW_TASK together with CLEAR_TASK discards the existing task, so the launch activity
        // starts as the only activity. finish() below then ends the caller as well.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Lets the launch activity tell a country change from a plain restart. The one-argument
        // overload passes false.
        mStartActivity.putExtra("COUNTRY_CHANGED", countryChanged);

        activity.startActivity(mStartActivity);
        activity.finish();
    }

    public static void showSnackbar(@NonNull View view, @NonNull final String message) {
        // 0 is Snackbar's long duration
        Snackbar snackbar = Snackbar.make(view, message, 0);
        // The text view is looked up by the Material snackbar_text id so its color and typeface
        // can be set before show().
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(ApplicationResourceUtils.INSTANCE.getAppContext(), R.color.text_light));
        Typeface typeface = FontUtils.primaryTypeFace;
        textView.setTypeface(typeface);
        snackbar.show();
    }

    public static void showToast(final String message) {
        // Release builds get neither the log line nor the toast.
        if (isDebug()) {
            L.d(L.class, "showToast: " + message);
            final Application application = NapApplication.getInstance();
            // Posting to the main looper lets this be called from any thread, since the toast must
            // be shown from the main thread.
            new Handler(application.getMainLooper()).post(() -> {
                ViewUtils.showToast(application, "DEBUG: " + message, Toast.LENGTH_SHORT);
            });
        }
    }

    private static void startShareActivity(Activity activity, ShareCompat.IntentBuilder intentBuilder) {
        // resolveActivity returns null when no installed app handles the share intent. In that
        // case nothing is started and the call returns quietly.
        Intent shareIntent = intentBuilder.getIntent();
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(shareIntent);
        }
    }

    public static void startShareIntent(final Activity activity, String title, String content, String coverImage) {
        final ShareCompat.IntentBuilder intentBuilder = new ShareCompat.IntentBuilder(activity);
        intentBuilder.setType("text/plain");
        // Surrounding quotes are removed from all three inputs before use.
        final String finalTitle = removeExtraQuotationMark(title);
        final String finalContent = removeExtraQuotationMark(content);
        String imagePath = removeExtraQuotationMark(coverImage);

        if (!imagePath.toLowerCase().startsWith(HTTP_PREFIX) && !imagePath.toLowerCase().startsWith(HTTPS_PREFIX)) {
            imagePath = HTTPS_PREFIX + imagePath;
        }
        intentBuilder.setSubject(finalTitle);
        intentBuilder.setText(finalContent);

        if (org.apache.commons.lang3.StringUtils.isNotBlank(imagePath)) {
            // The share waits for Glide. The bitmap is requested within a 512 by 512 target, and
            // the share activity starts only from one of the two callbacks below, so this method
            // returns before sharing begins.
            com.bumptech.glide.Glide.with(activity).asBitmap().load(imagePath).into(new SimpleTarget<Bitmap>(512, 512) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The bitmap is stored by ImageUtils and its Uri is attached as the share
                    // stream, so the text share carries the image.
                    intentBuilder.setStream(ImageUtils.getLocalShareBitmapUri(resource, activity.getApplicationContext()));
                    startShareActivity(activity, intentBuilder);

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed image load still shares the subject and text, just without a
                    // stream.
                    startShareActivity(activity, intentBuilder);
                }
            });
        } else {
            startShareActivity(activity, intentBuilder);
        }
    }

    public static boolean supportCalendarEvents() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_calendar_events);
    }

    public static boolean isFitAnalyticsEnabled() {
        final Resources resources = ApplicationResourceUtils.INSTANCE.getResources();
        final String fitAnalyticsKey = "android_size_fit";
        // Both the remote android_size_fit value and the local enable_fit_analytics flag must be
        // true. The local flag is read only when the remote one is true.
        return RemoteConfigUtils.getBoolean(fitAnalyticsKey, resources.getBoolean(R.bool.remote_config_fit_analytics_enabled)) &&
                resources.getBoolean(R.bool.enable_fit_analytics);
    }

    // Beta builds are not detected; always false.
    public static boolean isBeta() {
        return false;
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationResourceUtils.INSTANCE.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which gives false. It
        // is called twice: once for the null check and once for isConnected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public static boolean isDebug() {
        ApplicationInfo info = ApplicationResourceUtils.INSTANCE.getApplication().getApplicationInfo();
        // FLAG_DEBUGGABLE mirrors the manifest's debuggable attribute, so this is true for
        // debuggable builds. A null ApplicationInfo counts as not debug.
        return info != null && (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    public static boolean isDeviceStillSupported() {
        // True on API 21 (Lollipop) and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isLandscapeOrientation() {
        return ApplicationResourceUtils.INSTANCE.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPlayServicesAvailable() {
        // 0 means the services are available
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(NapApplication.getInstance()) == 0;
    }

    public static boolean isRunningInArt() {
        boolean isArt = false;
        // Reads java.vm.version and decodes only its first character. For example, "2.1.0" gives
        // 2, which is above 1, so the result is true, while "1.6.0" gives 1, so the result is
        // false.
        String vmVersion = System.getProperty("java.vm.version");
        if (vmVersion != null) {
            if (org.apache.commons.lang3.StringUtils.isNotBlank(vmVersion)) {
                try {
                    int vmVer = Integer.decode(vmVersion.substring(0, 1));
                    if (vmVer > 1) {
                        isArt = true;
                    }
                } catch (NumberFormatException nfe) {
                    // non-numeric version: treated as not ART
                }
            }
        }
        return isArt;
    }

    public static void openPlayStore(@NonNull Context context) {
        try {
            // Tries the store app URI built from the play_store_app resource and the package name.
            // If no activity handles it, the play_store_url web address is tried; if that also has
            // no handler, ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.play_store_app, context.getPackageName()))));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.play_store_url, context.getPackageName()))));
        }
    }

    public static void rateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task rather than on top of this app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The market: scheme goes to an installed store app. Without one, the catch below reuses
        // the same intent and flags with the play_store_url web address, and a second failure is
        // not caught.
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            intent.setData(Uri.parse(context.getString(R.string.play_store_url, context.getPackageName())));
            context.startActivity(intent);
        }
    }

    /*=============================
    utils
    ===========================*/

    public static void showKeyboard(View view, Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInputFromWindow toggles rather than only showing, so calling this while the
        // keyboard is already up can hide it. SHOW_FORCED keeps the keyboard open until it is
        // hidden explicitly.
        inputMethodManager.toggleSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token identifies which window's input to hide, so the view must be
        // attached to that window.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSnackBarWithAction(@NonNull View view, @NonNull final String message, @StringRes int textRes, View.OnClickListener listener) {
        Snackbar snackbar = Snackbar.make(view, message, 0);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(ApplicationResourceUtils.INSTANCE.getAppContext(), R.color.text_light));
        Typeface typeface = FontUtils.primaryTypeFace;
        textView.setTypeface(typeface);
        // The action gets the accent color and a label from textRes. The action view, found by
        // snackbar_action, receives the same typeface as the message.
        snackbar.setActionTextColor(ContextCompat.getColor(ApplicationResourceUtils.INSTANCE.getAppContext(), R.color.android_accent));
        snackbar.setAction(ApplicationResourceUtils.INSTANCE.getAppContext().getString(textRes), listener);
        TextView text = sbView.findViewById(R.id.snackbar_action);
        text.setTypeface(typeface);
        snackbar.show();
    }

    public static void showSnackbarWithAction(@NonNull View view, final int stringId, @StringRes int textRes, View.OnClickListener listener) {
        // Resolves the message id and delegates to showSnackBarWithAction, whose name differs only
        // in the capital B.
        showSnackBarWithAction(view, ApplicationResourceUtils.INSTANCE.getAppContext().getString(stringId), textRes, listener);
    }

    public static void showSnackbar(@NonNull View view, final int stringId) {
        // Snackbar.make resolves the string id itself, and the styling matches the String
        // overload.
        Snackbar snackbar = Snackbar.make(view, stringId, 0);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(ApplicationResourceUtils.INSTANCE.getAppContext(), R.color.text_light));
        Typeface typeface = FontUtils.primaryTypeFace;
        textView.setTypeface(typeface);
        snackbar.show();
    }

    public static void gc() {
        // Uses the flag computed at class load. System.gc() is requested and logged only when the
        // runtime is judged not to be ART; otherwise the call does nothing.
        if (!isRunningInArt) {
            L.d(ApplicationUtils.class, "Explicitly calling garbage collection");
            System.gc();
        }
    }

    public static boolean supportsLegacy() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_legacy);
    }

    public static boolean useApicNaptcha() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_apic_naptcha);
    }

    public static boolean useCreditHistory() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_credit_history);
    }

    public static boolean useGuestReturns() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_guest_returns);
    }

    public static boolean useHomePageCMSEvents() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_homepage_cms_events);
    }

    public static boolean useNewWebViews() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_new_web_views) && (isDebug() || isBeta());
    }

    public static boolean useReservations() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_reservations);
    }

    public static boolean useSectionedHelpFragment() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_sectioned_help_fragment);
    }

    public static boolean useSkuSpinner() {
        return ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.use_sku_spinner);
    }

    /**
     * A PrintStream over the previous System.err that writes every println line through unchanged.
     * For lines marking a StrictMode VM policy violation, it also writes a heap dump to external
     * storage.
     */
    private static class HprofPrintStream extends PrintStream {
        HprofPrintStream(OutputStream os) {
            super(os);
        }

        @Override
        public synchronized void println(String s) {
            // The line is written first, so the violation text reaches the underlying stream even
            // if the dump fails.
            super.println(s);
            if (s.startsWith("StrictMode VmPolicy violation with POLICY_LOG;")) {
                try {
                    File sdCard = Environment.getExternalStorageDirectory();

                    if (sdCard.canWrite()) {
                        // The folder is created on first use. Every dump reuses the same file
                        // name, so each violation overwrites the previous dump.
                        final File dumpPath = new File(sdCard + "/hprof_dump");

                        if (dumpPath.exists() || dumpPath.mkdirs()) {
                            final File dumpFile = new File(dumpPath, "strictmode-violation.hprof");

                            // super.println bypasses this override, so the notice goes straight to
                            // the stream without re-running the violation check.
                            super.println("Dumping HPROF to: " + dumpFile);
                            Debug.dumpHprofData(dumpFile.getAbsolutePath());
                        }
                    } else {
                        L.d(this, "Could not write to HPROF dump to sd card");
                    }
                } catch (Exception e) {
                    // Any storage or dump failure is logged so that the printing thread carries
                    // on.
                    L.e(this, e, e.getMessage());
                }
            }
        }
    }

    /**
     * A marker annotation kept only in source, so nothing reads it at run time. It takes no
     * elements and sits beside the three PORTER_DIGITAL string values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PorterDigitalType {
    }
}
