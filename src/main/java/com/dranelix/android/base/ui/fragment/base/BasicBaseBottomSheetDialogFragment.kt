/*
 * onCreateView inflates the subclass's layout without attaching it to container, then binds it.
 * onDestroyView releases that binding before the view goes.
 */
package com.dranelix.android.base.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder

/**
 * A bottom sheet showing the layout of [getLayoutId], its views bound with ButterKnife.
 */
abstract class BasicBaseBottomSheetDialogFragment : ScrollingBottomSheetDialogFragment() {

    private var unbinder: Unbinder? = null

    protected abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        // Views are unbound before super.onDestroyView, so no bound field outlives its view;
        // clearing unbinder stops a second onDestroyView from unbinding twice.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }
}
