package app.offline

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.shell.HybridShellScreens

suspend fun HybridUiState.autoStartGuide(
    offlineVisible: Boolean,
    refreshKey: MutableIntState,
    syncAuxiliary: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    scrollState: v.s0_2,
    retryRequested: MutableState<Boolean>,
    optionsExpanded: MutableIntState,
    syncRunOnce: MutableState<String>,
    screen: NativeGuideAnchors,
    preferences: SharedPreferences,
    scope: CoroutineScope,
    drawerState: MutableState<Boolean>
) {
    // This runs only while refreshKey is negative, on the root route, and when nothing is syncing,
    // offline or loading.
    if (refreshKey.intValue >= 0) return
    if (href != "/" || syncAuxiliary.value || offlineVisible || isLoading.value) return
    // Cancellation during this 750 ms wait skips the refresh.
    delay(750)
    retryRequested.value = false
    optionsExpanded.intValue = scrollState.a.intValue
    syncRunOnce.value = href
    HybridShellScreens.onTabSelected(0, scope, syncAuxiliary, drawerState, retryRequested, isLoading, refreshKey, optionsExpanded, screen, preferences, scrollState)
}
