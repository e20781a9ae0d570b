/*
 * Fragment base that inflates a layout passed to its constructor, builds view models scoped to the
 * host activity so sibling fragments share one instance, and calls KotterKnife.reset once its view
 * is destroyed.
 */
package com.obrario.fitanalytics.internal.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obrario.fitanalytics.internal.ui.utils.KotterKnife

open class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    protected inline fun <reified VM : ViewModel> ViewModelProvider.Factory.create(): VM {
        return ViewModelProvider(requireActivity(), this).get(VM::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KotterKnife.reset(this)
    }
}
