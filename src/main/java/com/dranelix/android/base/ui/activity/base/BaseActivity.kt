package com.dranelix.android.base.ui.activity.base

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import com.dranelix.android.base.databinding.ActivityBaseBinding
import com.dranelix.android.base.utils.extensions.newFragmentTransaction

/**
 * Hosts a single fragment container and wires up the action bar and back stack.
 */
abstract class BaseActivity : BaseActionBarActivity(), BaseFragmentContainingActivity {

    protected lateinit var baseBinding: ActivityBaseBinding

    private val onBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
        onBackStackChanged()
    }

    /**
     * Only on a fresh start. After recreation the fragment manager restores its fragments, so
     * adding one again would duplicate it.
     */
    override fun setUpMainFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // An existing current fragment takes priority over the main one.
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

        // Registered here and removed in onDestroy, so each creation adds exactly one listener.
        supportFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.removeOnBackStackChangedListener(onBackStackChangedListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The home button runs onUpPressed, and returning true consumes the event.
        android.R.id.home -> {
            onUpPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

}
