package com.dranelix.android.base.core

import androidx.fragment.app.Fragment
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.view.TransactionFactory
import java.lang.ref.SoftReference

/**
 * Replaces the current fragment with an AbstractBaseFragment. The current fragment is held through
 * a SoftReference, so it may be cleared under memory pressure.
 */
class AbstractBaseFragmentTransactionFactory(
        override val currentFragment: SoftReference<Fragment>) : TransactionFactory<AbstractBaseFragment>(currentFragment)
