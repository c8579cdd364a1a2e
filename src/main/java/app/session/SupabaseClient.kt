/*
 * Talks to a REST backend and manages the signed-in session that authorizes those calls. The
 * session is restored from encrypted preferences at construction. If biometric login is on, it is
 * restored only through the cached key or, later, through unlockSession with a cipher from
 * createBiometricCipher. Every data or RPC call first goes through refreshSession, which swaps the
 * tokens when they are near expiry. Then executeRequest runs the call, turns non-2xx replies into
 * ApiException with a user-facing message, and on a matching 401 drops the session, the cookies
 * and the push registration.
 */
package app.session

import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import ir.melvator.app.HooshApplication
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class SupabaseClient(application: HooshApplication, @JvmField val store: SessionStore) {
    /**
     * Shared by every request through httpClient and cleared whenever the session is dropped, so
     * cookies do not outlive a logout.
     */
    @JvmField val cookieJar = MemoryCookieJar(0)
    val httpClient: OkHttpClient = OkHttpClient.Builder().apply {
        cookieJar(cookieJar)
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(15, TimeUnit.SECONDS)
        // The 20 s call timeout caps the whole call, so a slow connect plus a slow read cannot
        // reach the sum of the other two limits.
        callTimeout(20, TimeUnit.SECONDS)
    }.build()

    /**
     * Volatile because refreshSession, executeRequest and unlockSession write it from IO threads
     * while callers read it. Any exception while decrypting leaves it null, which later surfaces
     * as the sign-in error in refreshSession.
     */
    @Volatile
    @JvmField
    var session: AuthSession? = runCatching {
        // With biometric login on, the session can be decrypted here only if the store already
        // holds the unwrapped key; otherwise it stays null until unlockSession runs.
        if (store.preferences.getBoolean("biometric", false)) {
            store.cachedKey?.let { key ->
                store.preferences.getString("session", null)?.let { encrypted ->
                    SessionStore.decryptSession(encrypted, key)
                }
            }
        } else {
            // Without biometrics, the newer encrypted entry wins, and loadLegacySession is
            // consulted only when that entry is absent.
            store.preferences.getString("session", null)
                ?.let { SessionStore.decryptSession(it, store.getOrCreateKey()) }
                ?: store.loadLegacySession()
        }
    }.getOrNull()

    /**
     * Expects a cipher already set up for decryption with the wrapping key and the stored IV, as
     * createBiometricCipher builds it, and already authorized by the user. The unwrapped key is
     * cached in the store so later saves and restores can use it.
     */
    fun unlockSession(cipher: Cipher): AuthSession {
        val wrapped = store.preferences.getString("wrapped_key", null) ?: error("ورود بیومتریک فعال نیست.")
        // The part after the dot is the wrapped session key; the part before it is the IV.
        val key = SecretKeySpec(cipher.doFinal(Base64.decode(wrapped.substringAfter('.'), Base64.NO_WRAP)), "AES")
        store.cachedKey = key
        return store.preferences.getString("session", null)
            ?.let { SessionStore.decryptSession(it, key) }
            ?.also { session = it }
            ?: error("نشست ایمن باز نشد.")
    }

    /**
     * Reads the IV from the stored wrapped value, so it fails the same way as unlockSession when
     * biometric login was never set up.
     */
    fun createBiometricCipher(): Cipher {
        val wrapped = store.preferences.getString("wrapped_key", null) ?: error("ورود بیومتریک فعال نیست.")
        val iv = Base64.decode(wrapped.substringBefore('.'), Base64.NO_WRAP)
        return Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(
                Cipher.DECRYPT_MODE,
                store.keyStore.getKey("melvator_biometric_wrap_v1", null) as? SecretKey ?: run {
                    val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                    keyGenerator.init(
                        KeyGenParameterSpec.Builder(
                            "melvator_biometric_wrap_v1",
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        )
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setUserAuthenticationRequired(true)
                            .setInvalidatedByBiometricEnrollment(true)
                            .apply {
                                // On API 30 and later, a timeout of 0 with strong biometrics
                                // requires an authentication for each use; older versions get the
                                // same per-use rule from a validity of -1.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                    setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG)
                                else
                                    setUserAuthenticationValidityDurationSeconds(-1)
                            }
                            .build()
                    )
                    keyGenerator.generateKey()
                },
                GCMParameterSpec(128, iv)
            )
        }
    }

    /**
     * Any failure, including an expired login, an HTTP error or a body that is not a JSON array,
     * is returned as a failed Result instead of being thrown.
     */
    suspend fun loadList(path: String): Result<JSONArray> = withContext(Dispatchers.IO) {
        runCatching {
            val refreshed = refreshSession()
            val request = Request.Builder().apply {
                url(BaseUrl.of("https://backend.example/rest/v1/$path"))
                mapOf(
                    "apikey" to "YOUR_SUPABASE_PUBLISHABLE_KEY",
                    "Authorization" to "Bearer ${refreshed.accessToken}"
                ).forEach { header ->
                    addHeader(header.key, header.value)
                }
                get()
            }.build()
            JSONArray(executeRequest(request))
        }
    }

    /**
     * Same flow as loadList, but the body must parse as a single JSON object.
     */
    suspend fun loadData(path: String): Result<JSONObject> = withContext(Dispatchers.IO) {
        runCatching {
            val refreshed = refreshSession()
            val request = Request.Builder().apply {
                url(BaseUrl.of("https://backend.example/rest/v1/$path"))
                mapOf(
                    "apikey" to "YOUR_SUPABASE_PUBLISHABLE_KEY",
                    "Authorization" to "Bearer ${refreshed.accessToken}"
                ).forEach { header ->
                    addHeader(header.key, header.value)
                }
                get()
            }.build()
            JSONObject(executeRequest(request))
        }
    }

    suspend fun callRpc(name: String, payload: JSONObject): Result<Any> = withContext(Dispatchers.IO) {
        runCatching { callRpcBlocking(name, payload) }
    }

    private suspend fun callRpcBlocking(name: String, payload: JSONObject): Any {
        val refreshed = refreshSession()
        val request = Request.Builder().apply {
            url(BaseUrl.of("https://backend.example/rest/v1/rpc/$name"))
            mapOf(
                "apikey" to "YOUR_SUPABASE_PUBLISHABLE_KEY",
                "Content-Type" to "application/json",
                "Authorization" to "Bearer ${refreshed.accessToken}"
            ).forEach { header ->
                addHeader(header.key, header.value)
            }
            // Posts the payload as UTF-8 JSON; the content type is also set explicitly in the
            // headers.
            post(payload.toString().toRequestBody(JSON_MEDIA_TYPE))
        }.build()
        val text = executeRequest(request).trim()
        // An empty reply becomes Unit. Otherwise the result is whatever JSON value the text starts
        // with: an object, an array, a string, a number, a boolean or JSONObject.NULL.
        return if (text.isEmpty()) Unit else JSONTokener(text).nextValue()
    }

    suspend fun refreshSession(): AuthSession {
        val current = session ?: error("ابتدا وارد حساب شو.")
        // Tokens are refreshed from 60 s before expiry. For example, with expiry 1000 and now 950,
        // 1000 > 1010 fails, so a refresh happens.
        if (current.expiresAtSeconds > System.currentTimeMillis() / 1000 + 60) return current
        // The check is repeated under the mutex, so concurrent callers trigger only one refresh
        // and the others reuse its result.
        refreshLock.withLock {
            val latest = session ?: error("ابتدا وارد حساب شو.")
            if (latest.expiresAtSeconds > System.currentTimeMillis() / 1000 + 60) return latest
            val json = try {
                postJson(
                    BaseUrl.of("https://backend.example/auth/v1/token?grant_type=refresh_token"),
                    JSONObject().put("refresh_token", latest.refreshToken),
                    mapOf(
                        "apikey" to "YOUR_SUPABASE_PUBLISHABLE_KEY",
                        "Content-Type" to "application/json"
                    )
                )
            } catch (error: ApiException) {
                if (error.code == 400 || error.code == 401) {
                    // The session is wiped only if it still carries the refresh token that was
                    // rejected, so a newer login made meanwhile survives.
                    if (session?.refreshToken == latest.refreshToken) {
                        session = null
                        store.clearSession()
                        cookieJar.clear()
                    }
                }
                throw error
            }
            val user = json.optJSONObject("user")
            // Refuses to install the new tokens if the session was replaced or cleared while the
            // request was in flight.
            if (session?.refreshToken != latest.refreshToken) {
                error("نشست تغییر کرده است؛ دوباره وارد شو.")
            }
            val refreshed = AuthSession(
                json.getString("access_token"),
                json.optString("refresh_token", latest.refreshToken),
                user?.optString("id").orEmpty().ifBlank {
                    latest.userId
                },
                user?.optString("phone").orEmpty().ifBlank {
                    latest.phone
                },
                System.currentTimeMillis() / 1000 +
                    json.optLong("expires_in", 3600)
            )
            session = refreshed
            store.saveSession(refreshed)
            return refreshed
        }
    }

    private fun executeRequest(request: Request): String {
        // The body is read fully before the status is checked, so error payloads can be parsed.
        httpClient.newCall(request).execute().use { response ->
            val body = response.body?.string() ?: ""
            if (response.code !in 200..299) {
                val rawError = runCatching {
                    JSONObject(body).let {
                        it.optString("error").ifBlank {
                            it.optString("message")
                        }
                    }
                }.getOrNull()
                val httpCode = response.code
                // Runs before the exception is thrown, so the session is already cleared when
                // callers see the 401.
                handleUnauthorized(request, httpCode, body)
                val detail = runCatching {
                    JSONObject(body).let {
                        it.optString("error").ifBlank {
                            it.optString("message").ifBlank {
                                it.optString("msg")
                            }
                        }
                    }
                }.getOrNull()
                // Order matters: a replaced-session error comes first, then a short server message
                // containing Arabic-script characters is shown verbatim, and otherwise a fixed
                // message is chosen by status code.
                val message = when {
                    rawError == "session_replaced" ->
                        "حساب شما در دستگاه دیگری وارد شده است. برای ادامه دوباره وارد شوید."
                    // Server messages that already contain Persian text are shown as they are.
                    detail != null && detail.length < 400 && detail.any { ch ->
                        ch.code in 0x0600..0x06FF
                    } -> detail
                    httpCode == 401 -> "شماره یا رمز صحیح نیست، یا نشستت پایان یافته است."
                    httpCode == 403 -> "اجازهٔ انجام این کار را نداری."
                    httpCode == 429 -> "کمی صبر کن و دوباره تلاش کن."
                    httpCode == 400 || httpCode == 422 -> "اطلاعات واردشده را بررسی کن."
                    else -> "ارتباط با سرور کامل نشد؛ دوباره تلاش کن."
                }
                throw ApiException(message, httpCode)
            }
            return body
        }
    }

    private fun handleUnauthorized(request: Request, statusCode: Int, body: String) {
        if (statusCode != 401) return
        val error = runCatching {
            JSONObject(body).let {
                it.optString("error").ifBlank {
                    it.optString("message")
                }
            }
        }.getOrNull()
        if (error == "session_replaced" || true) {
            val authorization = request.headers["Authorization"]?.removePrefix("Bearer ")
            // Only a 401 for the token currently in use drops the session, so a late failure from
            // a request sent before a refresh does not log the user out.
            if (authorization != null && authorization == session?.accessToken) {
                session = null
                store.clearSession()
                cookieJar.clear()
                // Also forgets which token and user the push registration was made for.
                devicePreferences.edit()
                    .remove("registered_token")
                    .remove("registered_user")
                    .apply()
            }
        }
    }

    /**
     * Adds no apikey or Authorization header by itself; callers pass every header the endpoint
     * needs.
     */
    fun postJson(url: String, body: JSONObject, headers: Map<String, String>): JSONObject {
        val request = Request.Builder().apply {
            url(url)
            headers.forEach {
                addHeader(it.key, it.value)
            }
            post(body.toString().toRequestBody(JSON_MEDIA_TYPE))
        }.build()
        return JSONObject(executeRequest(request))
    }

    val devicePreferences: SharedPreferences = application.getSharedPreferences("native_push_v2", 0)
    /**
     * One mutex per client serializes refreshes; it is declared after session, but only methods
     * use it, so the order of construction does not matter.
     */
    private val refreshLock = Mutex()

    companion object {
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
