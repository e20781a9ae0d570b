/*
 * Click callback passing the clicked view and an integer position.
 */
package com.dranelix.android.apps.ui.view;

import android.view.View;

public interface OnOverflowClickListener {
    void onClick(View v, int position);
}
