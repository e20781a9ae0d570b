/*
 * Abstract ViewModel with no members of its own, parameterized by a BasePresenter subtype P.
 */
package com.dranelix.android.apps.ui.viewmodel.base

import android.arch.lifecycle.ViewModel

import com.dranelix.android.apps.ui.presenter.base.BasePresenter

abstract class BaseCachedViewModel<P : BasePresenter<*>>: ViewModel()
