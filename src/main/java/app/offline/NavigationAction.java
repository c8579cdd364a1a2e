/*
 * Maps a numeric kind to one zero-argument action on the HybridViewModel, so one class can serve
 * as several UI callbacks; each call returns Unit.
 */
package app.offline;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.ActivityActionAdapter;
import app.adapters.DispatchTask;
import app.callbacks.BiometricCancelOrViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final HybridViewModel host;

    public NavigationAction(HybridViewModel hybridViewModel, int kind) {
        this.kind = kind;
        this.host = hybridViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 4 both go to "/", and 6 and 7 both clear the message. Kind 8 and any
        // unlisted kind resolve the JS dialog with false, while 11 resolves it with true.
        switch (this.kind) {
            case 0:
                this.host.navigate("/");
                return Unit.INSTANCE;
            case 1:
                this.host.navigate("/notifications");
                return Unit.INSTANCE;
            case 2:
                ActivityActionAdapter activityActionAdapter = this.host.webSessionAuthenticator;
                // Handlers held by the host may be null; then the call does nothing, and otherwise
                // the authenticator receives false.
                if (activityActionAdapter != null) {
                    activityActionAdapter.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 3:
                BiometricCancelOrViewModel biometricCancelOrViewModel = this.host.biometricCancel;
                if (biometricCancelOrViewModel != null) {
                    biometricCancelOrViewModel.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                this.host.navigate("/");
                return Unit.INSTANCE;
            case 5:
                this.host.navigate("/login");
                return Unit.INSTANCE;
            case 6:
                this.host.showMessage(null);
                return Unit.INSTANCE;
            case 7:
                this.host.showMessage(null);
                return Unit.INSTANCE;
            case 8:
                this.host.resolveJsDialog(false);
                return Unit.INSTANCE;
            case 9:
                // Only a request that is set gets invoked.
                DispatchTask dispatchTask = this.host.notificationPermissionRequest;
                if (dispatchTask != null) {
                    dispatchTask.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                HybridViewModel hybridViewModel5 = this.host;
                // The event goes to the tab whose key equals getBucket(); with no such tab nothing
                // is sent.
                WebSessionState webSessionState = (WebSessionState) hybridViewModel5.webTabs.get(hybridViewModel5.getBucket());
                if (webSessionState != null) {
                    try {
                        // The mode is "dark" when shellState.light is true and "light" otherwise,
                        // sent as {"mode": ...} under appearance.mode.
                        hybridViewModel5.postEvent(webSessionState, "appearance.mode", new JSONObject().put("mode", hybridViewModel5.getShellState().light ? "dark" : "light"));
                    } catch (JSONException e) {
                        // The throw keyword only ends the catch block; sneakyThrow itself throws
                        // the JSONException unchanged.
                        throw sneakyThrow(e);
                    }
                }
                return Unit.INSTANCE;
            case 11:
                this.host.resolveJsDialog(true);
                return Unit.INSTANCE;
            default:
                this.host.resolveJsDialog(false);
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
