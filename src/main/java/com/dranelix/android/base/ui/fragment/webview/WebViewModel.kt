/*
 * Defines a view model that is also its own coroutine scope, so coroutines launched from it run in
 * the context given to the constructor.
 */
package com.dranelix.android.base.ui.fragment.webview

import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class WebViewModel(override val coroutineContext: CoroutineContext) : BaseViewModel(), CoroutineScope {

    override fun reloadOnReconnect() {
        TODO("not implemented")
    }

}
