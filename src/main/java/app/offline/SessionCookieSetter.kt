package app.offline

import android.webkit.CookieManager
import app.AppServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hands the proof [token] to the WebView as a short-lived cookie, then moves the stored native
 * session of [userId] in through [MigrationTicketLoader]; with no stored
 * session the shell shows a retry message. Launched by restoreSession
 * (`new SessionCookieSetter(vm, proof, userId, null)`).
 */
internal class SessionCookieSetter(
  private val host: HybridViewModel,
  private val token: String,
  private val userId: String,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  /**
   * A missing session ends the restore here; otherwise MigrationCallback or the page's
   * account.state ends it.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    val session = AppServices.client
      .session
    if (session == null) {
      host.restoringLogin = false
      host.setShellState(HybridUiState.copy(host.getShellState(), null, null, false, "بازیابی ورود کامل نشد. اتصال را بررسی کن و دوباره تلاش کن.", 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65523))
      return
    }
    // The origin is https, so Secure is always appended.
    val secure = if ("https://app.example".startsWith("https:")) "; Secure" else ""
    CookieManager.getInstance()
      .setCookie(
        "https://app.example",
        "melvator-migration-proof=$token; Path=/api/mobile/v3/session/consume; Max-Age=60; HttpOnly; SameSite=Strict$secure"
      ) {
        // The ticket is asked for only from the setCookie callback, once the cookie has been stored.
        AppServices.appScope.launch {
          MigrationTicketLoader(host, session, token, userId)()
        }
      }
  }

}
