/*
 * Models a user as two groups, profile info and attributes, and flattens them into one map keyed
 * "user.<group>.<field>". User.formatValues calls each group with "user" as the scope and merges
 * the results. The distinct group prefixes keep entries from colliding. Fields left null produce
 * no entry, so a fresh User yields an empty map.
 */
package com.dranelix.objects;

import java.util.HashMap;

public class User implements CeddlObject {

    /**
     * This is a non-static inner class, so code outside User creates it through an instance, as in
     * user.new ProfileInfo(); the same holds for Attributes.
     */
    public class ProfileInfo implements CeddlObject {
        public String profileID;

        public ProfileInfo() {
        }

        @Override
        public String analyticsKey() {
            return "profileInfo";
        }

        @Override
        public HashMap<String, Object> formatValues(String scope) {
            HashMap<String, Object> ret = new HashMap<String, Object>();

            String key = scope + "." + analyticsKey() + ".";
            if (profileID != null) {
                ret.put(key + "profileID", profileID);
            }
            return ret;
        }
    }

    public class Attributes implements CeddlObject {
        public String accountID;
        public String authenticationMethod;
        public String customerCategory;
        public String customerClass;
        public String designerList;
        public String status;
        public String appNotificationStatus;

        public Attributes() {
        }

        @Override
        public String analyticsKey() {
            return "attributes";
        }

        @Override
        public HashMap<String, Object> formatValues(String scope) {
            HashMap<String, Object> ret = new HashMap<String, Object>();

            // Each of the seven fields maps to a key of the same name. For example, accountID "7"
            // yields "user.attributes.accountID" -> "7".
            String key = scope + "." + analyticsKey() + ".";
            if (accountID != null) {
                ret.put(key + "accountID", accountID);
            }
            if (authenticationMethod != null) {
                ret.put(key + "authenticationMethod", authenticationMethod);
            }
            if (customerCategory != null) {
                ret.put(key + "customerCategory", customerCategory);
            }
            if (customerClass != null) {
                ret.put(key + "customerClass", customerClass);
            }
            if (designerList != null) {
                ret.put(key + "designerList", designerList);
            }
            if (status != null) {
                ret.put(key + "status", status);
            }

            if (appNotificationStatus != null) {
                ret.put(key + "appNotificationStatus", appNotificationStatus);
            }
            return ret;
        }
    }

    /**
     * Both groups exist from construction, so callers can set fields directly. Setting a group to
     * null makes formatValues skip it.
     */
    public ProfileInfo profileInfo = new ProfileInfo();
    public Attributes attributes = new Attributes();

    public User() {
    }

    @Override
    public String analyticsKey() {
        return "user";
    }

    @Override
    public HashMap<String, Object> formatValues(String scope) {
        // Keys here are built from analyticsKey(), not from the scope argument, so they always
        // start with "user.".
        HashMap<String, Object> ret = new HashMap<String, Object>();

        if (profileInfo != null) {
            ret.putAll(profileInfo.formatValues(analyticsKey()));
        }
        if (attributes != null) {
            ret.putAll(attributes.formatValues(analyticsKey()));
        }
        return ret;
    }
}
