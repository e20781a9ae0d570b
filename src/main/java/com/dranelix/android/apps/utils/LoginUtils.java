/*
 * Encrypts and decrypts strings with AES in CBC mode under a key derived from a fixed passphrase,
 * and checks login and session age against configured timeouts. Both cipher methods rebuild the
 * same key on every call, using password-based derivation with 1000 iterations and 256 bits,
 * salted with the device's ANDROID_ID, plus a constant IV. As a result, text from encrypt can be
 * read back only by decrypt running with the same ANDROID_ID. The timing methods compare a stored
 * Date against SystemClock.elapsedRealtime, the same clock saveLastSignedInDate uses when it
 * records a sign-in.
 */
package com.dranelix.android.apps.utils;

import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;

import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class LoginUtils {

    private static final String PBE_ALGORITHM = "PBEWithSHA256And256BitAES-CBC-BC";
    private static final String password = "PLACEHOLDER_PASSWORD";
    private static final String iv_ = "V+G!<&er[~YYg>AE";

    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
    private static final String charset = "UTF-8";

    public static String encrypt(String message) {
        try {
            String androidID = Settings.Secure.getString(NapApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
            // The salt is the device's ANDROID_ID, so a different id produces a different key and
            // earlier ciphertexts no longer decrypt.
            byte[] salt = androidID.getBytes(charset);
            byte[] iv = iv_.getBytes(charset);
            int NUM_OF_ITERATIONS = 1000;
            int KEY_SIZE = 256;
            // encrypt and decrypt must use the identical passphrase, salt, iteration count and key
            // size, or the derived keys differ.
            PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, NUM_OF_ITERATIONS, KEY_SIZE);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(PBE_ALGORITHM);
            SecretKey tempKey = keyFactory.generateSecret(pbeKeySpec);
            // Only the raw bytes of the derived key are kept, rewrapped as a plain AES key for the
            // AES/CBC/PKCS5Padding cipher.
            SecretKey secretKey = new SecretKeySpec(tempKey.getEncoded(), "AES");

            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            Cipher encCipher = Cipher.getInstance(CIPHER_ALGORITHM);
            encCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            byte[] cipherByte = encCipher.doFinal(message.getBytes(charset));
            // Output is Base64 without line breaks, which decrypt reads back with the DEFAULT
            // flag.
            return new String(Base64.encode(cipherByte, Base64.NO_WRAP), charset);
        } catch (Exception e) {
            // Any failure, from an unsupported algorithm to bad input, surfaces as an unchecked
            // RuntimeException wrapping the cause.
            throw new RuntimeException(e);
        }
    }

    public static String decrypt(String message) {
        try {
            String androidID = Settings.Secure.getString(NapApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
            byte[] salt = androidID.getBytes(charset);
            byte[] iv = iv_.getBytes(charset);
            int NUM_OF_ITERATIONS = 1000;
            int KEY_SIZE = 256;

            PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, NUM_OF_ITERATIONS, KEY_SIZE);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(PBE_ALGORITHM);
            SecretKey tempKey = keyFactory.generateSecret(pbeKeySpec);
            SecretKey secretKey = new SecretKeySpec(tempKey.getEncoded(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            Cipher decCipher = Cipher.getInstance(CIPHER_ALGORITHM);
            decCipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
            // Input must be Base64 of a ciphertext made with this key and IV; a wrong key or
            // corrupted input usually fails the padding check and ends up as a RuntimeException.
            return new String(decCipher.doFinal(Base64.decode(message, Base64.DEFAULT)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isLoginValid(Date signedDate) {
        int sessionTimeout_ms = NapApplication.getInstance().getResources().getInteger(R.integer.session_timeout);
        // Valid when a date exists and fewer milliseconds than the session_timeout resource have
        // passed. For example, a stored 10000 and a current 70000 give 60000, which passes only if
        // the resource exceeds 60000.
        return signedDate != null && (getRealTimeDiff(signedDate) < sessionTimeout_ms);
    }

    public static boolean isSessionValid(Date signedDate) {
        // Same test as isLoginValid but against the session_timeout_limit resource, so the two
        // windows can differ.
        int sessionTimeout_ms = NapApplication.getInstance().getResources().getInteger(R.integer.session_timeout_limit);
        return signedDate != null && (getRealTimeDiff(signedDate) < sessionTimeout_ms);
    }

    public static void saveLastSignedInDate(AccountLastSignedAppSetting lastSignedAppSetting) {
        // Stores a Date whose millisecond value is time since boot rather than wall-clock time,
        // matching the clock used by getRealTimeDiff.
        lastSignedAppSetting.save(new Date(SystemClock.elapsedRealtime()));
    }

    private static long getRealTimeDiff(Date signedDate) {
        // Milliseconds between now on the elapsedRealtime clock and the stored value; both must
        // come from that clock for the result to mean elapsed time.
        return new Date(SystemClock.elapsedRealtime()).getTime() - signedDate.getTime();
    }
}
