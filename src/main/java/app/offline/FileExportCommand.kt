/*
 * Runs one file-export command from a web page, serialised under the host's session lock, and
 * keeps one pending FileTransfer on the host across calls. A transfer goes begin, then chunks,
 * then finish, and each step checks the transfer id, the source tab and that the export ticket is
 * still current. Any exception drops this tab's transfer and rethrows. Only cancellation escapes
 * invoke; other outcomes post a true or false response to the page while the ticket stays current.
 */
package app.offline

import android.util.Base64
import java.io.File
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Runs one `file.*` command of a web page export under the host's session lock.
 * `file.begin` registers a part file in the cache, `file.chunk` appends base64
 * data to it, `file.cancel` drops it and `file.finish` hands it to the activity.
 * On failure the active transfer is dropped; the result is reported back to
 * the page while the export context is still current.
 */
class FileExportCommand(
  private val host: HybridViewModel,
  private val ticket: FileExportTicket,
  private val command: String,
  private val payload: JSONObject,
  private val transferId: String,
  private val tab: WebSessionState,
  private val requestKey: String
) {
  suspend fun invoke() {
    runCatching {
      host.sessionLock.withLock {
        try {
          check(host.isExportTicketCurrent(ticket)) { "Export context changed" }
          // Before any command, a pending transfer whose ticket does not report complete is
          // cleared.
          host.pendingTransfer?.takeUnless { it.ticket.isComplete() }?.let { host.clearTransfer(it) }
          when (command) {
            "file.begin" -> {
              val size = payload.optLong("size", -1L)
              // A missing size defaults to -1 and fails here, so only 0 to 33,554,432 bytes pass.
              require(size in 0L..33_554_432L)
              // Only one transfer may be active at a time.
              require(host.pendingTransfer == null) { "Another download is active" }
              // Parameters are cut off, so "text/plain; charset=utf-8" becomes "text/plain" before
              // the pattern check.
              val mime = payload.optString("mime").substringBefore(';').trim()
              val type =
                mime.takeIf { value ->
                  Pattern.compile("[a-zA-Z0-9.+_-]+/[a-zA-Z0-9.+_-]+").matcher(value).matches()
                } ?: "application/octet-stream"
              val dir = File(host.context.cacheDir, "web-exports")
              val file = File(dir, "$transferId.part")
              // The filename has slashes, reserved characters and control characters replaced by
              // underscores and is cut to 160 characters. A blank result falls back to a fixed
              // name.
              host.pendingTransfer =
                FileTransfer(
                  transferId,
                  ticket,
                  file,
                  Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]").matcher(payload.optString("filename")).replaceAll("_").take(160).ifBlank { "SampleApp" },
                  type,
                  size
                )
              withContext(Dispatchers.IO) { PartFileSource(file) }
              // The ticket is checked again after the IO dispatch, because it can change while
              // this coroutine is suspended.
              check(host.isExportTicketCurrent(ticket)) { "Export context changed" }
            }
            "file.chunk" -> {
              val current =
                host.pendingTransfer?.takeIf {
                  it.id == transferId &&
                  it.ticket.source === tab &&
                    host.isExportTicketCurrent(it.ticket)
                } ?: error("No transfer")
              val text = payload.optString("data")
              // 131,072 base64 characters decode to at most 98,304 bytes.
              require(text.length <= 131_072)
              val bytes = Base64.decode(text, Base64.NO_WRAP)
              // A chunk is rejected if it would write past the size declared in file.begin.
              require(current.written + bytes.size <= current.size)
              withContext(Dispatchers.IO) { ChunkAppender(current, bytes) }
              check(host.isExportTicketCurrent(current.ticket)) { "Export context changed" }
              // The byte count advances only after the append and the recheck have succeeded.
              current.written += bytes.size.toLong()
            }
            "file.cancel" -> host.pendingTransfer?.takeIf { it.id == transferId && it.ticket.source === tab }?.let { host.clearTransfer(it) }
            "file.finish" -> {
              // Finish requires every declared byte to have been written.
              val current = host.pendingTransfer?.takeIf { it.id == transferId && it.ticket.source === tab && it.written == it.size && host.isExportTicketCurrent(it.ticket) } ?: error("No transfer")
              val handle = host.saveExport ?: error("No activity")
              handle.invoke(current.file, current.filename, current.mime)
              host.pendingTransfer = null
            }
          }
        } catch (error: Exception) {
          // Only a transfer owned by this id and tab is dropped before the error is rethrown to
          // runCatching.
          host.pendingTransfer
            ?.takeIf { it.id == transferId && it.ticket.source === tab }
            ?.let { host.clearTransfer(it) }
          throw error
        }
      }
    }.onFailure { failure ->
      if (failure is CancellationException) {
        // Cancellation is rethrown, so no response is posted for a cancelled coroutine.
        throw failure
      }
    }
      .onSuccess {
        if (host.isExportTicketCurrent(ticket)) {
          HybridViewModel.postFileResponse(host, tab, requestKey, true)
        }
      }
      .onFailure { failure ->
        if (host.isExportTicketCurrent(ticket)) {
          HybridViewModel.postFileResponse(host, tab, requestKey, false)
          host.showMessage("ذخیرهٔ فایل کامل نشد؛ دوباره تلاش کن.")
        }
      }
  }

}

/**
 * Bridges to clearPendingTransfer by passing the raw continuation, which lets the call suspend or
 * return directly.
 */
private suspend fun HybridViewModel.clearTransfer(transfer: FileTransfer) =
  suspendCoroutineUninterceptedOrReturn<Any?> { HybridViewModel.clearPendingTransfer(this, transfer, it) }

// Creates the part file empty (or empties an old one); each chunk is appended to it.
private fun PartFileSource(file: File) {
  file.parentFile?.mkdirs()
  file.writeBytes(ByteArray(0))
}

/**
 * Chunks are appended in call order, and the session lock keeps them from interleaving.
 */
private fun ChunkAppender(transfer: FileTransfer, bytes: ByteArray) = transfer.file.appendBytes(bytes)
