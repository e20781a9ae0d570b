/*
 * Stores the Support configuration under CONFIG_SUPPORT. Its default is a new Support built from
 * two zeros and an empty String map.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.api.client.login.pojo.configuration.Support;

import java.util.HashMap;

public class SupportAppSetting extends AppSetting<Support> {

    public SupportAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.CONFIG_SUPPORT, Support.class, new Support(0, 0, new HashMap<String, String>()));
    }

    /**
     * True only for non-null support whose minimum exceeds the running version code: code 41
     * against minimum 42 gives true, against 41 false.
     */
    public static boolean isUpdateMandatory(Support support) {
        return support != null && (ApplicationUtils.getAppVersionCode() < support.getMinimumVersion());
    }

}
