package com.obrario.sdk.user.request.updateuserdetails;

import java.util.List;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.user.error.UpdateUserDetailsErrors;
import com.obrario.wcs.user.model.User;

/**
 * Changes the signed-in user's details; only the fields set on the request are sent. Every setter
 * returns a new request.
 */
public interface UpdateUserDetailsRequest extends ApiCall<User, UpdateUserDetailsErrors> {

    UpdateUserDetailsRequest firstName(String firstName);

    UpdateUserDetailsRequest lastName(String lastName);

    UpdateUserDetailsRequest email(String email);

    UpdateUserDetailsRequest preferredLanguage(String preferredLanguage);

    UpdateUserDetailsRequest logonPasswordCurrent(String logonPasswordCurrent);

    UpdateUserDetailsRequest logonPassword(String logonPassword);

    UpdateUserDetailsRequest receiveEmailPreference(boolean receiveEmailPreference);

    UpdateUserDetailsRequest consentsProvided(boolean consentsProvided);

    /** The user's favourite designers (their identifiers), replacing the list kept. */
    UpdateUserDetailsRequest designerPreferences(List<String> designerPreferences);

    UpdateUserDetailsRequest naptchaToken(String naptchaToken);
}
