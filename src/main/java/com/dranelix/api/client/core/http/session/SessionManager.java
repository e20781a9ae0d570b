package com.dranelix.api.client.core.http.session;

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

/**
 * The legacy cookie session with the shop: the cookies it keeps and what signing out or changing
 * channel drops from them. The app extends it to drop its own account data too.
 */
public class SessionManager {
    private final Session session;
    private final Basket basket;
    private final Country country;
    private final CountryCode countryCode;
    private final CountryRegion countryRegion;
    private final Channel channel;
    private final Language language;
    private final MysteriousCookie mysteriousCookie;
    private final Remembered remembered;
    private final Time time;
    private final Device device;

    public SessionManager(Session session, Basket basket, Country country, CountryCode countryCode,
                          CountryRegion countryRegion, Channel channel, Language language,
                          MysteriousCookie mysteriousCookie, Remembered remembered, Time time, Device device) {
        this.session = session;
        this.basket = basket;
        this.country = country;
        this.countryCode = countryCode;
        this.countryRegion = countryRegion;
        this.channel = channel;
        this.language = language;
        this.mysteriousCookie = mysteriousCookie;
        this.remembered = remembered;
        this.time = time;
        this.device = device;
    }

    /** Signing out ends the session: its session, basket and remember-me cookies go. */
    public synchronized void logout() {
        session.drop();
        basket.drop();
        remembered.drop();
    }

    /** Each channel has its own session and basket, so both go when the channel changes. */
    public synchronized void changeChannel() {
        session.drop();
        basket.drop();
    }

    /** The library keeps no account; the app drops its own here. */
    public synchronized void deleteAccount() {
    }
}
