/*
 * Static methods on a lazily built, injected singleton report whether the app uses the legacy API,
 * and the answers that depend on that choice.
 */
package com.dranelix.android.apps.utils;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.LegacyApiAppSetting;

import javax.inject.Inject;

public class LegacyApiUtils {

    private static LegacyApiUtils instance;

    @Inject protected LegacyApiAppSetting legacyApiAppSetting;
    @Inject protected SessionManager sessionManager;
    @Inject protected AppSessionStore sessionStore;

    private LegacyApiUtils() {
        // Injection runs here, so all three fields are set before getInstance returns.
        NapApplication.getComponent().inject(this);
    }

    public static LegacyApiUtils getInstance() {
        return instance == null
            ? instance = new LegacyApiUtils()
            : instance;
    }

    /* STATIC ACCESSORS */

    public static boolean useLegacyApi() {
        return getInstance().legacyApiAppSetting.get();
    }

    public static void setUseLegacyApi(boolean useLegacyApi) {
        getInstance().legacyApiAppSetting.save(useLegacyApi);
    }

    public static boolean isUserAuthenticated() {
        // The flag chooses which session source answers.
        return useLegacyApi()
            ? getInstance().sessionManager.isSignedIn()
            : getInstance().sessionStore.isUserAuthenticated();
    }

    public static int getMinimumListPage() {
        // Legacy lists start at page 0, others at page 1.
        return useLegacyApi() ? 0 : 1;
    }

    public static void refreshDependencies() {
        // The next getInstance builds and injects a fresh instance, picking up whatever the
        // component now provides.
        instance = null;
    }

}
