/*
 * Merges the Dagger module classes of nine API client library manifests into one manifest, so a
 * single ModuleManifest exposes all of them. The constructor asks each library manifest for its
 * modules once, in array order, and getModules returns that stored result.
 */
package com.dranelix.android.apps.core.api.injection;

import com.dranelix.api.client.bag.injection.BagLibManifest;
import com.dranelix.api.client.content.injection.ContentLibManifest;
import com.dranelix.api.client.core.injection.ModuleManifest;
import com.dranelix.api.client.country.injection.CountryLibModuleManifest;
import com.dranelix.api.client.event.injection.EventLibManifest;
import com.dranelix.api.client.journal.injection.JournalLibManifest;
import com.dranelix.api.client.lad.injection.LadLibManifest;
import com.dranelix.api.client.login.injection.LoginLibManifest;
import com.dranelix.api.client.recommendation.injection.RecommendationLibManifest;
import com.dranelix.api.client.wishlist.injection.WishListLibManifest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApiLibManifest extends ModuleManifest {
    /**
     * Field initializers run before the constructor body, so this array is filled by the time the
     * loop below reads it. Its order sets the order of the merged module list.
     */
    private final ModuleManifest[] libManifests = {
            new CountryLibModuleManifest(),
            new LoginLibManifest(),
            new LadLibManifest(),
            new BagLibManifest(),
            new WishListLibManifest(),
            new EventLibManifest(),
            new RecommendationLibManifest(),
            new JournalLibManifest(),
            new ContentLibManifest(),
    };
    private final Class[] classes;

    public ApiLibManifest() {
        List<Class> classList = new ArrayList();

        // Each manifest's modules are appended as returned. Duplicates across manifests are kept
        // and are not filtered.
        for (ModuleManifest manifest : libManifests) {
            classList.addAll(Arrays.asList(manifest.getModules()));
        }

        classes = classList.toArray(new Class[classList.size()]);
    }

    @Override
    public Class[] getModules() {
        // Returns the same array instance on every call, not a copy.
        return classes;
    }
}
