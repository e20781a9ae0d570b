/*
 * Clears session data and settings for the app and logs the user out. It wipes stored preferences,
 * resets the session store and cookies, logs out through either the legacy session manager or the
 * newer logout call, and refreshes remote configuration. Four collaborators arrive through the
 * constructor, but the cookie manager is set into a field afterwards. So clearState, and every
 * logout path except the legacy one, need that field to be injected before they run.
 */
package com.dranelix.android.base.core.persistence;

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;
import com.dranelix.android.base.ui.presenter.webview.WcsCookieManager;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.RemoteConfigUtils;
import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.obrario.sdk.core.store.SessionStore;

import javax.inject.Inject;

public class AppContextManager {

    private final SessionManager sessionManager;
    private final SessionStore sessionStore;
    private final SharedPreferenceStore sharedPreferenceStore;
    private final LoginNewObservables loginObservables;

    /**
     * Package-private and not final because it is assigned from outside after construction; it
     * stays null until that assignment.
     */
    @Inject
    WcsCookieManager cookieManager;

    @Inject
    public AppContextManager(SessionManager sessionManager, AppSessionStore sessionStore, SharedPreferenceStore sharedPreferenceStore,
                             LoginNewObservables loginObservables) {
        this.sessionManager = sessionManager;
        this.sessionStore = sessionStore;
        this.sharedPreferenceStore = sharedPreferenceStore;
        this.loginObservables = loginObservables;
    }

    public void changeChannel() {
        sessionManager.changeChannel();
    }

    /**
     * Passing false does nothing; only true wipes every stored preference. Synchronized, so
     * concurrent calls on one instance run one after another.
     */
    public synchronized void clearCache(boolean clearPreferences) {
        if (clearPreferences) {
            sharedPreferenceStore.clearAll();
        }
    }

    /**
     * The session store is reset before cookies are cleared; if the cookie manager was never
     * injected, the second step throws after the reset has already happened.
     */
    public void clearState() {
        sessionStore.reset();
        cookieManager.clearCookies();
    }

    /**
     * The legacy branch hands logout entirely to the session manager and does not reset the
     * session store or cookies here.
     */
    public void logout() {
        if (LegacyApiUtils.useLegacyApi()) {
            sessionManager.logout();
        } else {
            if (ApplicationUtils.isConnected()) {
                // local state is cleared whether the remote logout succeeds or fails
                loginObservables.getLogoutAsyncObservable().subscribe(
                        result -> clearState(),
                        throwable -> clearState());
            } else {
                // Offline, no remote logout is attempted and only local state is cleared.
                clearState();
            }
        }
    }

    public void updateRemoteConfig() {
        // Initialization runs before the fetch.
        RemoteConfigUtils.initialize();
        RemoteConfigUtils.fetchValues();
    }
}
