/*
 * Extends the API client's session manager with two persisted account settings, so that logging
 * out or changing channel also clears the stored account. Sign-in state and the current email are
 * read from the account setting. logout and changeChannel each run the parent's handling, show a
 * toast, then call deleteAccount, which drops the last-signed setting before the account setting.
 * All three are synchronized on the instance, so they never run at the same time on one manager.
 */
package com.dranelix.android.apps.core.persistence.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.utils.L;
import com.dranelix.api.client.core.http.session.cookie.MysteriousCookie;
import com.dranelix.api.client.core.http.session.cookie.var.Basket;
import com.dranelix.api.client.core.http.session.cookie.var.Channel;
import com.dranelix.api.client.core.http.session.cookie.var.Country;
import com.dranelix.api.client.core.http.session.cookie.var.CountryCode;
import com.dranelix.api.client.core.http.session.cookie.var.CountryRegion;
import com.dranelix.api.client.core.http.session.cookie.var.Device;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
import com.dranelix.api.client.core.http.session.cookie.var.Remembered;
import com.dranelix.api.client.core.http.session.cookie.var.Session;
import com.dranelix.api.client.core.http.session.cookie.var.Time;

public class SessionManager extends com.dranelix.api.client.core.http.session.SessionManager {

    private final AccountAppSetting accountAppSetting;
    private final AccountLastSignedAppSetting accountLastSignedAppSetting;

    /**
     * The first eleven arguments go unchanged to the parent constructor; only the two account
     * settings are kept here, for the account methods below.
     */
    public SessionManager(Session session,
                          Basket basket,
                          Country country,
                          CountryCode countryCode,
                          CountryRegion countryRegion,
                          Channel channel,
                          Language language,
                          MysteriousCookie mysteriousCookie,
                          Remembered remembered,
                          Time time,
                          Device device,
                          AccountAppSetting accountAppSetting,
                          AccountLastSignedAppSetting accountLastSignedAppSetting) {
        super(session, basket, country, countryCode, countryRegion, channel, language, mysteriousCookie, remembered, time, device);
        this.accountAppSetting = accountAppSetting;
        this.accountLastSignedAppSetting = accountLastSignedAppSetting;
    }

    /**
     * Signed in means only that the account setting currently returns a non-null value.
     */
    public boolean isSignedIn() {
        return accountAppSetting.get() != null;
    }

    /**
     * Returns an empty string rather than null when either the setting or its stored value is
     * null.
     */
    public String getCurrentUserEmail() {
        return accountAppSetting != null && accountAppSetting.get() != null ? accountAppSetting.get().getEmail() : "";
    }

    /**
     * Drops the last-signed account first, then the account itself; logout and changeChannel both
     * end by calling this.
     */
    @Override
    public synchronized void deleteAccount() {
        L.d(L.LogType.SESSION, this, "Dropping AccountAppSetting and AccountLastSignedAppSetting");
        accountLastSignedAppSetting.drop();
        accountAppSetting.drop();
    }

    @Override
    public synchronized void logout() {
        L.d(L.LogType.SESSION, this, "Clearing account - logout");
        // The parent's logout completes before either account setting is dropped.
        super.logout();
        L.showToast("Clearing account - logout");
        deleteAccount();
    }

    @Override
    public synchronized void changeChannel() {
        L.d(L.LogType.SESSION, this, "Clearing account - changeChannel");
        // Same order as logout: parent handling first, then the toast, then the account settings
        // are dropped.
        super.changeChannel();
        L.showToast("Clearing account - changeChannel");
        deleteAccount();
    }

}
