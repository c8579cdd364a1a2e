/*
 * Polls every 32 ms until the configuration shows the requested orientation.
 */
package app.offline

import android.app.Activity
import kotlinx.coroutines.delay

suspend fun waitForOrientation(activity: Activity, orientation: Int) {
    while (activity.resources.configuration.orientation != orientation) delay(32)
}
