/*
 * Keeps the app's HTTP logging level as a persisted integer id and maps between ids and
 * HttpLoggingLevel objects. A static SparseArray, filled once, maps ids 0 to 3 to the None, Basic,
 * Headers and Body levels. setHttpLoggingLevel stores the id of a level and isHttpLoggingEnabled
 * reads it back. A lazily created singleton holds the injected setting, and the instance methods
 * reach it through getInstance, so calling refreshDependencies causes the next call to inject a
 * fresh setting.
 */
package com.dranelix.android.apps.utils;

import android.util.SparseArray;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.core.persistence.settings.HttpLoggingAppSetting;
import com.obrario.core.networking.HttpLoggingLevel;

import javax.inject.Inject;

public class LoggingUtils {

    private static final SparseArray<HttpLoggingLevel> loggingLevelsMap = new SparseArray<HttpLoggingLevel>();

    @Inject
    protected HttpLoggingAppSetting httpLoggingAppSetting;

    private static LoggingUtils instance;

    public LoggingUtils() {
        NapApplication.getComponent().inject(this);
    }

    /**
     * Created on first call; the constructor injects the setting through the application
     * component, so that component must exist by then.
     */
    public static LoggingUtils getInstance(){
            if (instance == null) {
                instance = new LoggingUtils();
            }
            return instance;
    }

    public void setHttpLoggingLevel(HttpLoggingLevel httpLoggingLevel) {
        getInstance().httpLoggingAppSetting.save(getHttpLoggingLevelId(httpLoggingLevel));
    }

    public boolean isHttpLoggingEnabled() {
        // Logging counts as on once a value has been saved and that value is not the None id 0;
        // for example, a stored 2 (Headers) gives true and a stored 0 gives false.
        return getInstance().httpLoggingAppSetting.exists() && !getInstance().httpLoggingAppSetting.get().equals(getHttpLoggingLevelId(HttpLoggingLevel.None.INSTANCE));
    }

    /**
     * Linear scan comparing by reference, so it matches the shared INSTANCE objects: Headers
     * yields 2, and a level not in the map yields null, which setHttpLoggingLevel passes to save
     * unchanged.
     */
    public static Integer getHttpLoggingLevelId(HttpLoggingLevel httpLoggingLevel) {
        for (int i = 0; i < loggingLevelsMap.size(); i++) {
            int key = loggingLevelsMap.keyAt(i);
            if (loggingLevelsMap.get(key) == httpLoggingLevel) {
                return loggingLevelsMap.keyAt(i);
            }
        }
        return null;
    }

    /**
     * The Integer is unboxed, so a null id throws NullPointerException; an id outside 0 to 3
     * returns null.
     */
    public static HttpLoggingLevel getHttpLoggingLevel(Integer httpLoggingLevelId) {
        return loggingLevelsMap.get(httpLoggingLevelId);
    }

    /**
     * Only drops the cached object; the next getInstance builds and injects a new one.
     */
    public static void refreshDependencies(){
        instance = null;
    }

    static {
        loggingLevelsMap.put(0, HttpLoggingLevel.None.INSTANCE);
        loggingLevelsMap.put(1, HttpLoggingLevel.Basic.INSTANCE);
        loggingLevelsMap.put(2, HttpLoggingLevel.Headers.INSTANCE);
        loggingLevelsMap.put(3, HttpLoggingLevel.Body.INSTANCE);
    }
}
