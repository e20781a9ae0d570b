/*
 * Holds the phone and tablet user agent strings. Each is read from the app's string resources
 * through the application instance when the enum is first used, so that instance must exist by
 * then.
 */
package com.dranelix.android.apps.ui.presenter.webview;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;

enum UserAgent {
    USER_AGENT_PHONE(NapApplication.getInstance().getString(R.string.user_agent_phone)),
    USER_AGENT_TABLET(NapApplication.getInstance().getString(R.string.user_agent_tablet));

    public final String userAgentString;

    UserAgent(String userAgentString) {
        this.userAgentString = userAgentString;
    }
}
