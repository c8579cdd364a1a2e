package app.session

import android.os.Build
import androidx.core.content.edit
import app.AppServices
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** The block HooshFirebaseMessagingService.onNewToken launches; failures are dropped. */
class PushRegistration(
    private val pushToken: String,
) : suspend (CoroutineScope) -> Unit {
    private val apiClient: SupabaseClient = AppServices.client

    override suspend fun invoke(receiver: CoroutineScope) { runCatching {
        // Registration and the stored state are only touched when push is enabled,
        // the token length is acceptable and a session exists.
        if (
            apiClient.devicePreferences.getBoolean("push_enabled", false) &&
            pushToken.length in 40..4096 &&
            apiClient.session != null
        ) {
            apiClient.callRpc(
                "register_android_push_device",
                JSONObject().put("p_token", pushToken).put("p_device_name", Build.MODEL.take(120)),
            ).getOrThrow()
            // The session is read again after the call, so nothing is stored if it was cleared
            // while the RPC ran.
            val userId = apiClient.session?.userId
            if (userId != null) {
                // Stored state is written only after the RPC returns without throwing; a failed
                // RPC leaves the earlier registration untouched.
                apiClient.devicePreferences.edit {
                    putBoolean("push_enabled", true)
                    putString("registered_token", pushToken)
                    putString("registered_user", userId)
                }
            }
        }
    } }
}
