/*
 * A navigation event that hands a web-view interpreter's view-factory result to the screen.
 */
package com.dranelix.android.base.ui.viewmodel.events

import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult

data class OpenViewFactoryResult(val result: InterpreterResult.ViewFactoryResult) : EventsNavigation()
