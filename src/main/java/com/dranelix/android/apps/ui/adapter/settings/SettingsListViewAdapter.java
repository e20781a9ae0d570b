/*
 * Builds the list of rows for a settings screen; each row is a NavigationDrawerItem with a view
 * type, a title and, for some rows, the current value. The list is built once, in the constructor,
 * from the country, language and approximate-price settings together with feature checks in
 * ApplicationUtils.
 */
package com.dranelix.android.apps.ui.adapter.settings;

import android.content.Context;

import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter;
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem;
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerViewTag;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewType;

import java.util.ArrayList;
import java.util.List;

public class SettingsListViewAdapter extends BaseViewTagAdapter<NavigationDrawerItem> {

    private final CountryAppSetting countryAppSetting;
    private final LanguageAppSetting languageAppSetting;
    private final ApproxPriceAppSetting approxPriceAppSetting;

    public SettingsListViewAdapter(Context context, CountryAppSetting countryAppSetting, LanguageAppSetting languageAppSetting
            , ApproxPriceAppSetting approxPriceAppSetting) {
        super(context, NavigationDrawerViewTag.class);
        this.countryAppSetting = countryAppSetting;
        this.languageAppSetting = languageAppSetting;
        this.approxPriceAppSetting = approxPriceAppSetting;

        // The fields are assigned first because loadList reads them. notifyDataSetChanged then
        // tells the base adapter that its list was replaced.
        cachedItemList = loadList();
        notifyDataSetChanged();
    }

    private List<NavigationDrawerItem> loadList() {
        List<NavigationDrawerItem> navigationDrawerItems = new ArrayList<>();
        String countryName = context.getString(R.string.account_change_country);
        String displayCountryName = StringUtils.getDisplayCountryName(countryAppSetting.get().getCountryIso());
        // The country row is always first and shows the country name derived from the stored ISO
        // code.
        navigationDrawerItems.add(new NavigationDrawerItem(ViewType.CHANGE_COUNTRY, false, countryName, displayCountryName));

        // The notification row is added only when Play Services is available. The preference flag
        // chooses between a settings row and a plain toggle row, each with its own title.
        if (ApplicationUtils.isPlayServicesAvailable()) {
            final boolean enableNotifications = ApplicationUtils.enableNotificationPreference();
            final String notificationTitle = enableNotifications
                    ? context.getString(R.string.account_notification_settings)
                    : context.getString(R.string.account_notification_toggle);
            ViewType notificationViewType = enableNotifications ? ViewType.NOTIFICATION_SETTINGS : ViewType.NOTIFICATION_TOGGLE;
            navigationDrawerItems.add(new NavigationDrawerItem(notificationViewType, false, notificationTitle));
        }
        if (ApplicationUtils.enableChangeLanguage()) {
            String languageName = context.getString(R.string.account_change_language);
            // The value shown for this row is the selected language's display name.
            String displayPriceName = languageAppSetting.get().displayName;
            navigationDrawerItems.add(new NavigationDrawerItem(ViewType.CHANGE_LANGUAGE, false, languageName, displayPriceName));
        }

        if (ApplicationUtils.enableApproxPrice()) {
            // When no approximate-price value is stored, the row still appears and shows the "off"
            // label instead of a display name.
            String approxOnOff = approxPriceAppSetting.get() != null
                    ? approxPriceAppSetting.get().getDisplayName() : context.getString(R.string.account_approx_price_off);

            navigationDrawerItems.add(new NavigationDrawerItem(ViewType.APPROX_PRICE_CHANGE, false,
                    context.getString(R.string.account_approx_price_toggle), approxOnOff));
        }

        // Rows come in the order country, notifications, language, approximate price, and an
        // optional row is skipped when its check fails.
        return navigationDrawerItems;
    }
}
