/*
 * Adapts the application to the ApplicationActions interface, passing resources, session expiry
 * and connectivity checks through to the application object and the shared utility classes.
 */
package com.dranelix.android.apps

import android.content.res.Resources

import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.SessionUtils
import com.dranelix.core.ApplicationActions

class NapApplicationActions(
        private val application: NewNapApp
) : ApplicationActions {

    override fun getApplicationResources(): Resources = application.resources

    /**
     * Always passes true as the second argument to SessionUtils.
     */
    override fun handleSessionExpired(exception: Throwable) = SessionUtils.handleSessionExpired(exception, true)

    override fun isApplicationConnected(): Boolean = ApplicationUtils.isConnected()

    override fun getApplicationInstance(): ApplicationActions = this
}
