/*
 * Holds the offline study timer's rules: closing and timing the running segment, the time budget
 * left, which finished record syncs next, and running one save in the background.
 * launchOfflineSave guards and starts OfflineSaveJob, which resets the running flag the launcher
 * set. closeRunningSegment caps each closed segment with remainingBudget, so segments closed here
 * never push the summed segment time past STUDY_BUDGET.
 */
package app.offline

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

/** Most study time one offline session can hold. */
private const val STUDY_BUDGET = 24L * 60 * 60 * 1000

/** How far the wall clock may drift from the elapsed clock before a segment needs review. */
private const val CLOCK_TOLERANCE = 60_000L

/**
 * Starts one save of the offline timer: [work] runs on the IO dispatcher, then [after]; see
 * [OfflineSaveJob]. Nothing starts without an owner or while another save is running.
 */
fun launchOfflineSave(
    owner: String?,
    scope: CoroutineScope,
    running: MutableState<Boolean>,
    error: MutableState<String?>,
    counter: MutableIntState,
    after: Function0<Unit>,
    work: Function0<Unit>,
) {
    if (owner == null || running.value) return
    // The flag set here is cleared by OfflineSaveJob's finally block once the job body has
    // started.
    running.value = true
    // Clearing the old message first means any error shown afterwards comes from this save.
    error.value = null
    scope.launch { OfflineSaveJob(after, work, error, running, counter).run() }
}

/**
 * Closes the running segment. On the same boot its length comes from the elapsed clock, and it is
 * "verified" while the wall clock agrees; after a reboot, or when the wall clock was changed, it is
 * marked "review" for the user to confirm. The length never exceeds the remaining budget.
 */
fun closeRunningSegment(record: OfflineStudyRecord, clock: OfflineClock): OfflineStudyRecord {
    val running = record.running ?: return record
    // An elapsed reading below the stored one means the elapsed clock restarted, so that case is
    // handled like a new boot.
    val sameBoot = running.boot == clock.boot && clock.elapsed >= running.elapsed
    // Example: stored elapsed 5_000 and now 65_000 on the same boot give 60_000; after a reboot
    // the wall-clock difference from start is used.
    val measured = if (sameBoot) clock.elapsed - running.elapsed else clock.wall - running.start
    // Example: with 10_000 ms of budget left, a measured 60_000 ends the segment at start +
    // 10_000, and a negative measure ends it at start.
    val end = running.start + measured.coerceIn(0L, remainingBudget(record))
    // Verified also needs the computed end within CLOCK_TOLERANCE of the current wall clock, so a
    // wall clock moved during the segment leads to review.
    val status = if (sameBoot && abs(clock.wall - end) <= CLOCK_TOLERANCE) "verified" else "review"
    val segments = ArrayList<Any?>(record.segments)
    segments.add(OfflineStudySegment(running.id, running.start, end, status))
    return OfflineStudyRecord.copy(record, segments, null, null, 192)
}

/** True while any closed segment still waits for the user's review. */
fun hasReviewTag(record: OfflineStudyRecord): Boolean =
    record.segments.any { (it as OfflineStudySegment).clockStatus == "review" }

/** Study time (ms) the record can still take. */
fun remainingBudget(record: OfflineStudyRecord): Long =
    (STUDY_BUDGET - record.segments.sumOf { (it as OfflineStudySegment).let { s -> s.end - s.start } }).coerceAtLeast(0L)

/**
 * The finished record to sync next: the oldest one. Records whose last sync failed are left for a
 * retry ([includeAll]).
 */
fun selectPrimaryRecord(finished: List<*>, includeAll: Boolean): OfflineStudyRecord? =
    finished.map { it as OfflineStudyRecord }.filter { includeAll || it.syncError == null }
        .minWithOrNull(CreatedTimeComparator())

/**
 * Save job: runs [work] on the IO dispatcher and then [after]. A failure's
 * message (or a default text) goes to [errorState]. Whether or not it fails,
 * the running flag is cleared and the counter is incremented afterwards.
 */
internal class OfflineSaveJob(
    private val after: Function0<Unit>,
    private val work: Function0<Unit>,
    private val errorState: MutableState<String?>,
    private val runningState: MutableState<Boolean>,
    private val counter: MutableIntState
) {
    suspend fun run() {
        try {
            try {
                // after runs on the caller's context, and only after work has finished without
                // throwing.
                withContext(Dispatchers.IO) {
                    work()
                }
                after()
            } catch (exception: Exception) {
                // CancellationException is an Exception, so a cancelled save also writes its
                // message here before the finally block runs.
                errorState.value = exception.message
                    ?: "\u0630\u062e\u06cc\u0631\u0647 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646."
            }
        } finally {
            // The finally block clears the flag and bumps the counter even on cancellation or a
            // non-Exception throwable.
            runningState.value = false
            counter.value += 1
        }
    }
}
