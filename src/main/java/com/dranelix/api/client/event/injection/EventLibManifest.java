/*
 * Lists the module classes for the event package: getModules returns a new array holding only this
 * package's ClientModule.
 */
package com.dranelix.api.client.event.injection;

import com.dranelix.api.client.core.injection.ModuleManifest;
import com.dranelix.api.client.core.injection.OverridableModule;

public class EventLibManifest extends ModuleManifest {

    public EventLibManifest() {
        super(OverridableModule.class);
    }

    @Override
    public Class[] getModules() {
        return new Class[] {
                ClientModule.class
        };
    }
}
