/*
 * Base fragment that inflates the subclass's layoutId and keeps the resulting root view.
 */
package com.dranelix.android.base.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BasicBaseFragment : AbstractBaseFragment() {

    protected abstract val layoutId: Int
    private var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent, layout params on the layout's root element are not applied.
        rootView = inflater.inflate(layoutId, null)
        return rootView
    }
}
