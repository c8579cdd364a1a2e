package app.session

import backend.StandInBackend
import ir.melvator.app.HooshApplication
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import android.security.keystore.KeyGenParameterSpec
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J12: the native session is kept encrypted, refreshed through the backend near expiry and cleared by a 401. */
@RunWith(RobolectricTestRunner::class)
class SupabaseSessionTest {
    private val backend = StandInBackend()
    private val app get() = RuntimeEnvironment.getApplication() as HooshApplication
    private val now get() = System.currentTimeMillis() / 1000

    @Before
    fun startBackend() {
        System.setProperty(BaseUrl.SETTING, backend.start())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(BaseUrl.SETTING)
        y2.f_2.clearInstancesForTest()
    }

    /** The client as HooshApplication builds it at start, over what the store holds now. */
    private fun startClient() = SupabaseClient(app, SessionStore(app))

    private fun storedText() = app.getSharedPreferences("secure_session_v3", 0).getString("session", null)

    @Test
    fun aSessionNearExpiryIsRefreshedAndStoredEncryptedAndA401OnItClearsIt() {
        val refresh = backend.addUser("user-1", "09120000000")
        backend.insertRow("notes", JSONObject().put("user_id", "user-1").put("text", "chapter 3"))
        SessionStore(app).saveSession(AuthSession("expiring", refresh, "user-1", "09120000000", now + 30))
        val client = startClient()
        assertEquals("expiring", client.session!!.accessToken)

        val rows = runBlocking { client.loadList("notes?select=text") }.getOrThrow()

        assertEquals("chapter 3", rows.getJSONObject(0).getString("text"))
        val refreshed = client.session!!
        assertNotEquals(refresh, refreshed.refreshToken)
        assertTrue(refreshed.expiresAtSeconds > now + 3000)
        assertFalse(storedText()!!.contains(refreshed.refreshToken) || storedText()!!.contains(refreshed.accessToken))
        assertEquals(refreshed, startClient().session)

        // Signing in on another device replaces this session: the backend answers 401 on its token.
        client.devicePreferences.edit().putString("registered_user", "user-1").putString("registered_token", "t").commit()
        backend.addUser("user-1", "09120000000")
        val failed = runBlocking { client.loadList("notes") }.exceptionOrNull() as ApiException

        assertEquals(401, failed.code)
        assertNull(client.session)
        assertNull(storedText())
        assertNull(startClient().session)
        assertFalse(client.devicePreferences.contains("registered_user") || client.devicePreferences.contains("registered_token"))
    }

    @Test
    fun aValidTokenIsKeptAndARejectedRefreshTokenEndsTheSession() {
        SessionStore(app).saveSession(AuthSession("valid", "r", "user-1", "", now + 3600))
        val client = startClient()
        val valid = client.session
        assertSame(valid, runBlocking { client.refreshSession() })

        SessionStore(app).saveSession(AuthSession("old", "unknown-refresh-token", "user-1", "", now - 5))
        val expired = startClient()
        val failed = runBlocking { expired.loadData("notes") }.exceptionOrNull() as ApiException

        assertEquals(400, failed.code)
        assertNull(expired.session)
        assertNull(storedText())
    }

    @Test
    fun aSessionOfTheOldStoreMovesToTheNewOne() {
        val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        generator.init(KeyGenParameterSpec.Builder("melvator_session_v2", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build())
        val old = AuthSession("a", "r", "user-2", "0912", now + 3600)
        val legacy = app.getSharedPreferences("secure_session_v2", 0)
        legacy.edit().putString("session", SessionStore.encryptSession(old, generator.generateKey())).commit()

        assertEquals(old, startClient().session)
        assertNull(legacy.getString("session", null))
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        assertEquals(old, SessionStore.decryptSession(storedText()!!, keyStore.getKey("melvator_session_v3", null) as SecretKey))
    }
}
