/*
 * Locks the activity to landscape or portrait while lockEnabled holds, saving the prior requested
 * and actual orientation once in caller-owned state. On unlock it restores the saved request,
 * first forcing the old physical orientation and waiting when the screen differs.
 */
package app.offline

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.withTimeoutOrNull

suspend fun orientationLock(
    hostActivity: Activity?,
    lockEnabled: Boolean,
    settings: HybridUiState,
    savedRequestedOrientation: MutableState<Int?>,
    savedOrientation: MutableState<Int?>
) {
    val activity = hostActivity ?: return
    val window = activity.window ?: return
    val insets = g.a_2(window.decorView)
    val behavior: U3.d_2 = when {
        Build.VERSION.SDK_INT >= 35 -> p1.g0_2(window, insets)
        Build.VERSION.SDK_INT >= 30 -> p1.f0_2(window, insets)
        else -> p1.e0_2(window, insets)
    }
    if (lockEnabled) {
        // Saving only when empty keeps the pre-lock request across repeated lock calls instead of
        // overwriting it with the locked value.
        if (savedRequestedOrientation.value == null) {
            savedRequestedOrientation.value = activity.requestedOrientation
            savedOrientation.value = activity.resources.configuration.orientation
        }
        // The user variants let the sensor flip between the two landscape or two portrait
        // directions.
        activity.requestedOrientation = if (settings.fullScreenLandscape) ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        behavior.c0()
        behavior.H(519)
        return
    }
    behavior.d0()
    val original = savedRequestedOrientation.value
    // With nothing saved there is nothing to restore, so the state is only cleared.
    if (original == null) {
        savedRequestedOrientation.value = null
        savedOrientation.value = null
        return
    }
    val currentOrientation = savedOrientation.value
    // If the screen already matches the saved orientation, or none was recorded, the original
    // request is reapplied directly.
    if (currentOrientation == null || activity.resources.configuration.orientation == currentOrientation) {
        activity.requestedOrientation = original
        savedRequestedOrientation.value = null
        savedOrientation.value = null
        return
    }
    // Force the previous orientation first and give the configuration time to follow before restoring the original request
    activity.requestedOrientation = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    // Waits at most 1.5 s; on timeout it still goes on to restore.
    withTimeoutOrNull(1_500) { waitForOrientation(activity, currentOrientation) }
    withFrameNanos {}
    withFrameNanos {}
    activity.requestedOrientation = original
    savedRequestedOrientation.value = null
    savedOrientation.value = null
}
