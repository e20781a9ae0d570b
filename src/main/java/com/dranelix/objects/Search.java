/*
 * Holds the entered search text and emits it as "<scope>.search.entered" only when it is non-null;
 * otherwise the returned map is empty.
 */
package com.dranelix.objects;

import java.util.HashMap;

public class Search implements CeddlObject {
    public String entered;

    public Search() {
    }

    @Override
    public String analyticsKey() {
        return "search";
    }

    @Override
    public HashMap<String, Object> formatValues(String scope) {
        HashMap<String, Object> ret = new HashMap<String, Object>();

        String key = scope + "." + analyticsKey() + ".";
        if (entered != null) {
            ret.put(key + "entered", entered);
        }
        return ret;
    }
}
