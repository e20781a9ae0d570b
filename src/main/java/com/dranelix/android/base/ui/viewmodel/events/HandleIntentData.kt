/*
 * Navigation event that carries a data Uri and an action string.
 */
package com.dranelix.android.base.ui.viewmodel.events

import android.net.Uri

data class HandleIntentData(val data: Uri, val action: String) : EventsNavigation()
