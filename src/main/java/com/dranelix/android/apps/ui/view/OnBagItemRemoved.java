/*
 * A single-method callback that receives a boxed Boolean, which may be null.
 */
package com.dranelix.android.apps.ui.view;

public interface OnBagItemRemoved {
    void onItemRemove(Boolean success);
}
