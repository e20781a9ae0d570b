/*
 * Lists the login package's modules: getModules returns a new array holding only that package's
 * ClientModule.
 */
package com.dranelix.api.client.login.injection;

import com.dranelix.api.client.core.injection.ModuleManifest;
import com.dranelix.api.client.core.injection.OverridableModule;

public class LoginLibManifest extends ModuleManifest {

	public LoginLibManifest() {
        // Hands OverridableModule to the base manifest, as every manifest here does.
        super(OverridableModule.class);
    }

    @Override
    public Class[] getModules() {
        return new Class[] {
                ClientModule.class
        };
    }
}
