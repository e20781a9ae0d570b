package com.dranelix.android.base.utils;

import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;

import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sign-in helpers: whether a user is signed in, whether the sign-in has to be renewed, and the
 * device-bound encryption of the stored credentials (as the older app's LoginUtils).
 */
public class LoginUtils {

    private static final String PBE_ALGORITHM = "PBEWithSHA256And256BitAES-CBC-BC";
    private static final String password = "PLACEHOLDER_PASSWORD";
    private static final String iv_ = "V+G!<&er[~YYg>AE";

    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
    private static final String charset = "UTF-8";

    public static boolean isUserAuthenticated() {
        return NapApplication.getComponent().getAppSessionStore().isUserAuthenticated();
    }

    /**
     * A legacy account is still stored while the app talks to the commerce API: it is to be
     * signed in there with the stored credentials.
     */
    public static boolean shouldLoginLegacyOnWcs() {
        return !LegacyApiUtils.useLegacyApi() && NapApplication.getComponent().getAccountAppSetting().get() != null;
    }

    /** The app talks to the legacy API while a commerce API user is signed in: that session goes. */
    public static boolean shouldDropWcsAccount() {
        return LegacyApiUtils.useLegacyApi() && isUserAuthenticated();
    }

    /** Past the session limit: the user has to sign in again. */
    public static boolean needsToLogin(Date signedDate) {
        return !isWithin(signedDate, R.integer.session_timeout_limit);
    }

    /** Past the sign-in timeout: the session is renewed with the stored credentials. */
    public static boolean needsToReLogin(Date signedDate) {
        return !isWithin(signedDate, R.integer.session_timeout);
    }

    public static void saveLastSignedInDate(AccountLastSignedAppSetting lastSignedAppSetting) {
        lastSignedAppSetting.save(new Date(SystemClock.elapsedRealtime()));
    }

    public static String encrypt(String message) {
        try {
            Cipher encCipher = Cipher.getInstance(CIPHER_ALGORITHM);
            encCipher.init(Cipher.ENCRYPT_MODE, secretKey(), new IvParameterSpec(iv_.getBytes(charset)));
            byte[] cipherByte = encCipher.doFinal(message.getBytes(charset));
            return new String(Base64.encode(cipherByte, Base64.NO_WRAP), charset);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String decrypt(String message) {
        try {
            Cipher decCipher = Cipher.getInstance(CIPHER_ALGORITHM);
            decCipher.init(Cipher.DECRYPT_MODE, secretKey(), new IvParameterSpec(iv_.getBytes(charset)));
            return new String(decCipher.doFinal(Base64.decode(message, Base64.DEFAULT)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static SecretKey secretKey() throws Exception {
        String androidID = Settings.Secure.getString(NapApplication.getInstance().getContentResolver(),
            Settings.Secure.ANDROID_ID);
        PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), androidID.getBytes(charset), 1000, 256);
        SecretKey tempKey = SecretKeyFactory.getInstance(PBE_ALGORITHM).generateSecret(pbeKeySpec);
        return new SecretKeySpec(tempKey.getEncoded(), "AES");
    }

    private static boolean isWithin(Date signedDate, int timeoutResource) {
        int timeoutMs = NapApplication.getInstance().getResources().getInteger(timeoutResource);
        return signedDate != null
            && new Date(SystemClock.elapsedRealtime()).getTime() - signedDate.getTime() < timeoutMs;
    }
}
