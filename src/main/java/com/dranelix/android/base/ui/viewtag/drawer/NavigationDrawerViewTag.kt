/*
 * Binds one navigation drawer row in a single reusable layout, showing a separator, a full-width
 * shop image, or a titled item with optional icons, a subtitle and a switch, chosen by the item's
 * drawer type and view type. populate picks the branch and sets every wrapper's visibility,
 * because the same views are rebound with different items. For toggle rows it reads the current
 * setting from a shared utility, sets the switch, and only then attaches a listener from
 * switchOnCheckedListener. That listener writes the new setting back, and for some types restarts
 * the app or reinitialises a library.
 */
package com.dranelix.android.base.ui.viewtag.drawer

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.injection.BaseApplicationComponentProvider
import com.dranelix.android.base.modularisation.fitanalytics.FitAnalyticsInitialiser
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.fragment.dialog.NotificationSystemSettingsDialogFragment
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.FitAnalyticsNonProdUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.LoggingUtils
import com.dranelix.android.base.utils.NotificationUtils
import com.dranelix.android.base.utils.PdpV2Utils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.VisualSearchUtils
import com.dranelix.android.base.utils.getInstance
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.core.L
import com.obrario.core.networking.HttpLoggingLevel

import java.util.Locale

class NavigationDrawerViewTag private constructor(context: Context) : PojoViewTag<NavigationDrawerItem>(context) {

    /**
     * Null unless the context is a BaseActionBarActivity whose application is a
     * BaseApplicationComponentProvider: with any other context, application is null, the let
     * block's safe cast yields null, and the cache toggle row then gets no switch.
     */
    private val coreMediaCacheUtils = (context as? BaseActionBarActivity)?.application.let {
        (it as? BaseApplicationComponentProvider)?.baseApplicationComponent()?.coreMediaCacheUtils
    }

    /**
     * Separator views, shown only for the two separator drawer types.
     */
    private val separatorWrapper = getView<View>(R.id.navigation_separator_wrapper)
    private val separatorTop = getView<View>(R.id.navigation_separator_top)
    private val separatorBorder = getView<View>(R.id.navigation_separator_border)
    private val separatorBottom = getView<View>(R.id.navigation_separator_bottom)

    /**
     * Start icon, end icon and country-flag views; setIcon shows at most one of them per row.
     */
    private val iconWrapper = getView<View>(R.id.navigation_item_icon_wrapper)
    private val icon = getView<ImageView>(R.id.navigation_item_icon)
    private val iconEndWrapper = getView<View>(R.id.navigation_item_icon_end_wrapper)
    private val iconEnd = getView<ImageView>(R.id.navigation_item_icon_end)
    private val flagIconWrapper = getView<View>(R.id.navigation_item_flag_icon_end_wrapper)
    private val flagIconEnd = getView<ImageView>(R.id.navigation_item_flag_icon_end)

    /**
     * Title, subtitle, border and switch views for ordinary rows; itemWrapper hides them all at
     * once for separator and shop rows.
     */
    private val itemWrapper = getView<View>(R.id.navigation_item_wrapper)
    private val itemTitle = getView<TextView>(R.id.navigation_item_name)
    private val itemBorder = getView<View>(R.id.navigation_item_border)
    private val itemSubTitle = getView<TextView>(R.id.navigation_item_subname)
    private val itemSwitch = getView<SwitchCompat>(R.id.navigation_item_switch)

    /**
     * Full-width image used only by the SHOP_NAP, SHOP_MRP and SHOP_TON rows.
     */
    private val itemShopOtherImage = getView<ImageView>(R.id.navigation_shop_other_image)

    override fun getLayoutId(): Int = R.layout.viewtag_navigation_item

    /**
     * Every branch sets the visibility of each wrapper it owns, so a view that showed a separator
     * earlier does not keep stale parts when it is rebound to an ordinary item.
     */
    override fun populate(navigationDrawerItem: NavigationDrawerItem) {
        if (navigationDrawerItem.drawerItemType == NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_EDGE || navigationDrawerItem.drawerItemType == NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_MIDDLE) {
            // SEPARATOR_EDGE shows only the top part, while SEPARATOR_MIDDLE also shows the border
            // and the bottom part.
            if (navigationDrawerItem.drawerItemType == NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_EDGE) {
                separatorTop.visibility = View.VISIBLE
                separatorBorder.visibility = View.GONE
                separatorBottom.visibility = View.GONE
            } else {
                separatorTop.visibility = View.VISIBLE
                separatorBorder.visibility = View.VISIBLE
                separatorBottom.visibility = View.VISIBLE
            }

            separatorWrapper.visibility = View.VISIBLE
            iconWrapper.visibility = View.GONE
            iconEndWrapper.visibility = View.GONE
            itemWrapper.visibility = View.GONE
            itemShopOtherImage.visibility = View.GONE
        } else if (navigationDrawerItem.viewType == ViewType.SHOP_NAP || navigationDrawerItem.viewType == ViewType.SHOP_MRP || navigationDrawerItem.viewType == ViewType.SHOP_TON) {
            // A null drawable leaves whatever image the view held from an earlier binding.
            val drawable = navigationDrawerItem.drawable
            drawable?.let { itemShopOtherImage.setImageResource(it) }
            separatorWrapper.visibility = View.GONE
            iconWrapper.visibility = View.GONE
            iconEndWrapper.visibility = View.GONE
            itemWrapper.visibility = View.GONE
            itemShopOtherImage.visibility = View.VISIBLE
        } else {
            // setSubtitle runs before the toggle and notification checks below, so
            // setNotifications can overwrite the subtitle text and visibility it set.
            setTitle(navigationDrawerItem)
            setSubtitle(navigationDrawerItem)
            setIcon(navigationDrawerItem)
            separatorWrapper.visibility = View.GONE
            itemWrapper.visibility = View.VISIBLE
            itemShopOtherImage.visibility = View.GONE
            // DEBUG_CM_CACHE_TOGGLE gets a switch only when coreMediaCacheUtils exists; otherwise
            // it falls through to the last branch and the switch is hidden.
            if(navigationDrawerItem.viewType == ViewType.NOTIFICATION_TOGGLE || navigationDrawerItem.viewType == ViewType.DEBUG_HTTP_LOGS_TOGGLE || navigationDrawerItem.viewType == ViewType.DEBUG_CONFIGURATION_TOGGLE || navigationDrawerItem.viewType == ViewType.FIT_ANALYTICS_NON_PROD_TOGGLE
                || (navigationDrawerItem.viewType == ViewType.DEBUG_CM_CACHE_TOGGLE && coreMediaCacheUtils != null) || navigationDrawerItem.viewType == ViewType.DEBUG_PDP_V2_TOGGLE || navigationDrawerItem.viewType == ViewType.DEBUG_VISUAL_SEARCH_FASHION_LENS){
                itemSwitch.visibility = View.VISIBLE
                val enabled: Boolean
                when (navigationDrawerItem.viewType) {
                    // The switch reads on only when both the app's own preference and the
                    // system-level permission allow notifications; either one off shows it off.
                    ViewType.NOTIFICATION_TOGGLE -> enabled = NotificationUtils.getInstance().areNotificationsEnabled() && NotificationUtils.areNotificationEnabledBySystem()
                    ViewType.DEBUG_HTTP_LOGS_TOGGLE -> enabled = LoggingUtils.getInstance().isHttpLoggingEnabled
                    ViewType.DEBUG_CONFIGURATION_TOGGLE -> enabled = CountryUtils.getInstance().isDebugConfiguration()
                    ViewType.FIT_ANALYTICS_NON_PROD_TOGGLE -> enabled = FitAnalyticsNonProdUtils.getInstance().isNonProd()
                    // orFalse turns the null from a missing cache utility into false.
                    ViewType.DEBUG_CM_CACHE_TOGGLE -> enabled = coreMediaCacheUtils?.isCacheBypassed().orFalse()
                    ViewType.DEBUG_PDP_V2_TOGGLE -> enabled = PdpV2Utils.getInstance().isEnabled()
                    ViewType.DEBUG_VISUAL_SEARCH_FASHION_LENS -> enabled = VisualSearchUtils.instance.useFashionLens
                    else -> { L.d(this, "Toggle not implemented"); enabled = false }
                }
                // Any listener from a previous binding is removed and the checked state is set
                // before the listener below is attached, so restoring it triggers no listener.
                itemSwitch.setOnCheckedChangeListener(null)
                itemSwitch.isChecked = enabled

                itemSwitch.setOnCheckedChangeListener(switchOnCheckedListener(navigationDrawerItem.viewType))
            } else if (navigationDrawerItem.viewType == ViewType.NOTIFICATION_SETTINGS) {
                itemSwitch.visibility = View.GONE
                setNotifications()
            } else {
                itemSwitch.visibility = View.GONE
            }
        }
    }

    /**
     * Each case but the cache one flips the stored value and pushes the result back into the
     * button instead of trusting isChecked. Setting the button to the state it already has does
     * not call the listener again, so there is no loop. The cast below requires the context to be
     * a BaseActionBarActivity and fails otherwise.
     */
    private fun switchOnCheckedListener(viewType: ViewType?): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            val activity = context as BaseActionBarActivity
            when (viewType) {
                ViewType.DEBUG_HTTP_LOGS_TOGGLE -> {
                    val currentValue = LoggingUtils.getInstance().isHttpLoggingEnabled
                    // Example: logging stored as enabled, user unchecks, the level becomes None
                    // and the button is set to false, matching the tap, before the restart applies
                    // the change.
                    LoggingUtils.getInstance().setHttpLoggingLevel(if (currentValue) HttpLoggingLevel.None else HttpLoggingLevel.Body)
                    buttonView.isChecked = !currentValue
                    ApplicationUtils.restartApp(activity)
                }
                ViewType.DEBUG_CONFIGURATION_TOGGLE -> {
                    CountryUtils.getInstance().setDebugConfiguration(!CountryUtils.getInstance().isDebugConfiguration())
                    buttonView.isChecked = CountryUtils.getInstance().isDebugConfiguration()
                    // Dependencies are rebuilt before the restart so the restarted app picks up
                    // the switched configuration.
                    NapApplication.refreshAllDependencies()
                    ApplicationUtils.restartApp(activity)
                }
                ViewType.DEBUG_CM_CACHE_TOGGLE -> {
                    // Unlike the other cases this one stores isChecked directly rather than
                    // flipping the stored value.
                    coreMediaCacheUtils?.setCacheBypassed(isChecked)
                    NapApplication.refreshAllDependencies()
                    ApplicationUtils.restartApp(activity)
                }
                // The PDP v2 and fashion lens flags take effect without a restart; only the stored
                // value and the button change.
                ViewType.DEBUG_PDP_V2_TOGGLE -> {
                    val pdpV2Enabled = !PdpV2Utils.getInstance().isEnabled()
                    PdpV2Utils.getInstance().setEnabled(pdpV2Enabled)
                    buttonView.isChecked = pdpV2Enabled
                }
                ViewType.DEBUG_VISUAL_SEARCH_FASHION_LENS -> {
                    val useFashionLensFlag = !VisualSearchUtils.instance.useFashionLens
                    VisualSearchUtils.instance.useFashionLens = useFashionLensFlag
                    buttonView.isChecked = useFashionLensFlag
                }
                ViewType.FIT_ANALYTICS_NON_PROD_TOGGLE -> {
                    val isNonProd = !FitAnalyticsNonProdUtils.getInstance().isNonProd()
                    FitAnalyticsNonProdUtils.getInstance().setNonProd(isNonProd)
                    buttonView.isChecked = isNonProd
                    // The library is reinitialised straight away with the new environment flag and
                    // a fixed English locale supplier, instead of restarting the app.
                    val getLocale = { Locale("en") }
                    FitAnalyticsInitialiser.initialiseFitAnalytics(ApplicationResourceUtils.appContext as Application, getLocale, ApplicationUtils.isDebug(), isNonProd)
                }
                ViewType.NOTIFICATION_TOGGLE -> {
                    val notificationUtils = NotificationUtils.getInstance()
                    // With system notifications allowed, only the app preference is flipped and
                    // the button mirrors the stored result.
                    if (NotificationUtils.areNotificationEnabledBySystem()) {
                        notificationUtils.updateNotificationPreferences(!notificationUtils.areNotificationsEnabled())
                        buttonView.isChecked = notificationUtils.areNotificationsEnabled()
                    } else {
                        // When the system blocks notifications, the switch is forced back to off
                        // with the listener detached so the revert does not re-enter this code. A
                        // fresh listener is then attached, and a dialog is shown so the user can
                        // reach the system settings.
                        buttonView.setOnCheckedChangeListener(null)
                        buttonView.isChecked = false
                        buttonView.setOnCheckedChangeListener(switchOnCheckedListener(viewType))
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        NotificationSystemSettingsDialogFragment.newInstance().show(transaction, NotificationSystemSettingsDialogFragment.NOTIFICATION_SYSTEM_SETTINGS_FRAGMENT_TAG)
                    }
                }
                else -> {
                }
            }

        }
    }

    /**
     * A non-empty plain title may be upper-cased and is then parsed as HTML. Otherwise the
     * spannable title is set as a spannable buffer, and only in that case the text colour is set
     * to text_dark.
     */
    private fun setTitle(item: NavigationDrawerItem) {
        if (item.title.isNotNullOrEmpty()) {
            val title = if (ApplicationUtils.navigationDrawerAllCaps()) item.title!!.toUpperCase() else item.title
            itemTitle.text = StringUtils.fromHtml(title)
        } else {
            itemTitle.setText(item.spannableTitle, TextView.BufferType.SPANNABLE)
            itemTitle.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
        }
    }

    /**
     * subTitle must be non-null here; null throws. An empty string hides both the subtitle and its
     * border.
     */
    private fun setSubtitle(item: NavigationDrawerItem) {
        if (item.subTitle!!.isNotEmpty()) {

            val subTitle = if (ApplicationUtils.navigationDrawerAllCaps()) item.subTitle!!.toUpperCase() else item.subTitle
            itemSubTitle.text = StringUtils.fromHtml(subTitle)
            itemBorder.visibility = View.VISIBLE
            itemSubTitle.visibility = View.VISIBLE
        } else {
            itemBorder.visibility = View.GONE
            itemSubTitle.visibility = View.GONE
        }
    }

    /**
     * The checks run in priority order icon, then iconEnd, then iconEndUrl. An item with both icon
     * and iconEnd shows only the start icon.
     */
    private fun setIcon(item: NavigationDrawerItem) {
        if (item.icon != null) {
            icon.setImageResource(item.icon!!)
            iconWrapper.visibility = View.VISIBLE
            iconEndWrapper.visibility = View.GONE
        } else if (item.iconEnd != null) {
            iconWrapper.visibility = View.GONE
            // A resource end icon hides the flag view inside the shared end wrapper, and the URL
            // branch below does the reverse, so the two never show together.
            iconEnd.setImageResource(item.iconEnd!!)
            iconEnd.visibility = View.VISIBLE
            flagIconWrapper.visibility = View.GONE
            iconEndWrapper.visibility = View.VISIBLE
        } else if (item.iconEndUrl != null) {
            iconWrapper.visibility = View.GONE
            iconEnd.visibility = View.GONE
            ImageUtils.loadCountryFlagInto(flagIconEnd, item.iconEndUrl)
            flagIconWrapper.visibility = View.VISIBLE
            iconEndWrapper.visibility = View.VISIBLE
        } else {
            iconWrapper.visibility = View.GONE
            iconEndWrapper.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setNotifications() {
        if (ApplicationUtils.enableSystemNotificationsUi()) {
            if (NotificationUtils.areNotificationEnabledBySystem()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The delivery channel is reported only when delivery notifications are
                    // enabled; the general and Abba channels are always listed.
                    if (ApplicationUtils.enableDeliveryNotifications()) {
                        var notificationChannelEnabled = NotificationUtils.isNotificationChannelEnabledBySystem(NotificationUtils.notificationChannelGeneral)
                        val abbaNotificationChannelEnabled = NotificationUtils.isNotificationChannelEnabledBySystem(NotificationUtils.notificationChannelAbba)
                        val deliveryNotificationChannelEnabled = NotificationUtils.isNotificationChannelEnabledBySystem(NotificationUtils.notificationChannelDelivery)

                        itemSubTitle.text = "${notificationChannelEnabled.toString()} ${abbaNotificationChannelEnabled.toString()} ${deliveryNotificationChannelEnabled.toString()}"

                    } else {
                        var notificationChannelEnabled = NotificationUtils.isNotificationChannelEnabledBySystem(NotificationUtils.notificationChannelGeneral)
                        val abbaNotificationChannelEnabled = NotificationUtils.isNotificationChannelEnabledBySystem(NotificationUtils.notificationChannelAbba)

                        itemSubTitle.text = "${notificationChannelEnabled.toString()} ${abbaNotificationChannelEnabled.toString()}"
                    }
                } else {
                    itemSubTitle.setText("on")
                }
            } else {
                itemSubTitle.setText("off")
            }

            // Subtitle and border are shown together so the status reads as a second line under
            // the title.
            itemSubTitle.visibility = View.VISIBLE
            itemBorder.visibility = View.VISIBLE
        } else {
            itemSubTitle.visibility = View.GONE
            itemBorder.visibility = View.GONE
        }
    }
}
