/*
 * A single-method callback that passes one boolean flag to the implementer.
 */
package com.dranelix.android.apps.ui.view;

public interface OnCustomerCareClickListener {
    void customerCareClick(boolean isAddCard);
}
