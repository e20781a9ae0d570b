/*
 * Reads and stores the debug HTTP logging level. The level is saved as an integer id in its
 * setting, and LoggingUtils converts between ids and levels in both directions.
 */
package com.dranelix.android.base.modularisation.debug.domain;

import com.dranelix.android.base.utils.LoggingUtils;
import com.dranelix.persistence.settings.HttpLoggingAppSetting;
import com.obrario.core.networking.HttpLoggingLevel;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Debug option: the level of HTTP logging, kept in its setting by id; none until one is chosen.
 */
public class ChangeHttpLoggingUseCase {

    private final HttpLoggingAppSetting httpLoggingAppSetting;

    @Inject
    public ChangeHttpLoggingUseCase(HttpLoggingAppSetting httpLoggingAppSetting) {
        this.httpLoggingAppSetting = httpLoggingAppSetting;
    }

    public HttpLoggingLevel getCurrentHttpLoggingLevel() {
        Integer id = httpLoggingAppSetting.get();
        // A setting that was never saved reads as null and maps to None.
        return id == null ? HttpLoggingLevel.None : LoggingUtils.getHttpLoggingLevel(id);
    }

    public HttpLoggingLevel getHttpLoggingLevel() {
        return getCurrentHttpLoggingLevel();
    }

    public void setHttpLoggingLevel(HttpLoggingLevel httpLoggingLevel) {
        httpLoggingAppSetting.save(LoggingUtils.getHttpLoggingLevelId(httpLoggingLevel));
    }

    public List<HttpLoggingLevel> getAllHttpLoggingLevels() {
        // The list is fixed-size and in the enum's declaration order.
        return Arrays.asList(HttpLoggingLevel.values());
    }
}
