package com.dranelix.android.base.ui.base

import com.dranelix.android.base.ui.fragment.base.SimpleViewModelFragment
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel

/**
 * A screen whose view model comes from a property delegate (`by viewModels()`), on the plain
 * layout-then-setup-then-observe screen base.
 */
abstract class BaseFragment<VM : BaseViewModel> : SimpleViewModelFragment<VM>() {

    abstract val viewModel: VM
}
