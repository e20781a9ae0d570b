package com.dranelix.android.base.utils.extensions

import androidx.fragment.app.FragmentActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment

/**
 * Shows the screen in the activity's container, through the shopping activity's own transaction
 * (which also binds the bag count to the new screen) where there is one. An explicit navigation
 * always shows the screen, even the same one again. The container's default transition is used;
 * [animate] is not read. Other activities have no container: nothing happens.
 */
fun FragmentActivity.newFragmentTransaction(newFragment: AbstractBaseFragment, tag: String?, animate: Boolean, addToBackStack: Boolean) {
    when (this) {
        is BaseShoppingActivity -> newFragmentTransaction(newFragment, tag, addToBackStack, true)
        is BaseActionBarActivity -> fragmentTransaction(newFragment, tag, addToBackStack, true)
    }
}
