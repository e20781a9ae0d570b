/*
 * Navigation event that hands on a ready Android Intent.
 */
package com.dranelix.android.base.ui.viewmodel.events

import android.content.Intent

data class HandleIntent(val intent: Intent) : EventsNavigation()
