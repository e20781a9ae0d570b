/*
 * Wraps FragmentRegisterAndLoginNewBinding.bind as a plain View-to-binding function value.
 */
package com.dranelix.android.base.ui.fragment.account

import android.view.View
import com.dranelix.android.base.databinding.FragmentRegisterAndLoginNewBinding

internal object RegisterAndLoginFragmentBinder : (View) -> FragmentRegisterAndLoginNewBinding {

    override fun invoke(view: View) = FragmentRegisterAndLoginNewBinding.bind(view)
}
