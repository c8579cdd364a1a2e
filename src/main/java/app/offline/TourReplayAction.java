/*
 * Restarts the guide from the settings card in one press, resetting the seen flag and recording
 * where the tour should return. The order matters: settingsWasOpen and savedScroll must be set
 * before goToGuideStep. finishGuide later copies settingsWasOpen into settingsOpen and hands
 * savedScroll to the coroutine that restores the card's scroll. tourOrigin takes the current href
 * as the route the tour started on.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

import app.shell.HybridShellScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * "Show the app guide again" in the settings card: the guide counts as unseen again and starts
 * over at its first step. The settings card was open, so it stays open when the tour ends, and the
 * card's scroll position is kept for then.
 */
public final class TourReplayAction implements Function0 {
    public final v.s0_2 settingsScroll;
    public final HybridUiState uiState;
    public final MutableState settingsWasOpen;
    public final P.d0_2 savedScroll;
    public final MutableState tourOrigin;
    public final NativeGuideAnchors anchors;
    public final SharedPreferences preferences;
    public final CoroutineScope scope;
    public final MutableState guideSeen;
    public final P.d0_2 step;
    public final MutableState widgetsShown;
    public final MutableState settingsOpen;

    public TourReplayAction(v.s0_2 settingsScroll, HybridUiState uiState, MutableState settingsWasOpen, P.d0_2 savedScroll,
            MutableState tourOrigin, NativeGuideAnchors anchors, SharedPreferences preferences, CoroutineScope scope,
            MutableState guideSeen, P.d0_2 step, MutableState widgetsShown, MutableState settingsOpen) {
        this.settingsScroll = settingsScroll;
        this.uiState = uiState;
        this.settingsWasOpen = settingsWasOpen;
        this.savedScroll = savedScroll;
        this.tourOrigin = tourOrigin;
        this.anchors = anchors;
        this.preferences = preferences;
        this.scope = scope;
        this.guideSeen = guideSeen;
        this.step = step;
        this.widgetsShown = widgetsShown;
        this.settingsOpen = settingsOpen;
    }

    @Override
    public final Object invoke() {
        // The key is removed rather than set to false; MainScreen reads it with getBoolean and a
        // default of false, so both read as unseen.
        this.preferences.edit().remove(HybridShellScreens.GUIDE_SEEN).apply();
        this.guideSeen.setValue(Boolean.FALSE);
        this.settingsWasOpen.setValue(Boolean.TRUE);
        // The card's current scroll value, read through settingsScroll.a.h(), is stored in
        // savedScroll with i.
        this.savedScroll.i(this.settingsScroll.a.h());
        this.tourOrigin.setValue(this.uiState.href);
        // Target 0 is not negative, so goToGuideStep hides the widgets, clears the active anchor
        // and sets the step to 0 instead of finishing.
        HybridShellScreens.goToGuideStep(0, this.scope, this.guideSeen, this.widgetsShown, this.settingsWasOpen, this.settingsOpen,
                this.step, this.savedScroll, this.anchors, this.preferences, this.settingsScroll);
        return Unit.INSTANCE;
    }
}
