/*
 * A single no-argument callback that a dialog can invoke once a removal is confirmed.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

public   interface OnRemoveItemDialogConfirmationListener<POJO> {
    void onRemoveConfirmation();
}
