// Stand-in for the Google Tag Manager SDK (not served by any registry): only the members the app uses.
package com.google.android.gms.tagmanager;

import java.util.Map;

/** A function-call tag the container runs in the app, with the tag's arguments. */
public interface CustomTagProvider {
    void execute(Map<String, Object> arguments);
}
