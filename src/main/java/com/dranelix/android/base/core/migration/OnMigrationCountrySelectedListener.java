package com.dranelix.android.base.core.migration;

/**
 * listen for country selection for migration
 */
public interface OnMigrationCountrySelectedListener {
    /**
     * notify migration country selected
     */
    void countrySelected();
}
