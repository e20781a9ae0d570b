/*
 * Gives the app's libraries static access to the running application, its context, its build
 * flags, device and network checks, and small UI actions such as toasts, snackbars, sharing and
 * restarts. Nearly every member goes through appContext, which is read from the lateinit
 * application, so any call made before application is assigned throws
 * UninitializedPropertyAccessException. Several checks come in pairs, a property and a @JvmStatic
 * function; the property delegates to the function and carries a @JvmName so that Java sees two
 * distinct names.
 */
package com.dranelix.core.utils

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.telephony.TelephonyManager
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.app.ShareCompat
import com.dranelix.core.L
import com.dranelix.core.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar

/**
 * What the app's libraries need to know about the running application, and small actions on it.
 * The Application sets [application] when it is created.
 */
object ApplicationUtils {

    /**
     * The Play Store's package name; isPlayStoreAvailable counts the store as present when the
     * package manager can find this package.
     */
    private const val PLAY_STORE_PACKAGE = "com.android.vending"
    /**
     * Espresso's class name: isUiTesting reports UI testing whenever this class can be loaded,
     * that is, whenever Espresso is on the classpath.
     */
    private const val UI_TEST_CLASS = "androidx.test.espresso.Espresso"
    /**
     * Intent extra key under which restartApp passes its countryChanged flag to the relaunched
     * screen.
     */
    private const val COUNTRY_CHANGED = "COUNTRY_CHANGED"

    @JvmStatic
    lateinit var application: Application

    /**
     * Without the renamed getter, this property's JVM getter would be getAppContext() and would
     * clash with the function of that name below.
     */
    @get:JvmName("appContextValue")
    val appContext: Context
        get() = application.applicationContext

    @JvmStatic
    fun getAppContext(): Context = appContext

    /** True for a debuggable build. */
    @get:JvmName("isDebugValue")
    val isDebug: Boolean
        get() = isDebug()

    /**
     * Masks the application flags with FLAG_DEBUGGABLE; any non-zero result means the installed
     * package is marked debuggable.
     */
    @JvmStatic
    fun isDebug(): Boolean = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** Beta builds are not made from this code base. */
    @get:JvmName("isBetaValue")
    val isBeta: Boolean
        get() = isBeta()

    @JvmStatic
    fun isBeta(): Boolean = false

    /** True while the app runs under UI tests. */
    @JvmStatic
    fun isUiTesting(): Boolean = runCatching { Class.forName(UI_TEST_CLASS) }.isSuccess

    @get:JvmName("isPlayServicesAvailableValue")
    val isPlayServicesAvailable: Boolean
        get() = isPlayServicesAvailable()

    /**
     * Only SUCCESS counts, so every other status (missing, outdated, disabled, and so on) reads as
     * unavailable.
     */
    @JvmStatic
    fun isPlayServicesAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS

    /**
     * getPackageInfo throws when the package is not installed; runCatching turns that exception
     * into false.
     */
    @JvmStatic
    val isPlayStoreAvailable: Boolean
        get() = runCatching { appContext.packageManager.getPackageInfo(PLAY_STORE_PACKAGE, 0) }.isSuccess

    @JvmStatic
    fun isConnected(): Boolean {
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetwork is null and so are the capabilities, so the result
        // below is false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // The INTERNET capability means the network claims internet access; it does not mean that
        // access has been validated.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * PHONE_TYPE_NONE is reported by devices without a telephony radio, for example Wi-Fi-only
     * tablets.
     */
    @JvmStatic
    fun canMakePhoneCalls(): Boolean =
        (appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).phoneType != TelephonyManager.PHONE_TYPE_NONE

    /**
     * Uses the current display metrics, so the width changes with orientation.
     */
    @JvmStatic
    fun deviceWidthPixels(): Int = appContext.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getFloatFromResources(id: Int): Float {
        val typedValue = TypedValue()
        // Passing true follows resource references to their final value; reading float is
        // meaningful only for float-typed resources.
        appContext.resources.getValue(id, typedValue, true)
        return typedValue.float
    }

    @JvmStatic
    fun getAppVersionCode(): Long =
        appContext.packageManager.getPackageInfo(appContext.packageName, 0).longVersionCode

    @JvmStatic
    fun isBlockingLightTheme(): Boolean = appContext.resources.getBoolean(R.bool.blocking_light)

    /** Copies the text and tells the user with [notificationMessage]. */
    @JvmStatic
    fun copyToClipboard(label: String, textToCopy: String, notificationMessage: String) {
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, textToCopy))
        // Unlike showToast, this shows the toast directly, so it must be called on a thread with a
        // Looper, normally the main thread.
        Toast.makeText(appContext, notificationMessage, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun copyToClipboard(label: String, textToCopy: String, @StringRes notificationMessage: Int) =
        copyToClipboard(label, textToCopy, appContext.getString(notificationMessage))

    /** A toast for developers: shown in debuggable builds only. */
    @JvmStatic
    fun showToast(message: String) {
        // In non-debuggable builds nothing happens, not even the log line.
        if (isDebug()) {
            L.d(L::class.java, "showToast: $message")
            // Posting to the main looper lets showToast be called from any thread.
            Handler(application.mainLooper).post {
                Toast.makeText(application, "DEBUG: $message", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @JvmStatic
    fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showSnackbar(view: View, @StringRes message: Int) = showSnackbar(view, view.context.getString(message))

    @JvmStatic
    fun showSnackBarWithAction(view: View, message: String, @StringRes action: Int, listener: View.OnClickListener) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(action, listener).show()
    }

    /** Starts the app again at its launcher screen, with nothing behind it. */
    @JvmStatic
    @JvmOverloads
    fun restartApp(activity: Activity, countryChanged: Boolean = false) {
        // When the package has no launcher activity, getLaunchIntentForPackage returns null and
        // the restart does not happen.
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        // NEW_TASK together with CLEAR_TASK empties the existing task, so the launcher screen
        // becomes its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra(COUNTRY_CHANGED, countryChanged)
        activity.startActivity(intent)
        // Finishing only after starting the new task keeps the app from briefly having no
        // activity.
        activity.finish()
    }

    @JvmStatic
    fun openPlayStore(context: Context) {
        try {
            // Tries the store app's URI first (the resource formatted with the package name); if
            // no activity can handle it, the web URL below is opened instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.play_store_app, context.packageName))))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.play_store_url, context.packageName))))
        }
    }

    @JvmStatic
    fun startShareIntent(activity: Activity, title: String?, content: String?) {
        ShareCompat.IntentBuilder(activity)
            .setType("text/plain")
            .setSubject(title)
            .setText(content)
            .startChooser()
    }
}
