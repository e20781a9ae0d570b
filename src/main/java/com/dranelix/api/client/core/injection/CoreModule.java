/*
 * Wires the networking that the API libraries share. Each cookie var is a singleton built on the
 * app's KeyValueStore, and all but the load-balancer cookie also take the brand cookie domain. All
 * eleven vars go into one SessionCookieJar, and that jar sits on the one OkHttpClient.
 * ApiClientFactory builds every library's Retrofit client on that client and the shared Gson, so
 * all calls share the same cookies and JSON settings. The graph must supply a KeyValueStore and a
 * String named brandCookieDomain for these providers to resolve.
 */
package com.dranelix.api.client.core.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.core.http.session.cookie.MysteriousCookie;
import com.dranelix.api.client.core.http.session.cookie.SessionCookieJar;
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
import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.google.gson.Gson;
import com.obrario.core.networking.LocalBackEnd;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

/**
 * What every API library needs: one HTTP client and one JSON reader, the factory of the libraries'
 * Retrofit clients built on them, the client that runs their calls, and the cookies of the legacy
 * session, kept in the app's store for the brand's cookie domain.
 */
@Module
public class CoreModule {

    /**
     * A default Gson with no type adapters; ApiClientFactory passes this one instance to every
     * converter it creates.
     */
    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    /**
     * Singleton, so every Retrofit client shares one connection pool, one interceptor chain and
     * one cookie jar.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Session session, Basket basket, Country country, CountryCode countryCode,
            CountryRegion countryRegion, Channel channel, Language language, Remembered remembered, Time time,
            Device device, MysteriousCookie mysteriousCookie) {
        // LocalBackEnd.INSTANCE is added as an application interceptor, so every call from these
        // clients passes through it. The order of the jar's arguments is the order in which
        // cookies are attached to requests, with the load-balancer cookie last.
        return new OkHttpClient.Builder().addInterceptor(LocalBackEnd.INSTANCE)
                .cookieJar(new SessionCookieJar(session, basket, country, countryCode, countryRegion, channel,
                        language, remembered, time, device, mysteriousCookie)).build();
    }

    /**
     * Depends on the singleton client and Gson, so each create() call reuses them while building a
     * new Retrofit instance.
     */
    @Provides
    @Singleton
    public ApiClientFactory provideApiClientFactory(OkHttpClient okHttpClient, Gson gson) {
        return new ApiClientFactory(okHttpClient, gson);
    }

    /**
     * The client holds no state, so one instance runs the calls of every library.
     */
    @Provides
    @Singleton
    public SessionHandlingClient provideSessionHandlingCLient() {
        return new SessionHandlingClient();
    }

    /**
     * Each session cookie var takes the same brand cookie domain, which the jar stores with every
     * cookie it saves; requests use the request's host instead.
     */
    @Provides
    @Singleton
    public Session provideSession(KeyValueStore store, @Named("brandCookieDomain") String domain) {
        return new Session(store, domain);
    }

    @Provides
    @Singleton
    public Basket provideBasket(KeyValueStore store, @Named("brandCookieDomain") String domain) {
        return new Basket(store, domain);
    }

    @Provides
    @Singleton
    public Country provideCountry(KeyValueStore store, @Named("brandCookieDomain") String domain) {
        return new Country(store, domain);
    }

    @Provides
    @Singleton
    public CountryCode provideCountryCode(KeyValueStore store, @Named("brandCookieDomain") String domain) {
        return new CountryCode(store, domain);
    }

    @Provides
    @Singleton
    public CountryRegion provideCountryRegion(KeyValueStore store, @Named("brandCookieDomain") String domain) {
        return new CountryRegion(store, domain);
    }

    @Provides
    @Singleton
    public Channel provideChannel(KeyValueStore store, @Named("brandCookieDomain") String domain) {
        return new Channel(store, domain);
    }

    @Provides
    @Singleton
    public Language provideLanguage(KeyValueStore store, @Named("brandCookieDomain") String domain) {
        return new Language(store, domain);
    }

    @Provides
    @Singleton
    public Remembered provideRemembered(KeyValueStore store, @Named("brandCookieDomain") String domain) {
        return new Remembered(store, domain);
    }

    @Provides
    @Singleton
    public Time provideTime(KeyValueStore store, @Named("brandCookieDomain") String domain) {
        return new Time(store, domain);
    }

    @Provides
    @Singleton
    public Device provideDevice(KeyValueStore store, @Named("brandCookieDomain") String domain) {
        return new Device(store, domain);
    }

    /**
     * Unlike the others it takes no domain, so its var's domain is null; the jar still sends it,
     * because loading uses the request host.
     */
    @Provides
    @Singleton
    public MysteriousCookie provideMysteriousCookie(KeyValueStore store) {
        return new MysteriousCookie(store);
    }
}
