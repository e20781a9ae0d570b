/*
 * Binds the transaction factory to web view fragments typed by web view model, interpreter result
 * and cookie handler, so its transaction calls accept only such fragments. All the transaction
 * behaviour comes from TransactionFactory.
 */
package com.dranelix.android.base.ui.view

import androidx.fragment.app.Fragment
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.BaseWebViewModelFragment
import com.dranelix.android.base.ui.fragment.webview.WebViewModel
import com.dranelix.android.base.ui.fragment.webview.cookies.WcsCookieHandler
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import java.lang.ref.SoftReference

class WebViewModelFragmentTransactionFactory(override val currentFragment: SoftReference<Fragment>) : TransactionFactory<BaseWebViewModelFragment<WebViewModel, InterpreterResult<out AbstractBaseFragment>, WcsCookieHandler>>(currentFragment)
