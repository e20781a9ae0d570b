package com.dranelix.android.base.ui.adapter.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The pages of a tabbed screen, one per provider, held in the host fragment's child fragments.
 */
class TabViewPagerAdapter(
    fragment: Fragment,
    private val providers: List<TabFragmentProvider?>
) : FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = providers[position]!!.getFragment()

    override fun getCount(): Int = providers.size

    override fun getPageTitle(position: Int): CharSequence = providers[position]?.getTitle().orEmpty()
}
