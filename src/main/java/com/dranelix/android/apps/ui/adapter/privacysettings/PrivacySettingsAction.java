package com.dranelix.android.apps.ui.adapter.privacysettings;

import androidx.annotation.NonNull;

/**
 * Callbacks that privacy settings rows use to open a link or delete the account.
 */
public abstract interface PrivacySettingsAction {
    abstract public void openUrl(@NonNull final String link);
    abstract public void deleteAccount();
}
