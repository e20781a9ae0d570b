/*
 * Focus callback taking the view and whether it now has focus, separate from Android's own
 * listener type.
 */
package com.dranelix.android.apps.ui.view;

import android.view.View;

public interface OnFocusChangeListener {
    void onFocusChange(View v, boolean hasFocus);
}
