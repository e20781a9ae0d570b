/*
 * Callback passing a view and an integer position, the same shape as the overflow listener.
 */
package com.dranelix.android.apps.ui.view;

import android.view.View;

public interface OnRadioButtonClickListener {
    void onClick(View view, int position);
}
