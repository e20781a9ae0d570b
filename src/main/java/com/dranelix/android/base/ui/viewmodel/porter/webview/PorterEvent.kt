package com.dranelix.android.base.ui.viewmodel.porter.webview

/**
 * Anything the Porter web view model reports to its screen; each kind goes out on its own flow.
 */
interface PorterEvent
