package app.offline

import android.webkit.CookieManager
import app.ActivityCounter
import kotlinx.coroutines.launch

/**
 * Loads the migration session for [token] and hands the token to the WebView
 * as a short-lived cookie; if loading fails, the shell shows a retry message.
 */
private class SessionCookieSetter(
  private val host: HybridViewModel,
  private val token: String,
  private val redirectUrl: String
) {
  /**
   * Clearing restoringLogin on both paths ends the restore state either way.
   */
  suspend fun invoke() {
    val session = ActivityCounter.client
      .loadData(token)
      .getOrNull()
    // A failed load is handled like a missing session.
    if (session == null) {
      host.restoringLogin = false
      host.setShellState(host.shellState.copy(loading = false, error = "بازیابی ورود کامل نشد. اتصال را بررسی کن و دوباره تلاش کن."))
      return
    }
    // The origin is https, so Secure is always appended.
    val secure = if ("https://sampleapp.example".startsWith("https:")) "; Secure" else ""
    CookieManager.getInstance()
      .setCookie(
        "https://sampleapp.example",
        "melvator-migration-proof=$token; Path=/api/mobile/v3/session/consume; Max-Age=60; HttpOnly; SameSite=Strict$secure"
      ) {
        // The session starts only from the setCookie callback, once the cookie has been stored.
        ActivityCounter.appScope.launch {
          host.getSessionManager().startSession(session)
          host.restoringLogin = false
          host.background(
            SessionOverlayLoader(host, session, token, redirectUrl)
          )
        }
      }
  }

}
