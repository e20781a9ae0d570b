/*
 * Declares tracking callbacks for a screen view, for opening email preferences and for logout.
 * Each takes action, category and label strings that must not be null, and logout takes one
 * further string.
 */
package com.dranelix.android.base.ui.account.tracker;

import org.jetbrains.annotations.NotNull;

public interface IAccountTrackerDelegate {

    void trackScreenView(@NotNull String action, @NotNull String category, @NotNull String label);

    void trackOpenEmailPreferences(@NotNull String action, @NotNull String category, @NotNull String label);

    void trackLogout(@NotNull String action, @NotNull String category, @NotNull String label, @NotNull String trueString);

}
