package app.push

import A0.H0_2
import A0.L_2
import A0.m_2
import A1.C_2
import A1.t_2
import B0.p1_2
import E.S_2
import I.a0_2
import L0.K
import androidx.compose.runtime.State
import Q0.u_2
import T0.g_2
import app.offline.LinkType
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.profileinstaller.ProfileInstallReceiver
import app.offline.ActiveSessionStore
import c1.h_2
import h2.f_2
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.URI
import java.net.URLDecoder
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReadWriteLock
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import okhttp3.ConnectionPool
import org.json.JSONArray
import org.json.JSONException
import r.z_2

/**
 * Holds a single payload whose meaning depends on [kind]; each member
 * expects the payload type that matches the kind it was built with.
 */
class PushMessageHelper : Observer<LifecycleOwner?>, Flow<Any?>, I1.e_2 {
    /**
     * Helpers that need no instance: a key builder for pending-stop entries and two checks on push
     * data keys that come in a short "gcm.n." form and a long "gcm.notification." form.
     */
    companion object {

        @Volatile
        @JvmField
        var instance: PushMessageHelper? = null

        /**
         * findPendingStop matches entries by the "pending_stop:<userId>:" prefix of this
         * format.
         */
        @JvmStatic
        fun pendingStopKey(
            userId: String,
            sessionId: String,
        ): String = "pending_stop:$userId:$sessionId"

        /**
         * Strips the `gcm.n.` prefix so callers can work with the logical key name.
         */
        @JvmStatic
        fun stripGcmPrefix(key: String): String =
            if (key.startsWith("gcm.n.")) key.substring("gcm.n.".length) else key

        /**
         * Returns `true` when the payload carries `gcm.n.e == 1`, in either the
         * `gcm.n.` or the `gcm.notification.` spelling.
         */
        @JvmStatic
        fun hasNotificationFlag(data: Bundle): Boolean {
            // Only the exact string "1" counts; "true" or a missing key falls through to the long
            // spelling.
            if ("1" == data.getString("gcm.n.e")) return true
            // The replacement turns "gcm.n.e" into "gcm.notification.e", so the flag is read under
            // both spellings.
            val replacement = "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            return "1" == data.getString(replacement)
        }
    }

    /**
     * The meaning of the payload is set by kind. Each member casts it to the type it expects, so
     * calling a member on an object built with a different kind fails at that cast.
     */
    @JvmField var payload: Any?
    val kind: Int

    fun doNothing() { }

    // Constructors
    constructor(kinda: Int, payloda: Any?) {
        kind = kinda
        payload = payloda
    }
    constructor(kinda: Int, reserved: Boolean) {
        kind = kinda
        payload = null
    }
    /**
     * Kind 23. The values are copied and inserted into a new z_2 at the position held in its field
     * b. When needed, its array field a grows, and b rises by the number of values. A null array
     * gives z_2(16) with nothing inserted.
     */
    constructor(values: LongArray?) {
        kind = 23
        val list: z_2
        if (values != null) {
            val elements = values.copyOf()
            list = z_2(elements.size)
            val index = list.b
            // A negative insertion position is reported through s.a_2.d before the copy goes
            // ahead.
            if (index < 0) {
                s.a_2.d("")
            }
            if (elements.size != 0) {
                val required = elements.size + index
                val content = list.a
                // Growth takes the larger of the exact need and 1.5 times the current length. For
                // example, a length of 10 that needs 12 grows to max(12, 15) = 15.
                if (content.size < required) {
                    list.a = content.copyOf(max(required, content.size * 3 / 2))
                }
                val target = list.a
                val size = list.b
                // Shift the tail to make room for the inserted elements
                if (index != size) {
                    // Elements from the index onward move right by the inserted count, so the copy
                    // on the next line overwrites nothing that is still live.
                    target.copyInto(target, elements.size + index, index, size)
                }
                elements.copyInto(target, index, 0, elements.size)
                list.b += elements.size
            }
        } else {
            list = z_2(16)
        }
        payload = list
    }
    /**
     * Picks a default payload by kind. Any kind not listed gets an empty HashSet, so kind 18 gives
     * insertion-ordered iteration where others do not.
     */
    constructor(kinda: Int) {
        kind = kinda
        var payload1: Any? = null

        when (kind) {
            1 -> payload1 = H0_2(m_2.a)
            9 -> payload1 = P.b_2.u(false)
            13 -> payload1 = ConnectionPool()
            // On API 28 and above the payload is f_2(3); below that it is K2.e_2().
            15 -> payload1 = if (Build.VERSION.SDK_INT >= 28) f_2(3) else K2.e_2()
            18 -> payload1 = LinkedHashSet<Any?>()
            // Kind 25 stores the base URI that resolveUrl, classifyUrl and normalizeUrlPath
            // resolve against.
            25 -> payload1 = URI("https://app.example")
            else -> payload1 = HashSet<Any?>()
            }
        payload = payload1
    }
    constructor(message: Bundle) {
        kind = 21
        // Bundle(Bundle) copies the mappings, so later puts or removes on the caller's bundle are
        // not seen by getString or getAnalyticsData.
        payload = Bundle(message)
    }
    constructor(context: Context) {
        kind = 22
        // Kind 22. The preferences become the payload even when the early return below is taken.
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        payload = sharedPreferences
        val file = File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // The marker file sits in the no-backup directory, so it is missing after a restore while
        // restored preferences may be present. An existing marker means this install already did
        // the check.
        if (file.exists()) return
        var empty = false
        try {
            // Preferences are cleared only when this call actually creates the marker and finds
            // them non-empty, so the wipe runs at most once per marker.
            if (file.createNewFile()) {
                synchronized(this) {
                    empty = sharedPreferences.all.isEmpty()
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    synchronized(this) {
                        // commit() writes synchronously, so the state is clear before the
                        // constructor returns.
                        sharedPreferences.edit().clear().commit()
                    }
                }
            }
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG. A failure to create the file is only logged, and the
            // preferences stay as they are.
            if (Log.isLoggable("FirebaseMessaging", 3)) Log.d("FirebaseMessaging", "Error creating file in no backup dir: ${e.message}")
        }
    }
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        kind = 8
        payload = block
    }
    /**
     * Zero core threads, an unbounded maximum and a SynchronousQueue mean a task starts a new
     * thread whenever no idle one waits. Idle threads end after 60 seconds.
     */
    constructor(threadFactory: ThreadFactory) {
        kind = 16
        payload = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable?>(), threadFactory)
    }

    /**
     * Fails the future with the given [Exception].
     *
     * @param exception [Exception] to fail with.
     */
    fun setException(exception: Exception) {
        // The payload must be the C2.i_2 future. The failure is passed to h_2.j.j together with
        // null, and h_2.c(future) runs only when that call returns true.
        val future = payload as C2.i_2
        val failure = c1.c_2(exception)
        if (h_2.j.j(future, null, failure)) {
            h_2.c(future)
        }
    }

    fun updateHandleState(value: u_2, position: Long, isStartHandle: Boolean, adjustment: p1_2) {
        // Chooses S_2.Cursor when K.b accepts the result of a0_2.a for this position and side, and
        // S_2.Selection otherwise. Both fixed flags are passed as false.
        val state = if (K.b(a0_2.a(payload as a0_2, value, position, isStartHandle, false, adjustment, false))) S_2.Cursor else S_2.Selection
        (payload as a0_2).o(state)
    }

    override fun onChanged(value: LifecycleOwner?) {
        // A null owner is ignored. A non-null owner throws when f0 is set on the t_2 payload.
        if (value != null) {
            val fragment = payload as t_2
            if (fragment.f0) {
                throw IllegalStateException("Fragment " + fragment
                        + " did not return a View from onCreateView() or this was called before onCreateView().")
            }
        }
    }

    fun resolveUrl(value: String): String {
        return (payload as URI).resolve(value).toASCIIString()
    }

    /**
     * The payload must be the kind 8 block. Because flow {} is cold, each collect runs the block
     * again from the start.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // flow { } runs the block on the same checking collector and releases it in a finally
        // block, so that also happens when the block throws or is cancelled.
        @Suppress("UNCHECKED_CAST")
        flow(payload as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
    }

    /**
     * Maps the result code to a name for the log, with 9 and unknown codes logging an empty
     * string. Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must be a
     * Throwable or null for them. Every code is then passed to the receiver.
     */
    override fun e(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (payload as ProfileInstallReceiver).setResultCode(code)
    }

    override fun f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * An unattached node is reported through x0.a_2.b before the add is made.
     */
    fun add(node: L_2) {
        if (!node.F()) {
            x0.a_2.b("DepthSortedSet.add called on an unattached node")
        }
        (payload as H0_2).add(node)
    }

    /**
     * Classifies [value], resolved against the base URI, as an internal,
     * external or contact link; anything suspicious is blocked.
     */
    fun classifyUrl(value: String): LinkType {
        val base = payload as URI
        if (value.length > 4096) return LinkType.Blocked
        for (ch in value) {
            // Raw spaces, control characters, backslash and DEL are rejected before parsing, so
            // nothing relies on URI to refuse them.
            if (ch <= ' ' || ch == '\\' || ch == '\u007f') {
                return LinkType.Blocked
            }
        }
        // Any exception, such as an invalid URI in resolve or a bad % sequence in URLDecoder,
        // becomes Blocked. The returns inside the lambda leave classifyUrl directly.
        return runCatching {
            val uri = base.resolve(value)
            // "+" is encoded first so URLDecoder keeps it rather than making it a space. Decoding
            // exposes encoded characters: "%0A" becomes a newline and is Blocked, while a decoded
            // space passes, since this check uses < and not <=.
            val path = uri.rawPath?.let { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") } ?: ""
            for (ch in path) {
                if (ch < ' ' || ch == '\\' || ch == '\u007f') {
                    return LinkType.Blocked
                }
            }
            if (uri.rawUserInfo != null) {
                return LinkType.Blocked
            }
            val isHttps = uri.scheme == "https"
            when {
                // Protocol-relative input is rejected before the host comparison, even though it
                // resolves to https.
                value.startsWith("//") -> LinkType.Blocked
                isHttps && uri.host == base.host && uri.port == base.port && uri.scheme == base.scheme -> LinkType.Internal
                uri.scheme == "https" && !uri.host.isNullOrBlank() -> LinkType.External
                // tel and mailto pass only with a non-blank scheme-specific part, so a bare "tel:"
                // is Blocked.
                uri.scheme in listOf("tel", "mailto") && !uri.rawSchemeSpecificPart.isNullOrBlank() -> LinkType.Contact
                else -> LinkType.Blocked
            }
        }.getOrDefault(LinkType.Blocked)
    }

    /**
     * Whether [href] points to one of the checkout-related pages.
     */
    fun isCheckoutPath(href: String): Boolean {
        val norm = this::class.java.let { this.normalizeUrlPath(href) }
        val pathOnly = norm
            .substringBefore('?').substringBefore('#')
            // trim trailing slashes
            .let {
                var end = it.length
                // Strips every trailing slash: "/p/123/" becomes "/p/123", and "///" becomes "",
                // which ifEmpty turns into "/".
                while (end > 0 && it[end-1] == '/') end--
                it.substring(0, end)
            }
            .ifEmpty { "/" }
        // Payment pages and the listed checkout-related paths
        return pathOnly == "/p" ||
            pathOnly.startsWith("/p/") ||
            pathOnly.startsWith("/subscription/pay/") ||
            pathOnly in listOf(
                "/subscription/checkout",
                "/subscription/payment-result",
                "/subscription/parent-result",
                "/subscription/services",
                "/consultations/payment-result",
                "/entekhab-reshteh/checkout",
                "/entekhab-reshteh/payment-result",
                "/entekhab-reshteh/nasle-no/checkout",
                "/entekhab-reshteh/nasle-no/payment-result",
                "/profile/debts",
                "/pricing",
                "/news"
            )
    }

    /**
     * Writes [updates] and removes [removals]; if the commit fails, the touched
     * keys are restored to their previous values and `false` is returned.
     */
    fun commitChanges(updates: Map<String, String>, removals: Set<String>): Boolean {
        // The snapshot is taken before the edit and holds only String values, so on rollback a
        // touched key that held another type is removed, not restored.
        val snapshot = readAll()
        val store = payload as ActiveSessionStore
        val editor = store.prefs.edit()
        for (key in removals) {
            editor.remove(key)
        }
        for ((key, value) in updates) {
            editor.putString(key, value)
        }
        if (editor.commit()) {
            return true
        }
        val rollback = store.prefs.edit()
        // Rollback covers the union of the updated and removed keys. It uses apply() and its
        // result is not checked, so false is returned either way.
        for (key in updates.keys + removals) {
            val previous = snapshot[key]
            if (previous != null) {
                rollback.putString(key, previous)
            } else {
                rollback.remove(key)
            }
        }
        rollback.apply()
        return false
    }

    /**
     * Returns all String-valued preferences.
     */
    fun readAll(): Map<String, String> {
        // Values that are not Strings, such as Int, Boolean or Set, are left out of the map.
        val all = (payload as ActiveSessionStore).prefs.all
        return all.entries.mapNotNull { (key, value) ->
            (value as? String)?.let { key to it }
        }.toMap()
    }

    /**
     * Retrieves a Boolean-typed value from the payload.
     */
    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        // Accepts "1" or any casing of "true". A missing value gives false, because
        // parseBoolean(null) is false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    fun loadState(): State<*> {
        val emojiCompat = x1.i_2.a()
        // When c() reports 1, a state already set to true is returned with no callback.
        if (emojiCompat.c() == 1) {
            return T0.k_2(true)
        }
        val state = P.b_2.u(false)
        val callback = g_2(state, this)
        (emojiCompat.a as ReadWriteLock).writeLock().lock()
        try {
            // The state is checked again under the write lock because it may have changed since
            // the unlocked check. Values 1 and 2 post the callback through handler d at once, and
            // any other value queues it in b.
            if (emojiCompat.c != 1 && emojiCompat.c != 2) {
                emojiCompat.b.add(callback)
            } else {
                // Already finished loading: dispatch the callback right away
                val handler = emojiCompat.d
                val currentState = emojiCompat.c
                val callbacks = Arrays.asList(callback)
                handler.post(g2.j_2(callbacks, currentState, null))
            }
        } finally {
            (emojiCompat.a as ReadWriteLock).writeLock().unlock()
        }
        return state
    }

    fun getInteger(key: String): Int? {
        val value = getString(key)
        // A null or empty value returns null without logging. A bad value, such as "x" under
        // "gcm.n.badge", logs "badge(x)" and returns null.
        if (!TextUtils.isEmpty(value)) {
            return try {
                Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int")
                null
            }
        }
        return null
    }

    fun getJSONArray(key: String): JSONArray? {
        val value = getString(key)
        // Malformed JSON is logged and returns null, so callers cannot tell it from a missing key.
        if (!TextUtils.isEmpty(value)) {
            return try {
                JSONArray(value)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default")
                null
            }
        }
        return null
    }

    /**
     * Returns the plain value of [key], or the string resource named by its
     * `_loc_key` variant formatted with the `_loc_args` values.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        // For "gcm.n.title" with no plain value, the code reads "gcm.n.title_loc_key", then
        // "gcm.n.title_loc_args". Args of ["a",2] become "a" and "2" through optString.
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getString(key + "_loc_key")
        if (!TextUtils.isEmpty(locKey)) {
            val identifier = resources.getIdentifier(locKey, "string", packageName)
            // getIdentifier returns 0 when no string resource has that name.
            if (identifier == 0) {
                Log.w("NotificationParams",
                    stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
                return null
            }
            val array = getJSONArray(key + "_loc_args")
            val formatArgs: Array<String>? = array?.let { args -> Array(args.length()) { args.optString(it) } }
            // Missing or malformed args use the resource without formatting, and placeholders stay
            // as written.
            if (formatArgs == null) {
                return resources.getString(identifier)
            }
            return try {
                resources.getString(identifier, *formatArgs)
            } catch (e: MissingFormatArgumentException) {
                Log.w("NotificationParams",
                    "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(formatArgs)
                        + " Default value will be used.", e)
                null
            }
        }
        return null
    }

    /**
     * Retrieves a String from the payload, falling back to the
     * `gcm.notification.` spelling when a `gcm.n.` key is absent.
     */
    fun getString(key: String): String? {
        val bundle = payload as Bundle
        var resolved = key
        // The long spelling is used only when the short key is absent and the long one exists;
        // otherwise the original key is read, which may yield null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val alternative = if (!key.startsWith("gcm.n.")) {
                key
            } else {
                key.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(alternative)) {
                resolved = alternative
            }
        }
        return bundle.getString(resolved)
    }

    fun notifyHost() {
        (payload as C_2).q.R()
    }

    override fun toString(): String {
        return when (kind) {
            1 -> (payload as H0_2).toString()
            else -> super.toString()
        }
    }

    /**
     * notifyViewVisibilityChanged with a virtual id exists from API 27 (O_MR1).
     */
    fun autofillManager_notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        // No-op below API 27
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) (payload as AutofillManager).notifyViewVisibilityChanged(
                view,
                virtualId,
                isVisible
            )
    }

    /**
     * Copy of the payload keeping only the `google.c.a.` keys and `from`.
     */
    fun getAnalyticsData(): Bundle {
        val data = payload as Bundle
        val bundle = Bundle(data)
        // The loop reads the original's keys while removing from the copy, so the set being
        // iterated is not changed. Keys "google.c.a.e", "from" and "gcm.n.title" leave the first
        // two.
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * Value of the pending-stop entry for [userId] with the smallest key, if any.
     */
    fun findPendingStop(userId: String): String? {
        // The payload here is another PushMessageHelper, whose own payload must be the
        // ActiveSessionStore. The trailing colon keeps user "u1" from matching "u12". Keys compare
        // as text, so "pending_stop:u1:10" comes before "pending_stop:u1:9".
        return (payload as PushMessageHelper).readAll().entries
            .filter { it.key.startsWith("pending_stop:$userId:") }
            .minByOrNull { it.key }
            ?.value
    }

    fun remove(node: L_2): Boolean {
        // Reported the same way as in add. The result is whatever H0_2.remove returns.
        if (!node.F()) {
            x0.a_2.b("DepthSortedSet.remove called on an unattached node")
        }
        return (payload as H0_2).remove(node)
    }

    /**
     * Resolves [value] against the base URI and returns its path (or "/"),
     * query and fragment.
     */
    fun normalizeUrlPath(value: String): String {
        val uri = (payload as URI).resolve(value)
        val rawPath = uri.rawPath
        val path = if (rawPath == null || rawPath.isBlank()) "/" else rawPath
        val query = uri.rawQuery?.let { "?$it" } ?: ""
        val fragment = uri.rawFragment?.let { "#$it" } ?: ""
        return path + query + fragment
    }
}
