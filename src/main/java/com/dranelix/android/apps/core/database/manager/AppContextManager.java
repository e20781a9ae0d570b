/*
 * Groups app-wide session actions: wiping stored preferences for UI tests, switching channel,
 * refreshing remote config and logging out. The four collaborators arrive through the constructor.
 * cookieManager is set by field injection after construction, so clearState works only once that
 * injection has run. Logout takes one of three paths, and every non-legacy path ends in
 * clearState, which resets the session store and then clears web cookies.
 */
package com.dranelix.android.apps.core.database.manager;

import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;
import com.dranelix.android.apps.ui.presenter.webview.WcsCookieManager;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.android.apps.utils.RemoteConfigUtils;
import com.obrario.sdk.core.store.SessionStore;

import javax.inject.Inject;

public class AppContextManager {

    private final SessionManager sessionManager;

    private final SessionStore sessionStore;

    private final SharedPreferenceStore sharedPreferenceStore;

    private final LoginNewObservables loginObservables;

    @Inject WcsCookieManager cookieManager;

    @Inject
    public AppContextManager(SessionManager sessionManager, AppSessionStore sessionStore, SharedPreferenceStore sharedPreferenceStore, LoginNewObservables loginObservables) {
        this.sessionManager = sessionManager;
        this.sessionStore = sessionStore;
        this.sharedPreferenceStore = sharedPreferenceStore;
        this.loginObservables = loginObservables;
    }

    /**
     * Does nothing unless isUiTest is true; synchronized, so clears through this instance run one
     * at a time.
     */
    public synchronized void clearCache(boolean isUiTest) {
        if (isUiTest) {
            sharedPreferenceStore.clearAll();
        }
    }

    public void changeChannel() {
        sessionManager.changeChannel();
    }

    public void updateRemoteConfig() {
        // Initialisation is done before the fetch, in that order, on every call.
        RemoteConfigUtils.initialize();
        RemoteConfigUtils.fetchValues();
    }

    public void logout() {
        // The legacy flag hands the whole logout to SessionManager, so clearState is not called on
        // that path.
        if (LegacyApiUtils.useLegacyApi()) {
            sessionManager.logout();
        } else {
            if (ApplicationUtils.isConnected()) {
                // Local state is cleared in both the success and the error callback, so a failed
                // server logout still leaves the device logged out; offline, the server call is
                // skipped.
                loginObservables.getLogoutAsyncObservable().subscribe(aVoid -> clearState(), aVoid -> clearState());
            } else {
                clearState();
            }
        }
    }

    public void clearState() {
        sessionStore.reset();
        cookieManager.clearCookies();
    }

}
