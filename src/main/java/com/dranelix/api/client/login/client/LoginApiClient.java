/*
 * Builds the request bodies and path segments for the sign-in API and runs each Retrofit call
 * through the shared SessionHandlingClient. It turns the answers into LoginResponse or Account, or
 * returns the status and configuration objects as they come. One instance serves one brand, and
 * only the remote configuration call uses it. Bodies are ordered maps that start with the caller's
 * extra params and then get the named fields, so a param with the same key as a named field is
 * overwritten.
 */
package com.dranelix.api.client.login.client;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.dranelix.api.client.login.pojo.account.Account;
import com.dranelix.api.client.login.pojo.account.InternalAccountResponse;
import com.dranelix.api.client.login.pojo.configuration.InternalConfiguration;
import com.dranelix.api.client.login.pojo.login.LoginResponse;
import com.dranelix.api.client.login.pojo.status.StatusResponse;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Sign-in, registration and the signed-in customer on the web shop's API, and the brand's remote
 * configuration. Extra parameters are sent beside the named ones.
 */
public class LoginApiClient {

    private final SessionHandlingClient okClient;
    private final InternalClient internalClient;
    private final InternalConfigurationClient configurationClient;
    private final Brand brand;

    public LoginApiClient(SessionHandlingClient okClient, InternalClient internalClient,
                          InternalConfigurationClient configurationClient, Brand brand) {
        this.okClient = okClient;
        this.internalClient = internalClient;
        this.configurationClient = configurationClient;
        this.brand = brand;
    }

    public LoginResponse login(String email, String password, String tokenId, Channel channel, Map<String, String> params) {
        Map<String, Object> body = body(params);
        body.put("email", email);
        body.put("password", password);
        // tokenId, dateOfBirth and captchaToken are only put when non-null, so their keys are
        // absent rather than null in the body. The required fields are put even when null.
        if (tokenId != null) body.put("tokenId", tokenId);
        // The body carries Channel.name unchanged, while the path calls use channel(), which
        // lowers it.
        body.put("channel", channel.name);
        return LoginResponse.from(okClient.executeCall(internalClient.login(body)));
    }

    public LoginResponse register(String title, String firstName, String lastName, String email, String password,
                                  String dateOfBirth, Channel channel, String captchaToken, Map<String, String> params) {
        Map<String, Object> body = body(params);
        body.put("title", title);
        body.put("firstName", firstName);
        body.put("lastName", lastName);
        body.put("email", email);
        body.put("password", password);
        if (dateOfBirth != null) body.put("dateOfBirth", dateOfBirth);
        body.put("channel", channel.name);
        if (captchaToken != null) body.put("captchaToken", captchaToken);
        return LoginResponse.from(okClient.executeCall(internalClient.register(body)));
    }

    /** The signed-in customer, or null when the API sends none. */
    public Account getAccount(Channel channel) {
        // account() uses the answer data's own email as the account name and marks the customer
        // signed in.
        return account(okClient.executeCall(internalClient.getAccount(channel(channel))));
    }

    /** Saves the designers (ids joined by commas) the customer follows; answers the updated customer. */
    public Account setDesignerPreferences(Channel channel, String preferences) {
        // A fresh map without extra params, because this call sends only the designerPreferences
        // key.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("designerPreferences", preferences);
        return account(okClient.executeCall(internalClient.setDesignerPreferences(channel(channel), body)));
    }

    /** Whether the session is signed in; the channel stands for the web app's region. */
    public StatusResponse getStatus(Channel channel) {
        return okClient.executeCall(internalClient.getStatus(channel(channel)));
    }

    public InternalConfiguration getRemoteConfiguration() {
        return okClient.executeCall(configurationClient.getRemoteConfiguration(brand.name.toLowerCase(Locale.ROOT)));
    }

    private static Account account(InternalAccountResponse response) {
        return response == null || response.getData() == null ? null
                : Account.from(response.getData().getEmail(), SignedStatus.SIGNED_IN, response.getData());
    }

    private static String channel(Channel channel) {
        return channel.name.toLowerCase(Locale.ROOT);
    }

    private static Map<String, Object> body(Map<String, String> params) {
        Map<String, Object> body = new LinkedHashMap<>();
        // LinkedHashMap keeps the params in their own iteration order, ahead of the named fields
        // added later. A null params map adds nothing.
        if (params != null) body.putAll(params);
        return body;
    }
}
