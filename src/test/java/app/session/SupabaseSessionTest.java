/*
 * Covers the native auth session that SessionStore keeps and SupabaseClient uses. A session close
 * to expiry is refreshed through the backend and saved encrypted, a 401 on a call clears it
 * everywhere, and a refresh token the backend rejects ends it. Each test saves a session first and
 * then builds a client with startClient, because a new client takes the session stored at that
 * moment. The backend runs per test with BaseUrl pointing at it, and stopBackend resets both.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import backend.StandInBackend;

import ir.melvator.app.HooshApplication;

import java.security.KeyStore;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The native session is kept encrypted, refreshed through the backend near expiry and cleared by a 401. */
@RunWith(RobolectricTestRunner.class)
public class SupabaseSessionTest {
    private final StandInBackend backend = new StandInBackend();
    /**
     * In seconds, like expiresAtSeconds, so now + 30 means thirty seconds after the test starts.
     */
    private final long now = System.currentTimeMillis() / 1000;
    private HooshApplication app;

    @Before
    public void startBackend() throws Exception {
        app = (HooshApplication) RuntimeEnvironment.getApplication();
        System.setProperty(BaseUrl.SETTING, backend.start());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty(BaseUrl.SETTING);
        y2.f_2.clearInstancesForTest();
    }

    /** The client as HooshApplication builds it at start, over what the store holds now. */
    private SupabaseClient startClient() {
        // Building a new client after a change shows what a relaunch would load.
        return new SupabaseClient(app, new SessionStore(app));
    }

    private String storedText() {
        // The raw stored text; null means no session is saved.
        return app.getSharedPreferences("secure_session_v3", 0).getString("session", null);
    }

    /** What the session's callers (SessionTicketRequest, the REST and RPC calls) do first. */
    private static AuthSession refresh(SupabaseClient client) throws Exception {
        // runBlocking runs the suspending refreshSession and returns its result.
        return (AuthSession) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> client.refreshSession(c));
    }

    /** SessionTicketRequest's call: session/prepare with the session's bearer token. */
    private static JSONObject prepare(SupabaseClient client, AuthSession session) throws Exception {
        // The refresh token goes in the body and the access token in the bearer header, so a 401
        // here answers the access token.
        return client.postJson(BaseUrl.of("https://backend.example/api/mobile/v3/session/prepare"),
                new JSONObject().put("proof", "p").put("refreshToken", session.refreshToken),
                Map.of("Authorization", "Bearer " + session.accessToken));
    }

    interface Call {
        void run() throws Exception;
    }

    /**
     * Returns the exception the call throws, cast so its code can be checked; a call that succeeds
     * fails the test, and an exception of another type ends it with ClassCastException.
     */
    private static ApiException failure(Call call) {
        try {
            call.run();
        } catch (Exception e) {
            return (ApiException) e;
        }
        throw new AssertionError("the call did not fail");
    }

    @Test
    public void aSessionNearExpiryIsRefreshedAndStoredEncryptedAndA401OnItClearsIt() throws Exception {
        String firstRefresh = backend.addUser("user-1", "09120000000");
        // Expires 30 seconds after now, close enough that refresh replaces it.
        new SessionStore(app).saveSession(new AuthSession("expiring", firstRefresh, "user-1", "09120000000", now + 30));
        SupabaseClient client = startClient();
        assertEquals("expiring", client.session.accessToken);

        // refresh gives the client a new session: a new refresh token and an expiry more than 3000
        // s away.
        AuthSession refreshed = refresh(client);

        assertSame(refreshed, client.session);
        assertNotEquals(firstRefresh, refreshed.refreshToken);
        assertTrue(refreshed.expiresAtSeconds > now + 3000);
        assertTrue(prepare(client, refreshed).has("ticket"));
        // Neither token appears as plain text in what is stored.
        assertFalse(storedText().contains(refreshed.refreshToken) || storedText().contains(refreshed.accessToken));
        // A newly built client loads an equal session, so the stored copy decrypts.
        assertEquals(refreshed, startClient().session);

        // Signing in on another device replaces this session: the backend answers 401 on its token.
        SharedPreferences device = client.getDevicePreferences();
        // Push registration values are set so their removal can be checked; adding user-1 again is
        // what makes the backend replace the session.
        device.edit().putString("registered_user", "user-1").putString("registered_token", "t").commit();
        backend.addUser("user-1", "09120000000");

        // The 401 clears the session in memory and in storage, for a new client too, along with
        // the device's push registration.
        assertEquals(401, failure(() -> prepare(client, refreshed)).code);
        assertNull(client.session);
        assertNull(storedText());
        assertNull(startClient().session);
        assertFalse(device.contains("registered_user") || device.contains("registered_token"));
    }

    @Test
    public void aValidTokenIsKeptAndARejectedRefreshTokenEndsTheSession() throws Exception {
        // Expires in an hour, so refresh returns the very same object.
        new SessionStore(app).saveSession(new AuthSession("valid", "r", "user-1", "", now + 3600));
        SupabaseClient client = startClient();
        assertSame(client.session, refresh(client));

        // Expired 5 s ago with a token the backend never issued, so refresh must go to the
        // backend, which answers 400.
        new SessionStore(app).saveSession(new AuthSession("old", "a-refresh-token-never-issued", "user-1", "", now - 5));
        SupabaseClient expired = startClient();

        assertEquals(400, failure(() -> refresh(expired)).code);
        assertNull(expired.session);
        assertNull(storedText());
    }

    @Test
    public void aSessionOfTheOldStoreMovesToTheNewOne() throws Exception {
        // The key is generated in the Android key store under the old alias.
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder("melvator_session_v2", 3).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").build());
        AuthSession old = new AuthSession("a", "r", "user-2", "0912", now + 3600);
        SharedPreferences legacy = app.getSharedPreferences("secure_session_v2", 0);
        // A session encrypted with that key, stored in the old preferences file.
        legacy.edit().putString("session", SessionStore.encryptSession(old, generator.generateKey())).commit();

        // Building the client moves the session: it loads as before and the old entry is removed.
        assertEquals(old, startClient().session);
        assertNull(legacy.getString("session", null));
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // The new copy decrypts with the key held under the new alias.
        assertEquals(old, SessionStore.decryptSession(storedText(), (SecretKey) keyStore.getKey("melvator_session_v3", null)));
    }
}
