/*
 * Marker interface shared by the Porter web view event types; it declares no members.
 */
package com.dranelix.android.apps.ui.viewmodel.porter.webview;

public interface PorterEvent {
}
