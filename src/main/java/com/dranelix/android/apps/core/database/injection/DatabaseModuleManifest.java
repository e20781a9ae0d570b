/*
 * Lists the single ORMLite module that makes up the database injection setup.
 */
package com.dranelix.android.apps.core.database.injection;

import com.dranelix.android.apps.core.database.ormlite.injection.OrmLiteModule;
import com.dranelix.api.client.core.injection.ModuleManifest;

public class DatabaseModuleManifest extends ModuleManifest {

    @Override
    public Class[] getModules() {
        return new Class[]{
                OrmLiteModule.class
        };
    }
}
