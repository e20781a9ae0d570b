/*
 * Carries the session ID, custom attribute list and location for a profiling request through
 * chaining setters and matching getters. Every accessor first runs arithmetic tests on static int
 * fields that all instances share and may rewrite them, but the instance fields pass through
 * untouched. setLocation is the exception among setters: it stores a converted location only when
 * a separate static check returns true.
 */
package com.threatmetrix.TrustDefender;

import android.location.Location;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ProfilingOptions {
    // Counters changed by opaque checks; they never affect the returned values.
    public static int stateRemainder;
    /**
     * While stateStep is 1, value*(stateStep+value) multiplies two consecutive integers and so is
     * even, which keeps every '% stateModulus != 0' test false as long as stateModulus stays 2.
     */
    public static int stateModulus = 2;
    public static int stateValue = 56;
    public static int stateStep = 1;
    /**
     * Null until setSessionID is called; getSessionId returns exactly what was last set.
     */
    private String sessionId;
    /**
     * Stays null if setLocation is never called or its guarding check is false.
     */
    @Nullable
    private oaaooo.GenericLocation location;
    /**
     * Kept by reference as passed in, so later changes to the caller's list show through
     * getCustomAttributes.
     */
    private List<String> customAttributes;

    @Nonnull
    public ProfilingOptions setSessionID(String sessionID) {
        // 46*45 is 2070 and 2070 % 2 is 0, so this branch runs only when stateRemainder is
        // nonzero, for example after another method has set it to 45.
        if ((getStateInit() + stateStep) * getStateInit() % getStateUpdate() != stateRemainder) {
            stateValue = getStateInit();
            stateRemainder = getStateInit();
        }
        int value = stateValue;
        if (value * (stateStep + value) % stateModulus != 0) {
            stateValue = 18;
            stateRemainder = getStateInit();
        }
        // Assigned regardless of either branch; returning this lets calls be chained.
        this.sessionId = sessionID;
        return this;
    }

    public static int getStateUpdate() {
        return 2;
    }

    public static int getStateInit() {
        return 45;
    }

    public List<String> getCustomAttributes() {
        // Same product 2070 % 2 = 0, so the branch fires only while stateRemainder is nonzero, and
        // it then sets stateRemainder to 24, which keeps later calls taking it too.
        if ((getStateInit() + stateStep) * getStateInit() % stateModulus != stateRemainder) {
            stateValue = 58;
            stateRemainder = 24;
        }
        return this.customAttributes;
    }

    @Nonnull
    public ProfilingOptions setCustomAttributes(List<String> customAttributes) {
        int value = stateValue;
        // With the starting values, 57*56 % 2 is 0 and equals stateRemainder 0, so nothing changes
        // on a fresh class.
        if ((stateStep + value) * value % stateModulus != stateRemainder) {
            stateValue = 18;
            stateRemainder = getStateInit();
        }
        int updatedValue = stateValue;
        if (updatedValue * (stateStep + updatedValue) % stateModulus != 0) {
            stateValue = getStateInit();
            stateRemainder = getStateInit();
        }
        this.customAttributes = customAttributes;
        return this;
    }

    @Nonnull
    public ProfilingOptions setLocation(Location location) {
        // When this check is false the previous location is kept and the method still returns
        // this.
        if (kmkkmm.kkkmkm.b042204220422Т04220422()) {
            int value = stateValue;
            if (value * (stateStep + value) % getStateUpdate() != 0) {
                stateValue = getStateInit();
                stateRemainder = 22;
            }
            // Stores the helper's result for the Android Location, not the Location object itself.
            this.location = kmmmkk.b04270427ЧЧЧЧ(location, true);
        }
        return this;
    }

    public oaaooo.GenericLocation getLocation() {
        // Both catch blocks rethrow unchanged, so any exception leaves the method as if uncaught.
        try {
            if ((stateValue + stateStep) * stateValue % stateModulus != stateRemainder) {
                stateValue = getStateInit();
                stateRemainder = getStateInit();
            }
            try {
                oaaooo.GenericLocation result = this.location;
                int value = stateValue;
                if (value * (stateStep + value) % stateModulus != 0) {
                    stateValue = 31;
                    stateRemainder = 21;
                }
                return result;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    public String getSessionId() {
        int value = stateValue;
        // Starting at 56, 57*56 % 2 is 0; if stateRemainder has become 45 or 24 the branch writes
        // 59 and 94 instead.
        if ((stateStep + value) * value % stateModulus != stateRemainder) {
            stateValue = 59;
            stateRemainder = 94;
        }
        int updatedValue = stateValue;
        if (updatedValue * (stateStep + updatedValue) % stateModulus != 0) {
            stateValue = getStateInit();
            stateRemainder = 67;
        }
        return this.sessionId;
    }
}
