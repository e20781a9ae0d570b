package com.dranelix.android.base.ui.viewmodel.porter.webview

abstract class PorterWebViewEvent : PorterEvent {

    /** The connection came back: reload the page. */
    object Refresh : PorterWebViewEvent()
}
