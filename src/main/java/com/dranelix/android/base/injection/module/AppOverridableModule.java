/*
 * Builds the settings stack from the app's private preferences file: SharedPreferences, then
 * SharedPreferenceStore around it, then the same store under KeyValueStore. Alongside that it
 * provides the brand, a stream of changed setting keys, and a SessionManager bound to both the
 * app's own type and the library's type. None of the providers are scoped, so each injection site
 * gets its own store, StateManager and SessionManager. The SharedPreferences object is still
 * shared, because Android caches it per file name within the process.
 */
package com.dranelix.android.base.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranelix.android.base.BuildConfig;
import com.dranelix.api.client.core.env.Brand;

import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.api.client.core.http.session.OnIntercept;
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
import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;


import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import dagger.Module;
import dagger.Provides;
import rx.Emitter;
import rx.Observable;

/** The store of the app's settings and what is built on it; a flavour may provide its own. */
@Module
public class AppOverridableModule {

    /** The brand this build serves: its flavour. */
    @Provides
    public Brand provideBrand() {
        // Locale.ROOT keeps the upper-casing independent of the device language. Under a Turkish
        // default locale, for example, "i" would become a dotted "İ" and miss the constant. A
        // flavour with no matching Brand constant makes valueOf throw IllegalArgumentException
        // when Brand is first injected.
        return Brand.valueOf(BuildConfig.FLAVOR.toUpperCase(Locale.ROOT));
    }

    /** The app's own preferences file, which holds every setting. */
    @Provides
    public SharedPreferences provideSharedPreferences(Context context) {
        // The name is the package name plus "_preferences", the same file PreferenceManager's
        // default preferences use, so settings written through either path land in one file.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Provides
    public SharedPreferenceStore provideSharedPreferenceStore(SharedPreferences sharedPreferences) {
        return new SharedPreferenceStore(sharedPreferences);
    }

    @Provides
    public KeyValueStore provideKeyValueStore(SharedPreferenceStore store) {
        // This is the very store object passed in, typed as its KeyValueStore interface, so both
        // bindings read and write the same preferences.
        return store;
    }

    /** SharedPreferences holds its listeners only weakly: the subscribed ones are held here. */
    private static final Set<SharedPreferences.OnSharedPreferenceChangeListener> preferenceListeners = ConcurrentHashMap.newKeySet();

    /** The key of each setting that changes, while subscribed. */
    @Provides
    public Observable<String> provideSharedPreferenceChangeObservable(SharedPreferenceStore store) {
        // Each subscription registers its own listener. Android calls these listeners on the main
        // thread, so keys are emitted there unless the subscriber moves them. BUFFER keeps every
        // key for a slow subscriber instead of dropping any.
        return Observable.create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (preferences, key) -> {
                // Android reports a null key when the whole file is cleared; that case is dropped,
                // so subscribers get no event for a clear.
                if (key != null) emitter.onNext(key);
            };
            preferenceListeners.add(listener);
            store.getSharedPreferences().registerOnSharedPreferenceChangeListener(listener);
            // Unsubscribing unregisters the listener and drops the strong reference from the
            // static set. Without the removal, the set would keep every listener ever subscribed.
            emitter.setCancellation(() -> {
                store.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(listener);
                preferenceListeners.remove(listener);
            });
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Provides
    public StateManager provideStateManager() {
        // A new instance for each injection site, so no two classes share a StateManager through
        // this binding.
        return new StateManager();
    }

    /** The session layer's request hook; it declares nothing to call yet. */
    @Provides
    public OnIntercept provideUserAgentInterceptor() {
        return new OnIntercept() { };
    }

    /** The session's cookies, plus the stored account, which signing out also drops. */
    @Provides
    public SessionManager provideSessionManager(Session sessionVar, Basket basketVar, Country countryVar,
            CountryCode countryCodeVar, CountryRegion countryRegionVar, Channel channelVar, Language languageVar,
            MysteriousCookie mysteriousCookie, Remembered rememberedVar, Time timeVar, Device deviceVar,
            AccountAppSetting accountAppSetting, AccountLastSignedAppSetting accountLastSignedAppSetting,
            OnIntercept userAgentInterceptor) {
        // Builds a new SessionManager on each request from the injected cookie variables and the
        // two account settings.
        return new SessionManager(sessionVar, basketVar, countryVar, countryCodeVar, countryRegionVar, channelVar,
                languageVar, mysteriousCookie, rememberedVar, timeVar, deviceVar, accountAppSetting,
                accountLastSignedAppSetting);
    }

    /** The libraries' session manager is the app's one. */
    @Provides
    public com.dranelix.api.client.core.http.session.SessionManager provideCoreSessionManager(SessionManager sessionManager) {
        // The same instance is returned under the library's type within one injection. Because
        // nothing here is scoped, two classes that inject the two types separately get different
        // instances.
        return sessionManager;
    }
}
