/*
 * Runs one settings-row action, fixed by the kind given at construction, through the shared
 * HybridViewModel. The card closes first, so every kind leaves it closed, even when the action
 * then throws or does nothing. Most kinds are a navigate call with a route; kinds 2, 3 and 6 call
 * view model methods instead.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import app.adapters.ActivityActionAdapter;

import ir.melvator.app.widgets.PersonalTimerWidgetProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A settings row's action. Every kind closes the settings card first, then: 0 theme, 1 offline
 * timer, 2 floating timer, 3 test notification, 4 profile, 5 all features, 6 fingerprint on/off,
 * 7 support chat, 8 app update in the browser.
 */
public final class SettingsAction implements Function0 {
    public final HybridViewModel viewModel;
    public final MutableState settingsOpen;
    public final int kind;

    public SettingsAction(HybridViewModel viewModel, MutableState settingsOpen, int kind) {
        this.viewModel = viewModel;
        this.settingsOpen = settingsOpen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.settingsOpen.setValue(Boolean.FALSE);
        HybridViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                viewModel.navigate("/profile/theme");
                break;
            case 1:
                viewModel.navigate("/study-timer#offline");
                break;
            case 2:
                viewModel.toggleOverlay();
                break;
            case 3:
                viewModel.sendTestNotification();
                break;
            case 4:
                viewModel.navigate("/profile");
                break;
            case 5:
                viewModel.navigate("/guide/features");
                break;
            case 6:
                // Turns the fingerprint off when it is on, as the page's account change does, and
                // enrols it when it is off.
                if (viewModel.isConnected()) {
                    // The repository is cleared, connected is set false, and then the personal
                    // timer widgets are updated from the application; break skips enrolment, so
                    // one press never turns the lock off and back on.
                    viewModel.repository.clear();
                    viewModel.connected.setValue(Boolean.FALSE);
                    PersonalTimerWidgetProvider.updateAll(viewModel.getApplication());
                    break;
                }
                // Enrolment is handed to webSessionAuthenticator with TRUE; when none is set, kind
                // 6 only closes the card.
                ActivityActionAdapter callback = viewModel.webSessionAuthenticator;
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                break;
            case 7:
                viewModel.navigate("/support");
                break;
            default:
                // Every kind outside 0 to 7, negative ones included, ends here and navigates to
                // the download address.
                viewModel.navigate("https://studyapp.example/download");
                break;
        }
        return Unit.INSTANCE;
    }
}
