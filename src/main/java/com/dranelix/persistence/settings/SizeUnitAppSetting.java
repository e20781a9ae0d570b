package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

/**
 * The unit of the size charts the user chose: centimetres unless inches were chosen.
 */
public class SizeUnitAppSetting extends AppSetting<String> {
    public static final String CENTIMETRES = "cm";
    public static final String INCHES = "in";

    public SizeUnitAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.SIZE_UNIT, String.class, CENTIMETRES);
    }
}
