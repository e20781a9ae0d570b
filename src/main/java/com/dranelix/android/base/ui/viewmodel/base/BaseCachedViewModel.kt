/*
 * Declares an abstract ViewModel base that is generic over a BasePresenter subtype and adds no
 * members of its own.
 */
package com.dranelix.android.base.ui.viewmodel.base

import androidx.lifecycle.ViewModel

import com.dranelix.android.base.ui.presenter.base.BasePresenter

abstract class BaseCachedViewModel<P : BasePresenter<*>> : ViewModel()
