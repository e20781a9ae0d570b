/*
 * Contract for objects that give a country-specific map of values and an analytics key.
 */
package com.dranelix.android.apps.utils.ceddl.objects;

import java.util.HashMap;

public interface ICeddlObject {
    HashMap<String, Object> formatValues(String country);
    String analyticsKey();
}
