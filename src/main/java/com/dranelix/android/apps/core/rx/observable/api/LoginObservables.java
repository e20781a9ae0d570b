/*
 * Turns login-related API calls into RxJava Observables and, when the server reports a signed-in
 * user, records the result locally. Register, login and re-login share one pattern: they read a
 * SignedStatus from the response and throw ApiException USER_NOT_LOGGED_IN unless it says signed
 * in. On success they save the account with an encrypted password, start the bag and wish list
 * syncs (login can skip these) and store the current time as the last sign-in. Login and re-login
 * also delete the stored account when the server answers with a status that is not signed in.
 * Account fetches and designer preference updates run through saveFreshAccount, which keeps the
 * stored password.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.dranelix.android.apps.core.persistence.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.apps.utils.L;
import com.dranelix.android.base.utils.LoginUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.dranelix.api.client.login.pojo.login.LoginResponse;
import com.dranelix.api.client.login.pojo.status.StatusResponse;

import java.util.Date;

import javax.inject.Inject;

import rx.Observable;

public class LoginObservables {

    /**
     * The API client's methods are called only inside the lambdas handed to RxUtils.getObservable,
     * so the request runs wherever RxUtils runs that lambda.
     */
    private final LoginApiClient apiClient;
    private final AccountAppSetting accountAppSetting;
    private final BagObservables bagObservables;
    private final WishListObservables wishListObservables;
    private final SessionManager sessionManager;
    private final AccountLastSignedAppSetting accountLastSignedAppSetting;
    /**
     * Used only for its current channel, which is read again inside each lambda; a changed country
     * therefore affects later requests.
     */
    private CountryAppSetting countryAppSetting;

    @Inject
    public LoginObservables(LoginApiClient apiClient, AccountAppSetting accountAppSetting, BagObservables bagObservables,
                            WishListObservables wishListObservables, SessionManager sessionManager,
                            AccountLastSignedAppSetting accountLastSignedAppSetting, CountryAppSetting countryAppSetting) {
        this.apiClient = apiClient;
        this.accountAppSetting = accountAppSetting;
        this.bagObservables = bagObservables;
        this.wishListObservables = wishListObservables;
        this.sessionManager = sessionManager;
        this.accountLastSignedAppSetting = accountLastSignedAppSetting;
        this.countryAppSetting = countryAppSetting;
    }

    /**
     * Unlike login, the caller supplies the channel and the country here rather than reading them
     * from countryAppSetting.
     */
    public Observable<SignedStatus> getRegisterObservable(String firstName,
                                                          String lastName,
                                                          String title,
                                                          String email,
                                                          String password,
                                                          String country,
                                                          Channel channel) {

        return RxUtils.getObservable(() -> apiClient.register(firstName, lastName, title, email, password, country, channel))
                .map(loginResponse -> {

                    // The duplicate-email check comes first, so a response that carries the
                    // account-exists error fails with its own message instead of the generic
                    // not-logged-in one.
                    if (loginResponse != null && loginResponse.getErrors() != null && loginResponse.getErrors().isAccountExists()) {
                        throw new ApiException(ApiException.ErrorType.UNSPECIFIED, "Account with this email already exists");
                    } else if (loginResponse == null || (loginResponse.getSignedStatus() == null && (loginResponse.getData() == null || loginResponse.getData().getAccount() == null))) {
                        throw new ApiException(ApiException.ErrorType.USER_NOT_LOGGED_IN, "Could not log user");
                    }

                    SignedStatus signedStatus = loginResponse.getSignedStatus();

                    // Falls back to the status nested in data, which the check above guarantees is
                    // present when the top-level one is missing.
                    if (signedStatus == null) {
                        signedStatus = loginResponse.getData().getSignedStatus();
                    }

                    if (signedStatus != null && signedStatus.isSignedIn()) {
                        // The plain password is encrypted before being stored with the account, so
                        // getReLoginObservable can decrypt it later.
                        String encryptedPassword = LoginUtils.encrypt(password);
                        accountAppSetting.save(Account.from(loginResponse.getData(), encryptedPassword));
                        // Both syncs are started with a bare subscribe(); their results are not
                        // awaited before signedStatus is emitted.
                        bagObservables.getSyncObservable().subscribe();
                        wishListObservables.getSyncObservable().subscribe();
                        accountLastSignedAppSetting.save(new Date());
                    } else {
                        throw new ApiException(ApiException.ErrorType.USER_NOT_LOGGED_IN, "Could not log user");
                    }


                    return signedStatus;
                });
    }


    public synchronized Observable<SignedStatus> getLoginObservable(final String email, final String password,
                                                                    final String recaptchaCode) {
        // Keeps the older three-argument call working and makes it always sync the bag and wish
        // list.
        return getLoginObservable(email, password, recaptchaCode, true);
    }

    public synchronized Observable<SignedStatus> getLoginObservable(final String email,
                                                                    final String password,
                                                                    final String recaptchaCode,
                                                                    boolean shouldSyncBasketAndWishList) {

        return RxUtils.getObservable(() -> apiClient.login(email, password, recaptchaCode, countryAppSetting.get().getChannel()))
                .map(loginResponse -> {

                    // Stays null when the response is null, which leads to the exception at the
                    // final check.
                    SignedStatus signedStatus = null;

                    if (loginResponse != null) {
                        signedStatus = loginResponse.getSignedStatus();

                        if (signedStatus != null && signedStatus.isSignedIn()) {
                            String encryptedPassword = LoginUtils.encrypt(password);
                            Account newAccount = Account.from(loginResponse.getData(), encryptedPassword);
                            Account currentAccount = accountAppSetting.get();

                            // Writes only when there is no stored account or it differs, so an
                            // unchanged login causes no storage write.
                            if (currentAccount == null || !currentAccount.equals(newAccount)) {
                                accountAppSetting.save(newAccount);
                            }

                            // Lets callers sign in without starting the bag and wish list syncs;
                            // the last-signed time is saved either way.
                            if (shouldSyncBasketAndWishList) {
                                bagObservables.getSyncObservable().subscribe();
                                wishListObservables.getSyncObservable().subscribe();
                            }
                            accountLastSignedAppSetting.save(new Date());
                            L.d(L.LogType.SESSION, "EIP STATUS: IS " + (newAccount.getAccountClass().isEip() ? "" : "NOT ") + "EIP");
                        } else if (signedStatus != null) {
                            sessionManager.deleteAccount();
                        }
                    }

                    // One exit check covers a null response, a missing status and a status that is
                    // not signed in.
                    if (signedStatus == null || !signedStatus.isSignedIn()) {
                        throw new ApiException(ApiException.ErrorType.USER_NOT_LOGGED_IN, "Could not log user");
                    }

                    return signedStatus;
                });

    }

    public synchronized Observable<SignedStatus> getReLoginObservable() {

        return RxUtils.getObservable(() -> {

            // Without a stored account no request is made; the null response then ends in the
            // USER_NOT_LOGGED_IN exception.
            Account currentAccount = accountAppSetting.get();

            LoginResponse loginResponse = null;

            if (currentAccount != null) {
                String email = currentAccount.getEmail();
                // The stored password is encrypted, so it is decrypted before sending; no
                // recaptcha code is passed on this path.
                String password = LoginUtils.decrypt(currentAccount.getPassword());
                loginResponse = apiClient.login(email, password, null, countryAppSetting.get().getChannel());
            }

            return loginResponse;
        })
                .map(loginResponse -> {
                    SignedStatus signedStatus = null;

                    if (loginResponse != null) {
                        signedStatus = loginResponse.getSignedStatus();

                        if (signedStatus != null && signedStatus.isSignedIn()) {
                            // Unlike login, this keeps the encrypted password already stored
                            // instead of encrypting it again.
                            saveFreshAccount(loginResponse.getData());
                            bagObservables.getSyncObservable().subscribe();
                            wishListObservables.getSyncObservable().subscribe();
                            accountLastSignedAppSetting.save(new Date());
                        } else if (signedStatus != null) {
                            sessionManager.deleteAccount();
                        }
                    }

                    if (signedStatus == null || !signedStatus.isSignedIn()) {
                        throw new ApiException(ApiException.ErrorType.USER_NOT_LOGGED_IN, "Could not log user");
                    }

                    return signedStatus;

                });
    }

    public Observable<Account> getAccount() {
        // A null response maps to a null Account; otherwise the server account replaces the stored
        // one through saveFreshAccount.
        return RxUtils.getObservable(() -> apiClient.getAccount(countryAppSetting.get().getChannel()))
                .map(accountResponse -> accountResponse != null ? saveFreshAccount(accountResponse) : null);
    }

    public Observable<StatusResponse> getLoginStatus() {
        // Passes the status call through with no local storage or checks.
        return RxUtils.getObservable(() -> apiClient.getStatus());
    }

    public Observable<Account> setDesignerPreferences(final String designerKey) {
        // The updated account that comes back is saved through saveFreshAccount, so the stored
        // password survives the update.
        return RxUtils.getObservable(() -> apiClient.setDesignerPreferences(countryAppSetting.get().getChannel(), designerKey))
                .map(response -> response != null ?saveFreshAccount(response) : null);
    }

    /**
     * Expects an account to be stored already, since its password is read without a null check and
     * copied into the new Account.
     */
    private Account saveFreshAccount(com.dranelix.api.client.login.pojo.account.Account accountFromResponse) {
        Account currentAccount = accountAppSetting.get();
        Account newAccount = Account.from(accountFromResponse, currentAccount.getPassword());

        // Saves only on a difference, yet always returns the account built from the response.
        if (!currentAccount.equals(newAccount)) {
            accountAppSetting.save(newAccount);
        }

        return newAccount;
    }

}
