package com.dranelix.android.base.ui.fragment.base

import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel

/**
 * A screen drawn from its view model's state: once the view exists, [setup] prepares the views and
 * [observeState] follows the view model's state and events; the load is reported through
 * [onLoading], [onLoaded] and [onLoadingError], and coming back online reloads a load that did
 * not finish.
 */
abstract class AbstractBaseStateFragment<VM : BaseViewModel> : ViewModelFragment<VM>()
