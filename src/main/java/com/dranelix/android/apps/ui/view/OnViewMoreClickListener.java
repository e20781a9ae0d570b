/*
 * No-argument callback for a view-more click, carrying no data.
 */
package com.dranelix.android.apps.ui.view;

public interface OnViewMoreClickListener {
    void viewMoreClicked();
}
