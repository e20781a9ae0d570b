package com.pushio.manager.iam.ui;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of the in-app message UI that keeps the saved intent.
 */
public class PIOMessageViewModel extends ViewModel {
    /**
     * Null until set. Held in a ViewModel so the intent outlives configuration changes of the
     * owning screen.
     */
    private Intent savedIntent;

    public Intent getSavedIntent() {
        return savedIntent;
    }

    public void setSavedIntent(Intent savedIntent) {
        this.savedIntent = savedIntent;
    }
}
