/*
 * Fetches a one-time ticket for the stored proof token on the IO dispatcher, then switches to the
 * main dispatcher to hand the result to MigrationCallback.
 */
package app.offline

import app.AppServices
import app.session.AuthSession
import app.session.SessionTicketRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * After the proof cookie is stored: trades the proof [token] for a one-time ticket of the native
 * [session] (session/prepare), then lets MigrationCallback post ticket and proof to the consume
 * page for [userId]; a failed ticket shows the retry message there.
 */
internal class MigrationTicketLoader(
    private val host: HybridViewModel,
    @Suppress("UNUSED_PARAMETER") session: AuthSession,
    private val token: String,
    private val userId: String,
) {
    suspend operator fun invoke() {
        val ticket = withContext(Dispatchers.IO) {
            // coroutineScope returns only after the request's child coroutines finish, and
            // getOrNull turns any failed Result into a null ticket.
            coroutineScope { SessionTicketRequest(this, AppServices.client, token)() }
        }.getOrNull()
        withContext(Dispatchers.Main) {
            // The boolean is true only when a ticket came back.
            MigrationCallback(host, ticket, token, userId).onReceiveValue(ticket != null)
        }
    }
}
