/*
 * Binds TransactionFactory to AbstractBaseFragment and passes the softly held current fragment
 * through to the parent constructor.
 */
package com.dranelix.android.base.ui.view

import androidx.fragment.app.Fragment
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import java.lang.ref.SoftReference

class AbstractBaseFragmentTransactionFactory(
        override val currentFragment: SoftReference<Fragment>) : TransactionFactory<AbstractBaseFragment>(currentFragment)
