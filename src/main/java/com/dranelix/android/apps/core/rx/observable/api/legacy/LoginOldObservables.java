/*
 * Turns login-related API calls into RxJava 1 observables and keeps the stored Account in step
 * with server replies. Register, login and re-login map a response to a SignedStatus and throw
 * ApiException when no signed-in status is found. On success they save the account with its
 * password passed through LoginUtils.encrypt, start basket and wish-list syncs without waiting for
 * them, and record the sign-in date. Re-login repeats the login from the saved account, using
 * LoginUtils.decrypt. Account and designer-preference calls refresh the stored account. The
 * captcha and schema calls go through RequestManager.executeCall, using values taken from the
 * injected Brand.
 */
package com.dranelix.android.apps.core.rx.observable.api.legacy;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.DebugConfigurationAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.RequestManager;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.CountryUtils;
import com.dranelix.android.apps.utils.L;
import com.dranelix.android.apps.utils.LoginUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.dranelix.api.client.login.pojo.configuration.Configuration;
import com.dranelix.api.client.login.pojo.login.LoginResponse;
import com.dranelix.api.client.login.pojo.status.StatusResponse;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.gdpr.pojo.Schema;
import com.obrario.sdk.captcha.model.Business;
import com.obrario.sdk.captcha.model.Captcha;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory;
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory;

import javax.inject.Inject;

import rx.Observable;

public class LoginOldObservables {

    private final LoginApiClient apiClient;
    private final AccountAppSetting accountAppSetting;
    private final BagOldObservables bagObservables;
    private final WishListOldObservables wishListObservables;
    private final NewCaptchaFactory newCaptchaFactory;
    private final VerifyCaptchaFactory verifyCaptchaFactory;
    private final GetSchemaFactory getSchemaFactory;
    private final SessionManager sessionManager;
    private final AccountLastSignedAppSetting accountLastSignedAppSetting;
    /**
     * Supplies the channel for the login, re-login, account and designer-preference calls. It is
     * read inside each callable, so the current setting is used when the request runs.
     */
    private CountryOldAppSetting countryOldAppSetting;
    private final DebugConfigurationAppSetting debugConfigurationAppSetting;
    private final Brand brand;
    private final StoreInfo storeInfo;


    @Inject
    public LoginOldObservables(LoginApiClient apiClient, AccountAppSetting accountAppSetting, BagOldObservables bagObservables, WishListOldObservables wishListObservables, NewCaptchaFactory newCaptchaFactory, VerifyCaptchaFactory verifyCaptchaFactory, GetSchemaFactory getSchemaFactory, SessionManager sessionManager, AccountLastSignedAppSetting accountLastSignedAppSetting, CountryOldAppSetting countryOldAppSetting, DebugConfigurationAppSetting debugConfigurationAppSetting, Brand brand, StoreInfo storeInfo) {
        this.apiClient = apiClient;
        this.accountAppSetting = accountAppSetting;
        this.bagObservables = bagObservables;
        this.wishListObservables = wishListObservables;
        this.newCaptchaFactory = newCaptchaFactory;
        this.verifyCaptchaFactory = verifyCaptchaFactory;
        this.getSchemaFactory = getSchemaFactory;
        this.sessionManager = sessionManager;
        this.accountLastSignedAppSetting = accountLastSignedAppSetting;
        this.countryOldAppSetting = countryOldAppSetting;
        this.debugConfigurationAppSetting = debugConfigurationAppSetting;
        this.brand = brand;
        this.storeInfo = storeInfo;
    }

    /**
     * The checks run in order, so a response that reports both an existing account and a captcha
     * error fails as an existing account. A response is usable only if it has a top-level status
     * or account data; otherwise it fails with USER_NOT_LOGGED_IN.
     */
    public Observable<SignedStatus> getRegisterObservable(String firstName, String lastName, String title,
                                                          String email, String password, String country, Channel channel, String captchaToken) {
        return RxUtils.getObservable(() -> apiClient.register(firstName, lastName, title, email, password, country, channel, captchaToken))
                .map(response -> {
                    if (response != null &&
                        response.getErrors() != null &&
                        response.getErrors().isAccountExists()) {
                        throw new ApiException(ApiException.ErrorType.UNSPECIFIED, "Account with this email already exists");
                    } else if (response != null &&
                               response.getErrors() != null &&
                               response.getErrors().getCaptchaToken() != null) {
                        throw new ApiException(ApiException.ErrorType.INVALID_JSON, "Captcha required");
                    } else if (response == null ||
                               response.getSignedStatus() == null && (response.getData() == null || response.getData().getAccount() == null)) {
                        throw new ApiException(ApiException.ErrorType.USER_NOT_LOGGED_IN, "Could not log user");
                    }

                    // The status inside data wins whenever it is present and the two differ.
                    SignedStatus signedStatus = response.getSignedStatus();
                    // Example: if the top-level status is null and the data status is signed in,
                    // the data status is used. If both are present and equal, the top-level one is
                    // kept.
                    if (signedStatus == null || (response.getData().getSignedStatus() != null && signedStatus != response.getData().getSignedStatus())) {
                        signedStatus = response.getData().getSignedStatus();
                    }

                    // Only a signed-in status is accepted. Anything else, including null after the
                    // merge, fails with USER_NOT_LOGGED_IN even though the request itself
                    // returned.
                    if (signedStatus != null && signedStatus.isSignedIn()) {
                        String encryptedPassword = LoginUtils.encrypt(password);
                        Account account = Account.from(response.getData(), encryptedPassword);
                        accountAppSetting.save(account);
                        // The two syncs are subscribed and left running, and the status is
                        // returned without waiting for either of them.
                        bagObservables.getSyncObservable().subscribe();
                        wishListObservables.getSyncObservable().subscribe();
                        LoginUtils.saveLastSignedInDate(accountLastSignedAppSetting);
                    } else {
                        throw new ApiException(ApiException.ErrorType.USER_NOT_LOGGED_IN, "Could not log user");
                    }

                    return signedStatus;
                });
    }

    public synchronized Observable<SignedStatus> getLoginObservable(String username, String password) {
        return getLoginObservable(username, password, true);
    }

    /**
     * Passing false for syncBasketAndWishList skips the two background syncs but still saves the
     * account and the sign-in date. A response with no status fails without touching the stored
     * account. A status that is not signed in deletes the stored account before failing.
     */
    public synchronized Observable<SignedStatus> getLoginObservable(String username, String password, boolean syncBasketAndWishList) {
        return RxUtils.getObservable(() -> apiClient.login(username, password, null, countryOldAppSetting.get().getChannel()))
                .map(response -> {
                    if (response != null && response.getSignedStatus() != null) {
                        SignedStatus signedStatus = response.getSignedStatus();
                        if (signedStatus.isSignedIn()) {
                            String encryptedPassword = LoginUtils.encrypt(password);
                            Account freshAccount = Account.from(response.getData(), encryptedPassword);
                            Account savedAccount = accountAppSetting.get();
                            // The account is saved only when it differs from the stored one, so
                            // unchanged logins don't rewrite the setting. A first login with no
                            // saved account always saves.
                            if (savedAccount == null || !savedAccount.equals(freshAccount)) {
                                accountAppSetting.save(freshAccount);
                            }
                            if (syncBasketAndWishList) {
                                bagObservables.getSyncObservable().subscribe();
                                wishListObservables.getSyncObservable().subscribe();
                            }
                            LoginUtils.saveLastSignedInDate(accountLastSignedAppSetting);
                            L.d(L.LogType.SESSION, "EIP STATUS: IS " + (freshAccount.getAccountClass().isEip() ? "" : "NOT ") + "EIP");
                            return signedStatus;
                        } else {
                            sessionManager.deleteAccount();
                        }
                    }
                    throw new ApiException(ApiException.ErrorType.USER_NOT_LOGGED_IN, "Could not log user");
                });
    }

    /**
     * With no saved account, the callable returns null and the map turns it into
     * USER_NOT_LOGGED_IN without calling the API. A rejected re-login deletes the stored account,
     * so the next attempt also finds none.
     */
    public synchronized Observable<SignedStatus> getReLoginObservable() {
        return RxUtils.getObservable(() -> {
            LoginResponse response = null;
            Account account = accountAppSetting.get();
            if (account != null) {
                String username = account.getEmail();
                String decryptedPassword = LoginUtils.decrypt(account.getPassword());
                response = apiClient.login(username, decryptedPassword, null, countryOldAppSetting.get().getChannel());
            }

            return response;
        }).map(response -> {
            if (response != null && response.getSignedStatus() != null) {
                SignedStatus signedStatus = response.getSignedStatus();
                if (signedStatus.isSignedIn()) {
                    // saveFreshAccount keeps the already encrypted stored password instead of
                    // re-encrypting, since only the encrypted form is available here.
                    saveFreshAccount(response.getData());
                    bagObservables.getSyncObservable().subscribe();
                    wishListObservables.getSyncObservable().subscribe();
                    LoginUtils.saveLastSignedInDate(accountLastSignedAppSetting);
                    return signedStatus;
                } else {
                    sessionManager.deleteAccount();
                    L.d(L.LogType.SESSION, this, "ReLogin observable | unable to login. dropping user account");
                }
            }
            throw new ApiException(ApiException.ErrorType.USER_NOT_LOGGED_IN, "Could not log user");
        });
    }

    /**
     * A null reply emits a null Account instead of failing. A non-null reply replaces the stored
     * account only when it differs.
     */
    public Observable<Account> getAccount() {
        return RxUtils.getObservable(() -> apiClient.getAccount(countryOldAppSetting.get().getChannel()))
                .map(account -> {
                    Account savedAccount = null;
                    if (account != null) {
                        savedAccount = saveFreshAccount(account);
                    }
                    return savedAccount;
                });
    }

    public Observable<StatusResponse> getLoginStatus() {
        return RxUtils.getObservable(apiClient::getStatus);
    }

    /**
     * Uses the same save path as getAccount, fed by the designer-preference reply; a null reply
     * also maps to a null Account.
     */
    public Observable<Account> setDesignerPreferences(String designerKey) {
        return RxUtils.getObservable(() -> apiClient.setDesignerPreferences(countryOldAppSetting.get().getChannel(), designerKey))
                .map(designerPref -> {
                    Account savedAccount = null;
                    if (designerPref != null) {
                        savedAccount = saveFreshAccount(designerPref);
                    }
                    return savedAccount;
                });
    }

    /**
     * Builds the new Account from the server data plus the password already stored, so the
     * password survives refreshes. It needs a saved account to exist, because the saved account's
     * password is read unconditionally.
     */
    private Account saveFreshAccount(com.dranelix.api.client.login.pojo.account.Account account) {
        Account savedAccount;
        Account freshAccount;
        savedAccount = accountAppSetting.get();
        freshAccount = Account.from(account, savedAccount.getPassword());
        if (!savedAccount.equals(freshAccount)) {
            accountAppSetting.save(freshAccount);
        }
        return freshAccount;
    }

    /**
     * NAP maps to Business.NAP, MRP maps to Business.MRP, and every other brand falls back to
     * Business.TON.
     */
    private Business getBusiness(final Brand brand) {
        return brand.isNap() ? Business.NAP :
                brand.isMrp() ? Business.MRP :
                        Business.TON;
    }

    /**
     * The debug check happens when this method is called, not on subscription. Debug builds also
     * pass the stored debug configuration value to the client.
     */
    public Observable<Configuration> getRemoteConfiguration() {
        return ApplicationUtils.isDebug()
                ? RxUtils.getObservable(() -> apiClient.getRemoteConfiguration(brand, debugConfigurationAppSetting.get()))
                : RxUtils.getObservable(() -> apiClient.getRemoteConfiguration(brand));
    }

    /**
     * The response body is emitted as is. The business comes from the injected brand, so every
     * captcha request from one instance uses the same business.
     */
    public synchronized Observable<Captcha> getNewCaptchaObservable(String language) {
        return RxUtils.getObservable(
                () -> RequestManager.executeCall(newCaptchaFactory.createRequest(getBusiness(this.brand), language)).body());
    }

    public synchronized Observable<Captcha> getVerifyCaptchaObservable(String token, int solution) {
        return RxUtils.getObservable(() -> RequestManager.executeCall(verifyCaptchaFactory.createRequest(token, solution))
                .body());
    }

    /**
     * The identifier is worked out when this method is called, not when the observable is
     * subscribed, so a country change in between is not picked up. NAP and MRP join a fixed prefix
     * to the current country ISO, and TON uses the store id from StoreInfo.
     */
    public synchronized Observable<Schema> getSchemaObservable() {
        String storeIdentifier = "";
        switch (brand) {
            case NAP:
                storeIdentifier = "netaporter_" + CountryUtils.Companion.getInstance()
                        .getCountryIso();
                break;
            case MRP:
                storeIdentifier = "mrporter_" + CountryUtils.Companion.getInstance()
                        .getCountryIso();
                break;
            case TON:
                storeIdentifier = storeInfo.getStoreId();
                break;
        }

        // Copied into an effectively final local because the lambda cannot capture the reassigned
        // variable.
        String finalStoreIdentifier = storeIdentifier;
        return RxUtils.getObservable(() -> RequestManager.executeCall(getSchemaFactory.createRequest(finalStoreIdentifier))
                .body());
    }

}
