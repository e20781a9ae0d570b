package com.dranelix.android.base.ui.fragment.base

import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel

/**
 * A view-model screen that makes its own view model (for example `by viewModels()`) and follows
 * the state that view model publishes from [observeState]; views are prepared in [setup].
 */
abstract class AbstractBaseStateFragment<VM : BaseViewModel> : ViewModelFragment<VM>() {

    abstract override val viewModel: VM
}
