/*
 * Declares the wishlist module manifest: the constructor passes OverridableModule to the base
 * class, and getModules returns a fresh one-element array listing ClientModule.
 */
package com.dranelix.api.client.wishlist.injection;

import com.dranelix.api.client.core.injection.ModuleManifest;
import com.dranelix.api.client.core.injection.OverridableModule;

public class WishListLibManifest extends ModuleManifest {

    public WishListLibManifest() {
        super(OverridableModule.class);
    }

    @Override
    public Class[] getModules() {
        return new Class[] {
                ClientModule.class
        };
    }
}
