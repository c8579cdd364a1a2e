/*
 * Stores one AuthSession in SharedPreferences as AES-GCM ciphertext under a key generated inside
 * the Android Keystore. It also moves a session left under the older preference file and key alias
 * into the current store. saveSession uses the cached key when the biometric flag is set and
 * getOrCreateKey otherwise. encryptSession and decryptSession produce and read the shared text
 * format, and clearSession wipes all of it.
 */
package app.session;

import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import ir.melvator.app.HooshApplication;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyStore;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Persists the session encrypted with an AES key held in the Android Keystore.
 * Never logs tokens.
 */
public final class SessionStore {
  private static final String PREFS = "secure_session_v3";
  private static final String LEGACY_PREFS = "secure_session_v2";
  private static final String KEY = "session";
  private static final String BIO = "biometric";
  private static final String KEY_ALIAS = "melvator_session_v3";
  private static final String LEGACY_KEY_ALIAS = "melvator_session_v2";
  private static final String BIOMETRIC_WRAP_ALIAS = "melvator_biometric_wrap_v1";

  public final KeyStore keyStore;
  public final SharedPreferences preferences;
  public final SharedPreferences legacyPreferences;
  /**
   * Volatile so that a key set on one thread is seen by others. Readers copy it to a local first
   * because clearSession may null it at any time.
   */
  public volatile SecretKeySpec cachedKey;

  public SessionStore(HooshApplication context) {
    try {
      preferences = context.getSharedPreferences(PREFS, 0);
      legacyPreferences = context.getSharedPreferences(LEGACY_PREFS, 0);
      KeyStore store = KeyStore.getInstance("AndroidKeyStore");
      store.load(null);
      keyStore = store;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final SecretKey getOrCreateKey() {
    try {
      SecretKey key = null;
      Key stored = keyStore.getKey(KEY_ALIAS, null);
      if (stored instanceof SecretKey) {
        key = (SecretKey) stored;
      }
      // A key is generated only on the first call, or after the entry was deleted. generateKey
      // stores it under KEY_ALIAS, so later calls find it through getKey.
      if (key == null) {
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, 3).setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding").build());
        return generator.generateKey();
      }
      return key;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final void saveSession(AuthSession session) {
    if (preferences.getBoolean(BIO, false)) {
      // With biometrics on, the session is only written once the unlocked key is cached.
      SecretKeySpec key = cachedKey;
      if (key == null) {
        return;
      }
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString(KEY, encryptSession(session, key));
      editor.apply();
      return;
    }
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(KEY, encryptSession(session, getOrCreateKey()));
    editor.apply();
  }

  public final void clearSession() {
    cachedKey = null;
    SharedPreferences.Editor editor = preferences.edit();
    // Clearing the whole file also removes the biometric flag, so the next saveSession uses the
    // Keystore key again.
    editor.clear();
    editor.apply();
    SharedPreferences.Editor legacyEditor = legacyPreferences.edit();
    legacyEditor.clear();
    legacyEditor.apply();
    try {
      // Only the biometric wrap entry is deleted; the session key under KEY_ALIAS is kept and
      // reused by the next save.
      keyStore.deleteEntry(BIOMETRIC_WRAP_ALIAS);
    } catch (Throwable e) {
      // A failed delete is wrapped and discarded, so clearing the session does not throw because
      // of this entry.
      ResultKt.createFailure(e);
    }
  }

  /** Encrypts the session as "base64(iv).base64(ciphertext)". */
  public static String encryptSession(final AuthSession session, final SecretKey key) {
    try {
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // Mode 1 is encrypt. No IV is passed, so the provider supplies one, which is then read back
      // and stored with the ciphertext.
      cipher.init(1, key);
      byte[] iv = cipher.getIV();
      // Flag 2 is NO_WRAP, keeping the output on one line. Standard Base64 never contains '.', so
      // splitting on the dot separator stays unambiguous.
      String encodedIv = Base64.encodeToString(iv, 2);
      String json = new JSONObject().put("access", session.accessToken).put("refresh", session.refreshToken)
          .put("user", session.userId).put("phone", session.phone).put("expires", session.expiresAtSeconds).toString();
      byte[] bytes = json.getBytes(Charsets.UTF_8);
      byte[] encrypted = cipher.doFinal(bytes);
      return encodedIv + "." + Base64.encodeToString(encrypted, 2);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Reads a session stored in the old format, moves it to the current store and clears the old one. */
  public final AuthSession loadLegacySession() {
    SharedPreferences legacy = legacyPreferences;
    Object result;
    try {
      String stored = legacy.getString(KEY, null);
      if (stored == null) {
        return null;
      }
      List parts = StringsKt.split(stored, new char[]{'.'}, false, 0);
      Key key = keyStore.getKey(LEGACY_KEY_ALIAS, null);
      SecretKey secretKey;
      if (key instanceof SecretKey) {
        secretKey = (SecretKey) key;
      } else {
        secretKey = null;
      }
      if (secretKey == null) {
        return null;
      }
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      byte[] iv = Base64.decode((String) parts.get(0), 2);
      cipher.init(2, secretKey, new GCMParameterSpec(128, iv));
      byte[] decrypted = cipher.doFinal(Base64.decode((String) parts.get(1), 2));
      Charset charset = Charsets.UTF_8;
      AuthSession session = parseSession(new JSONObject(new String(decrypted, charset)));
      result = session;
      // Saving happens before the legacy file is cleared. If re-encryption throws, the catch
      // returns null and the old copy survives for another attempt.
      saveSession(session);
      SharedPreferences.Editor editor = legacy.edit();
      editor.clear();
      editor.apply();
    } catch (Throwable e) {
      result = ResultKt.createFailure(e);
    }
    return (AuthSession) (!(result instanceof Result.Failure) ? result : null);
  }

  public static AuthSession parseSession(final JSONObject sessionJson) throws JSONException {
    String access = sessionJson.getString("access");
    String refresh = sessionJson.getString("refresh");
    String user = sessionJson.getString("user");
    // phone is optional: optString returns an empty string when the key is absent, while the other
    // four keys throw JSONException if missing.
    String phone = sessionJson.optString("phone");
    long expires = sessionJson.getLong("expires");
    return new AuthSession(access, refresh, user, phone, expires);
  }

  /** Returns null when the stored value cannot be decrypted or parsed. */
  public static AuthSession decryptSession(final String encryptedSession, final SecretKey key) {
    Object result;
    try {
      List parts = StringsKt.split(encryptedSession, new char[]{'.'}, false, 0);
      // Exactly one dot is required. For example, "a.b.c" splits into three parts, and the method
      // returns null through the catch.
      if (parts.size() != 2) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      byte[] iv = Base64.decode((String) parts.get(0), 2);
      // Mode 2 is decrypt with a 128-bit tag length. A wrong key, a wrong IV or altered text fails
      // in doFinal, and the method returns null.
      cipher.init(2, key, new GCMParameterSpec(128, iv));
      byte[] decrypted = cipher.doFinal(Base64.decode((String) parts.get(1), 2));
      Charset charset = Charsets.UTF_8;
      result = parseSession(new JSONObject(new String(decrypted, charset)));
    } catch (Throwable e) {
      result = ResultKt.createFailure(e);
    }
    return (AuthSession) (result instanceof Result.Failure ? null : result);
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure makes this cast unchecked, so a checked exception passes through undeclared.
    // The RuntimeException return type only lets callers write throw sneakyThrow(...) to end a
    // method.
    throw (T) thrown;
  }
}
