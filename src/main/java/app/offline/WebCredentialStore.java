/*
 * Keeps the lock's state in two places that must agree: a private preferences file holding owner,
 * iv and sealed, and an AndroidKeyStore AES key under one alias. Enrolling takes two calls:
 * encryptCipher wipes both and makes the key, then enableBiometric, given the cipher the
 * fingerprint released, writes all three entries. Unlocking is decryptCipher followed by unlock
 * with the released cipher. A half-done enrollment leaves no owner, so hasBiometricKey and
 * currentState read it as off.
 */
package app.offline;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Biometric app lock of the web session. Enrolling makes a new Keystore key that only a fingerprint
 * opens and seals the owner's id with it; unlocking opens the seal again. prefs holds the owner, the
 * IV and the sealed id.
 */
public final class WebCredentialStore {
    private static final String KEY_ALIAS = "melvator_web_lock_v1";

    public final SharedPreferences prefs;
    public final KeyStore keyStore;

    public WebCredentialStore(Application application) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = application.getSharedPreferences("web_credentials_v1", 0);
        keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An AndroidKeyStore must be loaded, here with no parameter, before any alias can be
        // queried or read.
        keyStore.load(null);
    }

    /**
     * Whether the lock is enrolled: an owner is stored and the key that sealed it still exists.
     */
    public final Boolean hasBiometricKey() {
        try {
            // Both the stored owner and the key alias must be present; a KeyStoreException counts
            // as not enrolled rather than propagating.
            return prefs.getString("owner", null) != null && keyStore.containsAlias(KEY_ALIAS);
        } catch (KeyStoreException e) {
            return false;
        }
    }

    /**
     * The state a new view model starts in: an enrolled lock is on and starts locked.
     */
    public final Boolean currentState() {
        return hasBiometricKey();
    }

    /**
     * Starts an enrollment: any earlier lock is dropped and a new fingerprint-bound key made.
     */
    public final Cipher encryptCipher() throws Exception {
        // clear runs first, so an earlier owner and seal never remain beside a key that did not
        // seal them.
        clear();
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is encrypt plus decrypt. Each use needs user authentication, and enrolling a
        // new fingerprint invalidates the key, after which init fails and the lock must be
        // enrolled again.
        KeyGenParameterSpec.Builder spec = new KeyGenParameterSpec.Builder(KEY_ALIAS, 3).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(true);
        if (Build.VERSION.SDK_INT >= 30) {
            // A timeout of 0 makes every use of the key need its own authentication.
            spec.setUserAuthenticationParameters(0, 15);
        } else {
            // Before API 30, a validity of -1 gives the same per-use rule.
            spec.setUserAuthenticationValidityDurationSeconds(-1);
        }
        generator.init(spec.build());
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // In encrypt mode the provider picks a random IV, which enableBiometric later reads back
        // with getIV.
        cipher.init(Cipher.ENCRYPT_MODE, generator.generateKey());
        return cipher;
    }

    /**
     * A cipher that opens the seal; throws when no lock is enrolled or its key is gone.
     */
    public final Cipher decryptCipher() throws Exception {
        String iv = prefs.getString("iv", null);
        SecretKey key = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        // An IV without a key, or a key without an IV, is also treated as not enrolled.
        if (iv == null || key == null) {
            throw new IllegalStateException("No fingerprint lock is enrolled.");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // GCM checks the 128-bit tag on doFinal, so a seal made with another key, or a changed
        // seal, fails there with an exception.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, Base64.decode(iv, Base64.NO_WRAP)));
        return cipher;
    }

    /**
     * Finishes an enrollment with the cipher the fingerprint released: the owner's id is sealed.
     */
    public final void enableBiometric(Cipher cipher, String owner) throws Exception {
        // doFinal only succeeds on a cipher the fingerprint authorised; the owner's UTF-8 bytes
        // are sealed.
        byte[] sealed = cipher.doFinal(owner.getBytes(StandardCharsets.UTF_8));
        // owner is stored as is beside the seal, since unlock compares the opened text with it;
        // commit writes synchronously, so the enrollment is on disk before this returns.
        prefs.edit().putString("owner", owner).putString("iv", Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                .putString("sealed", Base64.encodeToString(sealed, Base64.NO_WRAP)).commit();
    }

    /**
     * Opens the seal with the cipher the fingerprint released; throws unless it holds the owner.
     */
    public final void unlock(Cipher cipher) throws Exception {
        String opened = new String(cipher.doFinal(Base64.decode(prefs.getString("sealed", ""), Base64.NO_WRAP)),
                StandardCharsets.UTF_8);
        // A wrong key or tag fails inside doFinal above; this check catches a seal that opens but
        // names another owner, and a missing stored owner never matches.
        if (!opened.equals(prefs.getString("owner", null))) {
            throw new IllegalStateException("The fingerprint lock belongs to another account.");
        }
    }

    /**
     * An enrollment the user broke off leaves no key behind.
     */
    public final void cancelEnrollment() {
        // Only an enrollment that enableBiometric has not yet finished is undone; a completed one
        // survives a cancel.
        if (prefs.getString("owner", null) == null) {
            clear();
        }
    }

    /**
     * Drops the lock: the stored owner and seal, and the key.
     */
    public final void clear() {
        // Editor.clear removes every entry in this preferences file, not only the three written by
        // enableBiometric.
        prefs.edit().clear().commit();
        try {
            keyStore.deleteEntry(KEY_ALIAS);
        } catch (KeyStoreException ignored) {
            // Nothing to delete.
        }
    }
}
