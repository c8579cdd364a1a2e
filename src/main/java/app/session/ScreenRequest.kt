/*
 * Posts one screen action and its params to the backend's screen endpoint, authorized by the
 * session from refreshSession. Any thrown error returns as a failed Result.
 */
package app.session

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ScreenRequest(
    private val receiver: CoroutineScope,
    private val apiClient: SupabaseClient,
    private val action: String,
    private val params: JSONObject,
) {
    suspend operator fun invoke(): Result<JSONObject> = runCatching {
        // Getting the session comes first, so if that fails, nothing is posted.
        val session = apiClient.refreshSession()
        apiClient.postJson(
            url = BaseUrl.of("https://backend.example/api/mobile/v3/screen"),
            body = JSONObject().put("action", action).put("params", params),
            headers = mapOf("Authorization" to "Bearer ${session.accessToken}"),
        )
    }
}
