/*
 * Extends the API client's SessionManager so that logging out or changing channel also clears the
 * locally stored account. logout and changeChannel each log, run the parent behaviour, show a
 * toast and then call deleteAccount, which drops the last-signed setting and then the account
 * setting. isSignedIn and getCurrentUserEmail read only the account setting.
 */
package com.dranelix.android.base.core.persistence.legacy;

import com.dranelix.core.utils.ApplicationUtils;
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
import com.dranelix.core.L;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;

public class SessionManager extends com.dranelix.api.client.core.http.session.SessionManager {
    private final AccountAppSetting accountAppSetting;
    private final AccountLastSignedAppSetting accountLastSignedAppSetting;

    public SessionManager(Session session, Basket basket, Country country, CountryCode countryCode, CountryRegion countryRegion, Channel channel, Language language, MysteriousCookie mysteriousCookie, Remembered remembered, Time time, Device device, AccountAppSetting accountAppSetting, AccountLastSignedAppSetting accountLastSignedAppSetting) {
        super(session, basket, country, countryCode, countryRegion, channel, language, mysteriousCookie, remembered, time, device);
        this.accountAppSetting = accountAppSetting;
        this.accountLastSignedAppSetting = accountLastSignedAppSetting;
    }

    @Override
    public synchronized void logout() {
        L.d(L.LogType.SESSION, this, "Clearing account - logout");
        super.logout();
        ApplicationUtils.showToast("Clearing account - logout");
        deleteAccount();
    }

    @Override
    public synchronized void changeChannel() {
        L.d(L.LogType.SESSION, this, "Clearing account - changeChannel");
        super.changeChannel();
        ApplicationUtils.showToast("Clearing account - changeChannel");
        deleteAccount();
    }

    @Override
    public synchronized void deleteAccount() {
        // Synchronized on this instance, so another synchronized method here never runs between
        // the two drops; getCurrentUserEmail and isSignedIn are not synchronized and get no such
        // guarantee.
        L.d(L.LogType.SESSION, this, "Dropping AccountAppSetting and AccountLastSignedAppSetting");
        accountLastSignedAppSetting.drop();
        accountAppSetting.drop();
    }

    public String getCurrentUserEmail(){
        // Returns an empty string, not null, when the setting object is null or holds no account.
        // get() is read twice, once for the test and once for the email.
        return (accountAppSetting != null && accountAppSetting.get() != null) ? accountAppSetting.get().getEmail() : "";
    }

    public boolean isSignedIn(){
        // True when the account setting returns any value at all; the email itself is not checked.
        return accountAppSetting.get() != null;
    }
}
