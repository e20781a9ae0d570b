/*
 * A navigation event that asks the screen to show a fragment, optionally under a tag.
 */
package com.dranelix.android.base.ui.viewmodel.events

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment

data class OpenFragment(val fragment: AbstractBaseFragment, val tag: String? = null) : EventsNavigation()
