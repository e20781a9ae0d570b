/*
 * Empty marker interface with no members that any class may implement.
 */
package com.dranelix.android.apps.ui.deeplink.handlers;

public interface ParsedData {}
