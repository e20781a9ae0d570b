package com.dranelix.android.apps.core.migration;

/**
 * listen for country selection for migration
 */
public interface OnMigrationCountrySelectedListener {
    /**
     * notify migration country selected
     */
    void countrySelected();
}
