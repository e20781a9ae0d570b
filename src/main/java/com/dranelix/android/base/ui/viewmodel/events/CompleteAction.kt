/*
 * Navigation event that carries a matched URL pattern result and optional arguments.
 */
package com.dranelix.android.base.ui.viewmodel.events

import android.os.Bundle
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult

data class CompleteAction(val action: UrlPatternResult, val args: Bundle? = null) : EventsNavigation()
