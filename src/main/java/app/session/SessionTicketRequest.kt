/*
 * Posts a proof and the session's refresh token to the session-prepare endpoint, authorized by its
 * access token, and returns the ticket string. Errors become a failed Result.
 */
package app.session

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class SessionTicketRequest(
    private val receiver: CoroutineScope,
    private val apiClient: SupabaseClient,
    private val proof: String,
) {
    suspend operator fun invoke(): Result<String> = runCatching {
        val session = apiClient.refreshSession()
        val response = apiClient.postJson(
            url = BaseUrl.of("https://backend.example/api/mobile/v3/session/prepare"),
            body = JSONObject().put("proof", proof).put("refreshToken", session.refreshToken),
            headers = mapOf("Authorization" to "Bearer ${session.accessToken}"),
        )
        // A missing ticket field makes getString throw JSONException, which runCatching turns into
        // a failure.
        response.getString("ticket")
    }
}
