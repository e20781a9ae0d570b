/*
 * Callbacks for privacy-setting actions: opening a given URL and deleting the account.
 */
package com.dranelix.android.base.ui.adapter.privacy_settings;

public interface PrivacySettingsAction {

    void openUrl(String url);

    void deleteAccount();

}
