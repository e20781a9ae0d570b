/*
 * Logs a test account in through either the public login client or the internal client with a
 * session-handling executor, and registers the account when the login reports it is not signed in.
 * UserAccount supplies the identity that both paths send. Its email and password are built only
 * from the library enum name, so each library value maps to one fixed account and later runs log
 * in to it instead of registering again.
 */
package com.dranelix.api.client.login.utils;

import com.dranelix.api.client.core.env.ApiClientLib;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.login.client.InternalClient;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.dranelix.api.client.login.pojo.login.InternalLoginResponse;
import com.dranelix.api.client.login.pojo.login.LoginResponse;

import java.util.Collections;

public class TestUtils {

    /**
     * Returns the login response when its signed status is anything other than not-signed-in.
     * Otherwise it registers with the same credentials and returns the registration response as it
     * is, without logging in a second time. Login gets a null third argument and an empty map;
     * register gets a null last argument.
     */
    public static LoginResponse loginOrRegister(UserAccount userAccount, LoginApiClient loginApiClient) {
        LoginResponse loginResponse = loginApiClient.login(
            userAccount.email, userAccount.password, null, userAccount.channel, Collections.emptyMap()
        );
        if (!loginResponse.getSignedStatus().isNotSignedIn()) return loginResponse;
        else {
            return loginApiClient.register(
                userAccount.firstName, userAccount.lastName, userAccount.title, userAccount.email, userAccount.password, userAccount.countryCode,
                userAccount.channel, userAccount.captchaToken, null
            );
        }
    }

    /**
     * Each request built by InternalClient is run through SessionHandlingClient.executeCall, and
     * the result is cast to InternalLoginResponse. A null first result returns null without
     * registering. A non-null response string other than the not-signed-in value returns that
     * login. A null response string falls through to registration, just as not-signed-in does.
     */
    public static InternalLoginResponse loginOrRegisterInternal(UserAccount userAccount, InternalClient internalClient,
                                                                SessionHandlingClient sessionHandlingClient) {
        InternalLoginResponse loginResponse = (InternalLoginResponse) sessionHandlingClient.executeCall(
            internalClient.login(userAccount.email, userAccount.password, null, Collections.emptyMap())
        );
        if (loginResponse == null) return null;
        else if (loginResponse.getResponse() != null &&
            !loginResponse.getResponse().equals(SignedStatus.NOT_SIGNED_IN.signedStatus)
        ) return loginResponse;
        // The registration result is discarded. The fresh login below decides what is returned.
        sessionHandlingClient.executeCall(
            internalClient.register(
                userAccount.firstName, userAccount.lastName, userAccount.title, userAccount.email, userAccount.password, userAccount.countryCode,
                userAccount.isConfirmEmail, userAccount.captchaToken, Collections.emptyMap())
        );
        loginResponse = (InternalLoginResponse) sessionHandlingClient.executeCall(
            internalClient.login(userAccount.email, userAccount.password, null, Collections.emptyMap())
        );
        return loginResponse;
    }

    public static class UserAccount {

        public final String firstName;
        public final String lastName;
        public final String password;
        public final String title;
        public final String email;
        public final String countryCode;
        public final Channel channel;
        public final boolean isConfirmEmail;
        public final String captchaToken;

        public UserAccount(ApiClientLib library) {
            firstName= library.name();
            lastName = "Test User";
            password = library.name() + "_password";
            title = "Mr";
            email = library.name() + "_api_client@integration-test.com";
            countryCode = "GB";
            channel = Channel.INTL;
            isConfirmEmail = true;
            captchaToken = "";
        }

        /**
         * Builds the same identity as the single-argument constructor, but the caller chooses the
         * country code and channel instead of GB and INTL.
         */
        public UserAccount(ApiClientLib lib, String countryCode, Channel channel) {
            firstName= lib.name();
            lastName = "Test User";
            password = lib.name() + "_password";
            title = "Mr";
            email = lib.name() + "_api_client@integration-test.com";
            this.countryCode = countryCode;
            this.channel = channel;
            isConfirmEmail = true;
            captchaToken = "";
        }
    }

}
