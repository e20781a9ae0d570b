/*
 * Names external SDKs and ties each one to the TrackingConsentType that governs it, so consent
 * checks can look up the category through getTrackingType(). Most entries use TECHNICAL, while
 * FABRIC is UNKNOWN, PLAY_SERVICES_MESSAGING is FUNCTIONAL, QUALTRICS is ANALYTICAL and APPS_FLYER
 * is PROFILING.
 */
package com.dranelix.android.base.modularisation.externalSdkManager;

import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentType;

public enum ExternalSDKType {
    ADJUST(TrackingConsentType.TECHNICAL),
    AKAMAI(TrackingConsentType.TECHNICAL),
    DALSALIO(TrackingConsentType.TECHNICAL),
    FABRIC(TrackingConsentType.UNKNOWN),
    FIREBASE(TrackingConsentType.TECHNICAL),
    OPTIMIZELY(TrackingConsentType.TECHNICAL),
    PAYPAL(TrackingConsentType.TECHNICAL),
    PLAY_SERVICES_MESSAGING(TrackingConsentType.FUNCTIONAL),
    QUALTRICS(TrackingConsentType.ANALYTICAL),
    RISKIFIED(TrackingConsentType.TECHNICAL),
    SWERVE(TrackingConsentType.TECHNICAL),
    APPS_FLYER(TrackingConsentType.PROFILING);
    
    private final TrackingConsentType trackingType;

    ExternalSDKType(TrackingConsentType trackingType) {
        this.trackingType = trackingType;
    }

    public final TrackingConsentType getTrackingType() {
        return this.trackingType;
    }
}
