package com.dranelix.android.base.ui.adapter.tabs

import androidx.fragment.app.Fragment
import com.dranelix.android.base.utils.ViewType

/**
 * One tab of a tabbed screen: the fragment it shows, its title, view type and optional icon.
 */
interface TabFragmentProvider {
    fun getFragment(): Fragment
    fun getTitle(): String?
    fun getViewType(): ViewType
    fun getIcon(): Int? = null
}
