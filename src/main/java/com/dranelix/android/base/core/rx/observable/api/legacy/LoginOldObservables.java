/*
 * Wraps login-related backend calls as rx Observables and keeps the locally stored account in step
 * with their results. Each public method hands a request lambda to RxUtils.getObservable. The
 * login, re-login, register, account and designer-preference paths then map the response and save
 * the account through accountAppSetting. A successful login, re-login or registration also
 * subscribes the bag and wish-list sync observables and records the sign-in date. A login or
 * re-login answered as not signed in removes the stored account via sessionManager, while the
 * captcha and schema methods fetch through RequestManager and store nothing, and the configuration
 * fetch stores only its timestamp.
 */
package com.dranelix.android.base.core.rx.observable.api.legacy;

import javax.inject.Inject;
import android.util.ArrayMap;

import com.dranelix.android.base.core.rx.observable.api.RequestManager;
import com.dranelix.android.base.utils.CountryUtils;
import com.dranelix.android.base.utils.LoginUtils;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.dranelix.api.client.login.pojo.login.LoginResponse;
import com.dranelix.api.client.login.pojo.status.StatusResponse;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.models.Account;
import com.dranelix.persistence.settings.ConfigurationLastReceivedAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.obrario.configuration.pojo.Configuration;
import com.obrario.configuration.request.GetRemoteConfigurationFactory;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.gdpr.pojo.Schema;
import com.obrario.sdk.captcha.model.Business;
import com.obrario.sdk.captcha.model.Captcha;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory;
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory;

import rx.Observable;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public class LoginOldObservables {

    private final LoginApiClient apiClient;
    private final AccountAppSetting accountAppSetting;
    private final BagOldObservables bagObservables;
    private final WishListOldObservables wishListObservables;
    private final NewCaptchaFactory newCaptchaFactory;
    private final VerifyCaptchaFactory verifyCaptchaFactory;
    private final SessionManager sessionManager;
    private final AccountLastSignedAppSetting accountLastSignedAppSetting;
    private final GetRemoteConfigurationFactory getRemoteConfigurationFactory;
    private final ConfigurationLastReceivedAppSetting configurationLastReceivedAppSetting;
    private final Brand brand;
    private final StoreInfo storeInfo;
    private final GetSchemaFactory getSchemaFactory;

    /**
     * Not final, unlike the other dependencies; its channel is read inside each request lambda, so
     * a call uses the channel stored at the moment that lambda runs.
     */
    private CountryOldAppSetting countryOldAppSetting;

    /**
     * LoginOldObservables_Factory passes these arguments positionally in this exact order, so
     * reordering the parameters means changing that factory as well.
     */
    @Inject

    public LoginOldObservables(
            LoginApiClient apiClient,
            GetRemoteConfigurationFactory getRemoteConfigurationFactory,
            AccountAppSetting accountAppSetting,
            BagOldObservables bagObservables,
            WishListOldObservables wishListObservables,
            NewCaptchaFactory newCaptchaFactory,
            VerifyCaptchaFactory verifyCaptchaFactory,
            GetSchemaFactory getSchemaFactory,
            SessionManager sessionManager,
            AccountLastSignedAppSetting accountLastSignedAppSetting,
            CountryOldAppSetting countryOldAppSetting,
            ConfigurationLastReceivedAppSetting configurationLastReceivedAppSetting,
            Brand brand,
            StoreInfo storeInfo) {
        this.apiClient = apiClient;
        this.getRemoteConfigurationFactory = getRemoteConfigurationFactory;
        this.accountAppSetting = accountAppSetting;
        this.bagObservables = bagObservables;
        this.wishListObservables = wishListObservables;
        this.newCaptchaFactory = newCaptchaFactory;
        this.verifyCaptchaFactory = verifyCaptchaFactory;
        this.getSchemaFactory = getSchemaFactory;
        this.sessionManager = sessionManager;
        this.accountLastSignedAppSetting = accountLastSignedAppSetting;
        this.configurationLastReceivedAppSetting = configurationLastReceivedAppSetting;
        this.countryOldAppSetting = countryOldAppSetting;
        this.brand = brand;
        this.storeInfo = storeInfo;
    }


    /**
     * NAP and MRP map to their own Business constants and any other brand falls back to TON; isNap
     * is checked first, so a brand answering true to both checks would get NAP.
     */
    private Business getBusiness(Brand brand) {
        if (brand.isNap())
            return Business.NAP;
        if (brand.isMrp())
            return Business.MRP;
        return Business.TON;
    }

    /**
     * True only when the response carries data and that data carries an account; the response
     * itself is dereferenced without a check, so the caller tests it for null first.
     */
    private synchronized boolean hasAccountData(LoginResponse response) {
        return response.getData() != null && response.getData().getAccount() != null;
    }

    /**
     * False for a null response as well as for a response without a signed status.
     */
    private synchronized boolean hasSignedStatus(LoginResponse response) {
        return response != null && response.getSignedStatus() != null;
    }

    /**
     * Fetches the account for the current channel and stores it through saveFreshAccount; a null
     * account is passed on as null and leaves the stored settings untouched.
     */
    public Observable<Account> getAccount() {
        return RxUtils.getObservable(
                () -> apiClient.getAccount(countryOldAppSetting.get()
                        .getChannel()))
                .map(account -> {
                    if (account != null) {
                        return saveFreshAccount(account);
                    }
                    return null;
                });
    }

    /**
     * The password is not taken from the API account: the one already stored is carried over, or
     * an empty string when nothing is stored. The setting is rewritten only when the converted
     * account differs by equals from the stored one, so repeated refreshes with identical data
     * cause no write.
     */
    private Account saveFreshAccount(com.dranelix.api.client.login.pojo.account.Account apiAccount) {
        Account accountAppSettingAccount = this.accountAppSetting.get();
        String password = accountAppSettingAccount != null ? accountAppSettingAccount.getPassword() : "";
        Account fromApiMobileAccount = Account.Companion.from(apiAccount, password);

        if (accountAppSettingAccount == null || !accountAppSettingAccount.equals(fromApiMobileAccount)) {
            accountAppSetting.save(fromApiMobileAccount);
        }
        return fromApiMobileAccount;
    }

    /**
     * Public entry for username and password login; it always asks the shared path to resync the
     * bag and wish list on success.
     */
    public synchronized Observable<SignedStatus> getLoginObservable(String username, String password) {
        return getLoginObservable(username, password, true);
    }

    /**
     * Emits the raw status response for the current channel without touching stored account data.
     */
    public Observable<StatusResponse> getLoginStatus() {
        return RxUtils.getObservable(() -> apiClient.getStatus(countryOldAppSetting.get().getChannel()));
    }

    /**
     * The holder is needed because the success callback is a lambda and cannot assign a local
     * variable. The failure callback throws an ApiException, so a failed call errors the
     * observable instead of emitting.
     */
    public synchronized Observable<Captcha> getNewCaptchaObservable(String captchaCommand) {
        return RxUtils.getObservable(() -> {
            final AtomicReference<Captcha> captcha = new AtomicReference<>();

            RequestManager.executeCall(newCaptchaFactory.createRequest(getBusiness(brand), captchaCommand))
                    .isSuccessfulOrElse(
                            r -> {
                                captcha.set(r);
                                return Unit.INSTANCE;
                            },
                            e -> {
                                throw new ApiException(ApiException.ErrorType.UNSPECIFIED, "Unable to get Naptcha challenge");
                            }
                    );

            return captcha.get();
        });
    }

    /**
     * Logs in again with the stored email and password, decrypting the stored password before the
     * call. With no stored account the request is skipped, the null result reaches the map, and it
     * throws USER_NOT_LOGGED_IN.
     */
    public synchronized Observable<SignedStatus> getReLoginObservable() {
        return RxUtils.getObservable(() -> {
            LoginResponse result = null;
            Account account = accountAppSetting.get();

            if (account != null) {
                String email = account.getEmail();
                String password = LoginUtils.decrypt(account.getPassword());
                result = apiClient.login(
                        email,
                        password,
                        null, // tokenId
                        countryOldAppSetting.get().getChannel(),
                        new ArrayMap<>() // params
                );
            }

            return result;
        }).map(response -> {
            if (response != null && response.getSignedStatus() != null) {
                SignedStatus signedStatus = response.getSignedStatus();
                // Signed in: refresh the stored account, start bag and wish-list sync by
                // subscribing with no callbacks, and record the sign-in date.
                if (signedStatus.isSignedIn()) {
                    saveFreshAccount(response.getData());
                    bagObservables.getSyncObservable().subscribe();
                    wishListObservables.getSyncObservable().subscribe();
                    LoginUtils.saveLastSignedInDate(accountLastSignedAppSetting);
                    return signedStatus;
                } else {
                    // The server answered but not signed in, so the stored account is dropped
                    // before the error below is thrown; a response with no status skips this and
                    // throws without deleting anything.
                    sessionManager.deleteAccount();
                    L.d(L.LogType.SESSION, this, "ReLogin observable | unable to login. dropping user account");
                }
            }

            throw new ApiException(ApiException.ErrorType.USER_NOT_LOGGED_IN, "Could not log user");
        });
    }

    /**
     * Registers a user with a captcha token and, on a signed-in result, stores the account with
     * the password encrypted here. The error checks run in order, so a response flagging both an
     * existing account and a captcha problem reports the existing account.
     */
    public Observable<SignedStatus> getRegisterObservable(final String title, final String firstName, final String lastName,
                                                   final String email, final String password,
                                                   final String dateOfBirth, final Channel channel,
                                                   final String captchaToken) {
        return RxUtils.getObservable(() -> apiClient.register(
                title,
                firstName,
                lastName,
                email,
                password,
                dateOfBirth,
                channel,
                captchaToken,
                new ArrayMap<>()
        )).map(response -> {
            if (response != null && response.getErrors() != null && response.getErrors().isAccountExists()) {
                throw new ApiException(ApiException.ErrorType.UNSPECIFIED, "Account with this email already exists");
            }
            if (response != null && response.getErrors() != null && response.getErrors().getCaptchaToken() != null) {
                throw new ApiException(ApiException.ErrorType.INVALID_JSON, "Captcha required");
            }
            // Proceeds when either a top-level status or account data is present; if the top-level
            // status is null, hasAccountData has already made sure getData() is non-null for the
            // fallback below.
            if (response != null && (response.getSignedStatus() != null || hasAccountData(response))) {
                SignedStatus signedStatus = response.getSignedStatus();
                // The status inside the data wins whenever it is present and differs from the
                // top-level one.
                if (signedStatus == null || (response.getData() != null && response.getData().getSignedStatus() != null && !signedStatus.equals(response.getData().getSignedStatus()))) {
                    signedStatus = response.getData().getSignedStatus();
                }
                if (signedStatus != null && signedStatus.isSignedIn()) {
                    // Unlike login, the account is saved without first comparing it to the stored
                    // one.
                    String encryptedPassword = LoginUtils.encrypt(password);

                    final Account account = Account.Companion.from(response.getData(), encryptedPassword);

                    accountAppSetting.save(account);
                    bagObservables.getSyncObservable().subscribe();
                    wishListObservables.getSyncObservable().subscribe();
                    LoginUtils.saveLastSignedInDate(accountLastSignedAppSetting);

                    return signedStatus;
                }
            }

            throw new ApiException(ApiException.ErrorType.USER_NOT_LOGGED_IN, "Could not log user");
        });
    }

    /**
     * Shared login path; resyncData false would skip the bag and wish-list sync, but the public
     * overload always passes true.
     */
    private synchronized Observable<SignedStatus> getLoginObservable(String username, String password, boolean resyncData) {
        return RxUtils.getObservable(() -> apiClient.login(
                username,
                password,
                null, // tokenId
                countryOldAppSetting.get().getChannel(),
                new ArrayMap<>() // params
        )).map(response -> {
            if (response != null && response.getSignedStatus() != null) {
                SignedStatus signedStatus = response.getSignedStatus();
                if (signedStatus.isSignedIn()) {
                    String encryptedPassword = LoginUtils.encrypt(password);
                    Account account = Account.Companion.from(response.getData(), encryptedPassword);

                    // The local name shadows the field, hence the explicit this when saving; as in
                    // saveFreshAccount, the save happens only when the stored account differs.
                    Account accountAppSetting = this.accountAppSetting.get();
                    if (accountAppSetting == null || !accountAppSetting.equals(account)) {
                        this.accountAppSetting.save(account);
                    }

                    if (resyncData) {
                        bagObservables.getSyncObservable().subscribe();
                        wishListObservables.getSyncObservable().subscribe();
                    }

                    LoginUtils.saveLastSignedInDate(accountLastSignedAppSetting);

                    // account was built just above, so reading its account class here cannot meet
                    // a null account.
                    L.d(L.LogType.SESSION, "EIP STATUS: IS " + (account.getAccountClass().isEip() ? "" : "NOT ") + "EIP");
                    return signedStatus;
                } else {
                    sessionManager.deleteAccount();
                }
            }

            throw new ApiException(ApiException.ErrorType.USER_NOT_LOGGED_IN, "Could not log user");
        });
    }

    public Observable<Configuration> getRemoteConfiguration() {
        return RxUtils.getObservable(() -> {
            // The timestamp is saved before the request runs, so it is updated even when fetching
            // the configuration fails.
            configurationLastReceivedAppSetting.save(new Date());
            // The request is keyed by the brand's toString in lower case.
            return RequestManager.executeCall(getRemoteConfigurationFactory.createRequest(brand.toString().toLowerCase()))
                    .body();
        });
    }


    /**
     * The schema id is built when this method is called, not when the observable runs. NAP and MRP
     * join a fixed prefix and the current country ISO code with an underscore, and TON uses the
     * store id.
     */
    public synchronized Observable<Schema> getSchemaObservable() {
        String schemaId = "";

        switch (brand) {
            case NAP:
                schemaId = String.format("%s_%s", "netaporter", CountryUtils.Companion.getInstance().getCountryIso());
                break;
            case TON:
                schemaId = storeInfo.getStoreId();
                break;
            case MRP:
                schemaId = String.format("%s_%s", "mrporter", CountryUtils.Companion.getInstance().getCountryIso());
                break;
        }

        // Copy for lambda capture, since schemaId is reassigned in the switch and so is not
        // effectively final.
        String finalSchemaId = schemaId;
        return RxUtils.getObservable(() -> RequestManager.executeCall(getSchemaFactory.createRequest(finalSchemaId))
                .body());

    }

    /**
     * Checks a captcha answer together with its attempt number, using the same holder-and-throw
     * pattern as getNewCaptchaObservable.
     */
    public synchronized Observable<Captcha> getVerifyCaptchaObservable(String response, int attemptNumber) {
        return RxUtils.getObservable(() -> {

            final AtomicReference<Captcha> captcha = new AtomicReference<>();

            RequestManager.executeCall(verifyCaptchaFactory.createRequest(response, attemptNumber))
                    .isSuccessfulOrElse(
                            r -> {
                                captcha.set(r);
                                return Unit.INSTANCE;
                            },
                            e -> {
                                throw new ApiException(ApiException.ErrorType.UNSPECIFIED, "Unable to get Naptcha challenge");
                            }
                    );

            return captcha.get();
        });
    }

    /**
     * Sends designer preferences for the current channel; the returned account is stored as in
     * getAccount, and a null account passes through unchanged.
     */
    public Observable<Account> setDesignerPreferences(String preferences) {
        return RxUtils.getObservable(
                () -> apiClient.setDesignerPreferences(countryOldAppSetting.get()
                        .getChannel(), preferences))
                .map(account -> {
                    if(account != null) {
                        return saveFreshAccount(account);
                    }
                    return null;
                });
    }
}
