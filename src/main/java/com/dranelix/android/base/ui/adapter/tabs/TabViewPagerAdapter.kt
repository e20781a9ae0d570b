package com.dranelix.android.base.ui.adapter.tabs

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The pages of a tabbed screen, one per provider, held in the host fragment's child fragments.
 * It keeps the page fragments that currently exist, by position.
 */
class TabViewPagerAdapter(
    fragment: Fragment,
    private val providers: List<TabFragmentProvider?>
) : FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val registeredFragments = SparseArray<Fragment>()

    /** How many page fragments exist at the moment. */
    val registeredFragmentCount: Int
        get() = registeredFragments.size()

    override fun getItem(position: Int): Fragment = providers[position]!!.getFragment()

    override fun getCount(): Int = providers.size

    override fun getPageTitle(position: Int): CharSequence = providers[position]?.getTitle().orEmpty()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { registeredFragments.put(position, it as Fragment) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, item)
    }
}
