/*
 * Turns a possibly null UserSummary into a User. withDetails is the public entry: given an
 * existing User, it builds a new one whose profile fields come from the summary and whose account
 * fields come from that user. Given no user, it hands the summary to toDetails, which passes empty
 * strings, nulls and false for account fields. Every summary read is null-guarded, so a null
 * summary yields empty strings, false flags and an empty designer list rather than an exception.
 * Each path returns a newly constructed User with inMigration set after construction.
 */
package com.dranelix.domain.session.extensions;

import com.dranelix.common.extensions.BooleanExtensionsKt;
import com.obrario.wcs.user.model.CustomerSegments;
import com.obrario.wcs.user.model.PersonalShopperDetails;
import com.obrario.wcs.user.model.User;
import com.obrario.wcs.user.model.UserSummary;
import com.obrario.wcs.user.model.loyalty.UserLoyaltyTier;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UserSummaryExtensions {
    /**
     * Builds a User from the summary alone. Account fields such as userId and addressId get "" and
     * country gets null. wishListItemsTotal, storeCreditApplicable and personalizationID are not
     * read from the summary here but passed as null, false and "".
     */
    private static final User toDetails(UserSummary summary) {
        // title and gender stay null when absent, unlike the name, email and status strings below,
        // which fall back to "" before reaching the constructor.
        String title = summary != null ? summary.getTitle() : null;
        String firstName = summary != null ? summary.getFirstName() : null;
        if (firstName == null) {
            firstName = "";
        }
        String lastName = summary != null ? summary.getLastName() : null;
        if (lastName == null) {
            lastName = "";
        }
        String email = summary != null ? summary.getEmail() : null;
        if (email == null) {
            email = "";
        }
        String gender = summary != null ? summary.getGender() : null;
        PersonalShopperDetails personalShopperDetails = summary != null ? summary.getPersonalShopperDetails() : null;
        CustomerSegments customerSegments = summary != null ? summary.getCustomerSegments() : null;
        String registrationStatus = summary != null ? summary.getRegistrationStatus() : null;
        if (registrationStatus == null) {
            registrationStatus = "";
        }
        // Boxing lets the null from a missing summary go through orFalse, which returns the
        // primitive boolean assigned here; with a summary present, its own flag is passed in.
        boolean reConsentRequired = BooleanExtensionsKt.orFalse(summary != null ? Boolean.valueOf(summary.getReConsentRequired()) : null);
        boolean receiveEmailPreference = BooleanExtensionsKt.orFalse(summary != null ? Boolean.valueOf(summary.getReceiveEmailPreference()) : null);
        Date externalConsentAcceptTime = summary != null ? summary.getExternalConsentAcceptTime() : null;
        Integer reservationCountTotal = summary != null ? summary.getReservationCountTotal() : null;
        // A missing list becomes an empty read-only list, so this method never hands the
        // constructor a null designerPreferences.
        List<String> designerPreferences = summary != null ? summary.getDesignerPreferences() : null;
        if (designerPreferences == null) {
            designerPreferences = CollectionsKt.emptyList();
        }
        String globalId = summary != null ? summary.getGlobalId() : null;
        if (globalId == null) {
            globalId = "";
        }
        boolean hasOrder = BooleanExtensionsKt.orFalse(summary != null ? Boolean.valueOf(summary.getHasOrder()) : null);
        String userRecurrenceStatus = summary != null ? summary.getUserRecurrenceStatus() : null;
        if (userRecurrenceStatus == null) {
            userRecurrenceStatus = "";
        }
        // The fields the summary lacks get the constructor's default values.
        User details = new User(registrationStatus, "", "", "", "", "", "", null, null, gender, firstName, "", "", lastName, null, false, "", email, null, "", "", title, null, null, null, "", null, receiveEmailPreference, customerSegments, personalShopperDetails, externalConsentAcceptTime, reConsentRequired, null, reservationCountTotal, false, "", null, designerPreferences, globalId, hasOrder, userRecurrenceStatus, new UserLoyaltyTier(summary != null ? summary.getLoyaltyConsent() : null), false);
        // This value is not defaulted: with a null summary, or one whose getInMigration is null,
        // the new User gets null, since there is no earlier user to fall back on.
        details.setInMigration(summary != null ? summary.getInMigration() : null);
        return details;
    }

    // Profile fields come from the summary, account fields are kept from the existing user.
    public static final User withDetails(UserSummary summary, User user) {
        // Example: a summary with firstName "Ana" and a user with userId "42" give a result with
        // firstName "Ana" and userId "42". A null summary with that user gives "" names and email
        // while userId stays "42".
        if (user != null) {
            String registrationStatus = summary != null ? summary.getRegistrationStatus() : null;
            if (registrationStatus == null) {
                registrationStatus = "";
            }
            String firstName = summary != null ? summary.getFirstName() : null;
            if (firstName == null) {
                firstName = "";
            }
            String lastName = summary != null ? summary.getLastName() : null;
            if (lastName == null) {
                lastName = "";
            }
            // The date of birth is kept from the existing user and never taken from the summary.
            Date dateOfBirth = user.getDateOfBirth();
            boolean receiveEmailPreference = BooleanExtensionsKt.orFalse(summary != null ? Boolean.valueOf(summary.getReceiveEmailPreference()) : null);
            CustomerSegments customerSegments = summary != null ? summary.getCustomerSegments() : null;
            PersonalShopperDetails personalShopperDetails = summary != null ? summary.getPersonalShopperDetails() : null;
            Date externalConsentAcceptTime = summary != null ? summary.getExternalConsentAcceptTime() : null;
            boolean reConsentRequired = BooleanExtensionsKt.orFalse(summary != null ? Boolean.valueOf(summary.getReConsentRequired()) : null);
            // Fields read from user keep their current values. Each summary-sourced field replaces
            // the user's value even when the summary lacks it, so a null summary clears title,
            // gender, names, email and flags.
            String lastUpdate = user.getLastUpdate();
            String addressId = user.getAddressId();
            String registrationDateTime = user.getRegistrationDateTime();
            String organizationId = user.getOrganizationId();
            String accountStatus = user.getAccountStatus();
            String userId = user.getUserId();
            String primary = user.getPrimary();
            String zipCode = user.getZipCode();
            String gender = summary != null ? summary.getGender() : null;
            String resourceName = user.getResourceName();
            String preferredCurrency = user.getPreferredCurrency();
            boolean expiredPassword = user.getExpiredPassword();
            String addressType = user.getAddressType();
            String email = summary != null ? summary.getEmail() : null;
            if (email == null) {
                email = "";
            }
            String country = user.getCountry();
            String profileType = user.getProfileType();
            String registrationApprovalStatus = user.getRegistrationApprovalStatus();
            String title = summary != null ? summary.getTitle() : null;
            String phone1 = user.getPhone1();
            String phone2 = user.getPhone2();
            String mobilePhone = user.getMobilePhone();
            String preferredLanguage = user.getPreferredLanguage();
            // Unlike toDetails, this path reads wishListItemsTotal, storeCreditApplicable,
            // personalizationID and parentCustomerURN from the summary.
            Integer wishListItemsTotal = summary != null ? summary.getWishListItemsTotal() : null;
            Integer reservationCountTotal = summary != null ? summary.getReservationCountTotal() : null;
            boolean storeCreditApplicable = BooleanExtensionsKt.orFalse(summary != null ? Boolean.valueOf(summary.isStoreCreditApplicable()) : null);
            String personalizationID = summary != null ? summary.getPersonalizationID() : null;
            if (personalizationID == null) {
                personalizationID = "";
            }
            String parentCustomerURN = summary != null ? summary.getParentCustomerURN() : null;
            List<String> designerPreferences = summary != null ? summary.getDesignerPreferences() : null;
            if (designerPreferences == null) {
                designerPreferences = CollectionsKt.emptyList();
            }
            String globalId = summary != null ? summary.getGlobalId() : null;
            if (globalId == null) {
                globalId = "";
            }
            boolean hasOrder = BooleanExtensionsKt.orFalse(summary != null ? Boolean.valueOf(summary.getHasOrder()) : null);
            String userRecurrenceStatus = summary != null ? summary.getUserRecurrenceStatus() : null;
            if (userRecurrenceStatus == null) {
                userRecurrenceStatus = "";
            }
            // Arguments must match User's constructor position by position. The argument after
            // preferredLanguage is null on both paths, and the loyalty tier is rebuilt from the
            // summary's loyalty consent rather than copied from user.
            User details = new User(registrationStatus, lastUpdate, addressId, registrationDateTime, organizationId, accountStatus, userId, primary, zipCode, gender, firstName, resourceName, preferredCurrency, lastName, dateOfBirth, expiredPassword, addressType, email, country, profileType, registrationApprovalStatus, title, phone1, phone2, mobilePhone, preferredLanguage, null, receiveEmailPreference, customerSegments, personalShopperDetails, externalConsentAcceptTime, reConsentRequired, wishListItemsTotal, reservationCountTotal, storeCreditApplicable, personalizationID, parentCustomerURN, designerPreferences, globalId, hasOrder, userRecurrenceStatus, new UserLoyaltyTier(summary != null ? summary.getLoyaltyConsent() : null), false);
            // Outside the constructor: the summary's migration flag, or the one already known.
            details.setInMigration(summary != null && summary.getInMigration() != null ? summary.getInMigration() : user.getInMigration());
            return details;
        }
        // Reached only when user is null. The summary may also be null here, giving a User whose
        // strings are "" or null, whose flags are false and whose designer list is empty.
        return toDetails(summary);
    }
}
