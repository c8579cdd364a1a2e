/*
 * Starts the guided tour on its own on the root route. The guard checks run once, before the 750
 * ms wait, and are not read again after it. The function then clears settingsWasOpen, copies the
 * settings scroll value into savedScroll and records the current route in tourOrigin. Last, it
 * hands all the shared tour state to HybridShellScreens.goToGuideStep at step 0.
 */
package app.offline

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.shell.HybridShellScreens

suspend fun HybridUiState.autoStartGuide(
    blocked: Boolean,
    step: MutableIntState,
    guideSeen: MutableState<Boolean>,
    settingsOpen: MutableState<Boolean>,
    settingsScroll: v.s0_2,
    settingsWasOpen: MutableState<Boolean>,
    savedScroll: MutableIntState,
    tourOrigin: MutableState<String>,
    anchors: NativeGuideAnchors,
    preferences: SharedPreferences,
    scope: CoroutineScope,
    widgetsShown: MutableState<Boolean>
) {
    // This runs only while no tour step shows, on the root route, with the guide not yet seen,
    // nothing blocking and the settings card closed.
    if (step.intValue >= 0) return
    if (href != "/" || guideSeen.value || blocked || settingsOpen.value) return
    // Cancellation during this 750 ms wait skips the start.
    delay(750)
    settingsWasOpen.value = false
    // Reads settingsScroll.a at this point, after the wait, so savedScroll holds the position that
    // is current when the tour starts.
    savedScroll.intValue = settingsScroll.a.intValue
    tourOrigin.value = href
    HybridShellScreens.goToGuideStep(0, scope, guideSeen, widgetsShown, settingsWasOpen, settingsOpen, step, savedScroll, anchors, preferences, settingsScroll)
}
