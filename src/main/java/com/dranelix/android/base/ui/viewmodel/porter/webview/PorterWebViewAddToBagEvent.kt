/*
 * The states that a Porter web-view add-to-bag request reports: loading, success, a general
 * failure, or a missing size.
 */
package com.dranelix.android.base.ui.viewmodel.porter.webview

abstract class PorterWebViewAddToBagEvent : PorterEvent {
    object AddToBagLoading : PorterWebViewAddToBagEvent()
    object AddToBagSuccess : PorterWebViewAddToBagEvent()
    object AddToBagErrorFailed : PorterWebViewAddToBagEvent()
    object AddToBagErrorSelectSize : PorterWebViewAddToBagEvent()
}
