/*
 * Carries request timing and event type and flattens them into "<scope>.requestMetadata.<field>"
 * entries, skipping null fields. With scope "page", eventType becomes
 * "page.requestMetadata.eventType".
 */
package com.dranelix.objects;

import java.util.HashMap;

public class RequestMetadata implements CeddlObject {
    public String bstTime;
    public String eventType;
    public String localTime;

    public RequestMetadata() {
    }

    @Override
    public String analyticsKey() {
        return "requestMetadata";
    }

    @Override
    public HashMap<String, Object> formatValues(String scope) {
        HashMap<String, Object> ret = new HashMap<String, Object>();

        String key = scope + "." + analyticsKey() + ".";
        if (bstTime != null) {
            ret.put(key + "bstTime", bstTime);
        }
        if (eventType != null) {
            ret.put(key + "eventType", eventType);
        }
        if (localTime != null) {
            ret.put(key + "localTime", localTime);
        }
        return ret;
    }
}
