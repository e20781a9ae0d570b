/*
 * Base activity that inflates the shared layout, sets up the action bar, and on first creation
 * places a fragment in the container. The back stack listener is added in onCreate and removed in
 * onDestroy, and it forwards each change to onBackStackChanged. fragmentTransaction replaces the
 * fragment in the container, and the toolbar's home button goes to onUpPressed.
 */
package com.dranelix.android.base.ui.activity.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ActivityBaseBinding
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.utils.extensions.newFragmentTransaction

abstract class BaseActivity : BaseActionBarActivity(), BaseFragmentContainingActivity {

    protected lateinit var baseBinding: ActivityBaseBinding

    /**
     * Kept in a field so that onDestroy removes the same instance that onCreate registered.
     */
    private val onBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
        onBackStackChanged()
    }

    override fun setUpMainFragment(savedInstanceState: Bundle?) {
        // Only on first creation. After recreation the FragmentManager restores its fragments
        // itself, so adding one again would duplicate it.
        if (savedInstanceState == null) {
            // An already-present fragment takes precedence; otherwise the main fragment is used.
            val currentFragment = getCurrentFragment() ?: getMainFragment()
            newFragmentTransaction(currentFragment, null, false, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baseBinding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(baseBinding.root)

        setupActionBar()
        initActionBar(false)
        setUpMainFragment(savedInstanceState)

        supportFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.removeOnBackStackChangedListener(onBackStackChangedListener)
    }

    /**
     * Shows the screen as the four-argument form does, with [sharedElement] (the tapped view, when
     * it has a transition name) carried over by the screens' shared element transitions. Its
     * callers (the checkout's rows) put their screens on the back stack, which they leave with Back.
     */
    fun fragmentTransaction(newFragment: AbstractBaseFragment, tag: String?, force: Boolean, addToBackStack: Boolean, sharedElement: View?) {
        // A commit after the state has been saved would throw IllegalStateException, so the
        // request is dropped instead.
        if (supportFragmentManager.isStateSaved) return
        val currentFragment = getCurrentFragment()
        // Unless forced, a request for a fragment of the same class and tag as the one on screen
        // is ignored. For example, two requests for the same class with a null tag leave only the
        // first in place.
        if (!force && currentFragment != null && currentFragment.javaClass == newFragment.javaClass && currentFragment.tag == tag) return
        val transaction = supportFragmentManager.beginTransaction()
        // The shared element is added only when the view is non-null and has a transition name.
        sharedElement?.let { view -> ViewCompat.getTransitionName(view)?.let { transaction.addSharedElement(view, it) } }
        transaction.replace(R.id.activity_base_action_bar_container, newFragment, tag)
        // The back stack entry is named with the same tag.
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar's home/up button is handled here and reported as consumed, so it never
        // reaches the superclass.
        android.R.id.home -> {
            onUpPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

}
