/*
 * Renders one navigation drawer row as one of three exclusive shapes: a separator, a full-width
 * shop image, or a titled item that may carry a subtitle and a switch. populate checks the item's
 * drawer type before its view type, so a separator type wins over any view type. It sets the
 * visibility of every wrapper on each call, because the same tag can be refilled with a different
 * item. For the four toggle view types it shows the current setting on the switch and installs a
 * listener that writes the flipped setting back and, for the three non-notification toggles,
 * restarts the app or replaces the task with BlockingActivity.
 */
package com.dranelix.android.apps.ui.viewtag.drawer;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.notifications.local.AbandonedBagManager;
import com.dranelix.android.apps.ui.activity.BlockingActivity;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSystemSettingsDialogFragment;
import com.dranelix.android.apps.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.CountryUtils;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.android.apps.utils.LoggingUtils;
import com.dranelix.android.apps.utils.NotificationUtils;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.obrario.core.networking.HttpLoggingLevel;

public class NavigationDrawerViewTag extends PojoViewTag<NavigationDrawerItem> {

    /**
     * Separator views; the wrapper is shown only for separator items, and the top, border and
     * bottom parts pick the edge or middle style.
     */
    private View separator_wrapper;
    private View separator_top;
    private View separator_border;
    private View separator_bottom;

    private View icon_wrapper;
    private ImageView icon;

    private View item_wrapper;
    private TextView item_title;
    private View item_border;
    private TextView item_subTitle;
    private SwitchCompat item_switch;

    /**
     * Full-row image used only for the SHOP_NAP, SHOP_MRP and SHOP_TON view types, filled from the
     * item's drawable resource.
     */
    private ImageView item_shop_other_image;

    /**
     * Every child view is looked up once, right after super(context), so each populate call only
     * changes text, images and visibility.
     */
    protected NavigationDrawerViewTag(Context context) {
        super(context);

        separator_wrapper = getView(R.id.navigation_separator_wrapper);
        separator_top = getView(R.id.navigation_separator_top);
        separator_border = getView(R.id.navigation_separator_border);
        separator_bottom = getView(R.id.navigation_separator_bottom);

        icon_wrapper = getView(R.id.navigation_item_icon_wrapper);
        icon = (ImageView) getView(R.id.navigation_item_icon);

        item_wrapper = getView(R.id.navigation_item_wrapper);
        item_title = (TextView) getView(R.id.navigation_item_name);
        item_border = getView(R.id.navigation_item_border);
        item_subTitle = (TextView) getView(R.id.navigation_item_subname);
        item_switch = (SwitchCompat) getView(R.id.navigation_item_switch);

        item_shop_other_image = (ImageView) getView(R.id.navigation_shop_other_image);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_navigation_item;
    }

    @Override
    public void populate(final NavigationDrawerItem navigationDrawerItem) {
        NavigationDrawerItem.NavigationDrawerItemType navigationDrawerItemType = navigationDrawerItem.getDrawerItemType();
        ViewType viewType = navigationDrawerItem.getViewType();

        // EDGE shows only the top part; MIDDLE shows top, border and bottom.
        if (navigationDrawerItemType == NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_EDGE || navigationDrawerItemType == NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_MIDDLE) {
            if (navigationDrawerItemType == NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_EDGE) {
                separator_top.setVisibility(View.VISIBLE);
                separator_border.setVisibility(View.GONE);
                separator_bottom.setVisibility(View.GONE);
            } else {
                separator_top.setVisibility(View.VISIBLE);
                separator_border.setVisibility(View.VISIBLE);
                separator_bottom.setVisibility(View.VISIBLE);
            }
            separator_wrapper.setVisibility(View.VISIBLE);
            icon_wrapper.setVisibility(View.GONE);
            item_wrapper.setVisibility(View.GONE);
            item_shop_other_image.setVisibility(View.GONE);
        } else if (viewType == ViewType.SHOP_NAP || viewType == ViewType.SHOP_MRP || viewType == ViewType.SHOP_TON) {
            item_shop_other_image.setImageResource(navigationDrawerItem.getDrawable());

            separator_wrapper.setVisibility(View.GONE);
            icon_wrapper.setVisibility(View.GONE);
            item_wrapper.setVisibility(View.GONE);
            item_shop_other_image.setVisibility(View.VISIBLE);

        } else {
            // A non-empty plain title is upper-cased and then parsed with fromHtml; an empty or
            // null title falls back to the spannable title, set as SPANNABLE so its spans are
            // kept, in the dark text colour. All-caps is turned off in both cases because the
            // casing already lives in the text.
            if (!StringUtils.isNullOrEmpty(navigationDrawerItem.getTitle())) {
                item_title.setAllCaps(false);
                item_title.setText(StringUtils.fromHtml(navigationDrawerItem.getTitle().toUpperCase()));
            } else {
                item_title.setAllCaps(false);
                item_title.setText(navigationDrawerItem.getSpannableTitle(), TextView.BufferType.SPANNABLE);
                item_title.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
            }

            // The subtitle and its border appear together only when getSubTitle is non-null; an
            // empty string still counts as present.
            if (navigationDrawerItem.getSubTitle() != null) {
                item_subTitle.setText(navigationDrawerItem.getSubTitle());
                item_border.setVisibility(View.VISIBLE);
                item_subTitle.setVisibility(View.VISIBLE);
            } else {
                item_border.setVisibility(View.GONE);
                item_subTitle.setVisibility(View.GONE);
            }

            separator_wrapper.setVisibility(View.GONE);
            // The icon wrapper is hidden in all three shapes, so this class never shows the icon.
            icon_wrapper.setVisibility(View.GONE);
            item_wrapper.setVisibility(View.VISIBLE);
            item_shop_other_image.setVisibility(View.GONE);

            // Only these four view types get a visible switch. Its starting state comes from the
            // setting each one controls, and notifications count as on only when they are enabled
            // in the app and not blocked by the system.
            if (viewType == ViewType.NOTIFICATION_TOGGLE || viewType == ViewType.LEGACY_API_TOGGLE || viewType == ViewType.DEBUG_HTTP_LOGS_TOGGLE || viewType == ViewType.DEBUG_CONFIGURATION_TOGGLE) {
                item_switch.setVisibility(View.VISIBLE);

                boolean checked = false;
                if (viewType == ViewType.NOTIFICATION_TOGGLE) {
                    NotificationUtils notificationUtils = NotificationUtils.getInstance();
                    checked = notificationUtils.isNotificationEnabled() && !notificationUtils.isNotificationBlockedBySystem();
                } else if (viewType == ViewType.LEGACY_API_TOGGLE) {
                    checked = LegacyApiUtils.useLegacyApi();
                } else if (viewType == ViewType.DEBUG_HTTP_LOGS_TOGGLE) {
                    checked = LoggingUtils.getInstance().isHttpLoggingEnabled();
                } else if (viewType == ViewType.DEBUG_CONFIGURATION_TOGGLE) {
                    checked = CountryUtils.Companion.getInstance().isDebugConfigurationEnabled();
                }

                // The listener is removed before setChecked so that showing the stored state does
                // not fire a previous listener and flip the setting. A fresh listener for this
                // row's view type is attached afterwards.
                item_switch.setOnCheckedChangeListener(null);
                item_switch.setChecked(checked);
                item_switch.setOnCheckedChangeListener(switchOnCheckedListener(viewType));
            } else {
                item_switch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the listener for one toggle view type. It casts context to BaseActionBarActivity, so
     * this tag must be created with such an activity as its context. Each case ignores isChecked,
     * flips the stored setting instead, and then sets the switch to the stored value.
     */
    private CompoundButton.OnCheckedChangeListener switchOnCheckedListener(final ViewType viewType) {
        return (buttonView, isChecked) -> {
            BaseActionBarActivity activity = (BaseActionBarActivity) context;

            switch (viewType) {
                case NOTIFICATION_TOGGLE:
                    NotificationUtils notificationUtils = NotificationUtils.getInstance();
                    // When the system blocks notifications, the preference is not changed. The
                    // switch is turned back off and the settings dialog opens.
                    if (notificationUtils.isNotificationBlockedBySystem()) {
                        // Reattaching only after setChecked(false) keeps this revert from
                        // re-entering the listener.
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(false);
                        buttonView.setOnCheckedChangeListener(switchOnCheckedListener(viewType));
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        NotificationSystemSettingsDialogFragment notificationSystemSettingsDialog = NotificationSystemSettingsDialogFragment.newInstance();
                        notificationSystemSettingsDialog.show(fragmentTransaction, NotificationSystemSettingsDialogFragment.NOTIFICATION_SYSTEM_SETTINGS_FRAGMENT_TAG);
                    } else {
                        // Analytics labels come from the value before the flip: currently enabled
                        // means the user is turning notifications off.
                        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Nav Drawer - notification settings toggle selected");
                        AnalyticsUtils.getInstance().trackCeddlEvent(activity.getCurrentFragment(), notificationUtils.isNotificationEnabled() ? "notifications - off" : "notifications - on", "marketing comms options", "app settings", "intent to change status");
                        notificationUtils.updateNotificationPreferenceValues(!notificationUtils.isNotificationEnabled());
                        // The new stored value usually equals the switch state the user just set,
                        // and CompoundButton fires its listener only on a real change, so this
                        // normally causes no second callback.
                        buttonView.setChecked(notificationUtils.isNotificationEnabled());
                        // Both run after the stored preference has been flipped, so they are
                        // called with the new setting already in place.
                        NotificationUtils.getInstance().updateNotificationPreferences();
                        AbandonedBagManager.updateAbandonedBagManager();
                    }
                    break;
                case LEGACY_API_TOGGLE:
                    LegacyApiUtils.setUseLegacyApi(!LegacyApiUtils.useLegacyApi());
                    buttonView.setChecked(LegacyApiUtils.useLegacyApi());

                    // BlockingActivity is started with BLOCKING_TYPE 3, then finishAffinity closes
                    // this activity and the ones below it in the task that share its affinity.
                    Intent applyIntent = new Intent(activity, BlockingActivity.class);
                    applyIntent.putExtra("BLOCKING_TYPE", 3);
                    activity.startActivity(applyIntent);
                    activity.finishAffinity();

                    break;
                case DEBUG_HTTP_LOGS_TOGGLE:
                    boolean isEnabled = LoggingUtils.getInstance().isHttpLoggingEnabled();
                    // Logging flips between just the None and Body levels, chosen by
                    // isHttpLoggingEnabled, and then the app restarts.
                    LoggingUtils.getInstance().setHttpLoggingLevel(isEnabled ? HttpLoggingLevel.None.INSTANCE : HttpLoggingLevel.Body.INSTANCE);
                    buttonView.setChecked(!isEnabled);
                    ApplicationUtils.restartApp(activity);
                    break;
                case DEBUG_CONFIGURATION_TOGGLE:
                    // Flips the debug configuration flag, shows the stored value on the switch,
                    // then restarts the app.
                    CountryUtils.Companion.getInstance().setDebugConfigurationEnabled(!CountryUtils.Companion.getInstance().isDebugConfigurationEnabled());
                    buttonView.setChecked(CountryUtils.Companion.getInstance().isDebugConfigurationEnabled());
                    ApplicationUtils.restartApp(activity);
                    break;
                default:
                    break;
            }
        };
    }
}
