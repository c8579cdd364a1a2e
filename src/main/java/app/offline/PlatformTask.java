/*
 * Function0 whose kind selects one of four UI actions, with the arg slots holding different types
 * for each kind. Kind 0 either hides the IME, when the boolean state in arg3 is true, or calls
 * goBack on the view model. Kind 1 forwards a string to a callback, with an optional haptic step.
 * Kind 2 starts a logout through the active web tab or routes to login. The default saves a state
 * value through a SessionRepository transaction. Every branch returns Unit.
 */
package app.offline;

import androidx.compose.runtime.State;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.session.OrbPreferences;
import app.AppServices;
import app.session.SettingsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformTask implements Function0 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public PlatformTask(Object obj, Object obj2, Object obj3, int kindParam) {
        this.kind = kindParam;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.kind) {
            case 0:
                if (((Boolean) ((State) this.arg3).getValue()).booleanValue()) {
                    Activity activity = (Activity) this.arg1;
                    // A null activity makes the true branch a no-op; goBack is not used as a
                    // fallback.
                    if (activity != null) {
                        Window window = activity.getWindow();
                        View decorView = activity.getWindow().getDecorView();
                        g.a_2 keyboard = new g.a_2(decorView);
                        int sdk = Build.VERSION.SDK_INT;
                        // Hides the IME through the insets controller matching the platform level.
                        (sdk >= 35 ? new p1.g0_2(window, keyboard) : sdk >= 30 ? new p1.f0_2(window, keyboard) : new p1.e0_2(window, keyboard))
                                .H(8);
                    }
                } else {
                    ((HybridViewModel) this.arg2).goBack();
                }
                obj = Unit.INSTANCE;
                break;
            case 1:
                SettingsHolder preferences = AppServices.preferences;
                // Reading preferences before AppServices has set them throws, rather than skipping
                // the haptic step.
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                if (((OrbPreferences) ((kotlinx.coroutines.flow.StateFlow) preferences.orbSettings).getValue()).haptics) {
                    ((q0.a_2) this.arg1).a();
                }
                ((Function1) this.arg2).invoke((String) this.arg3);
                obj = Unit.INSTANCE;
                break;
            case 2:
                ((MutableState) this.arg3).setValue(Boolean.FALSE);
                String username = ((HybridUiState) this.arg1).userId;
                HybridViewModel uploader = (HybridViewModel) this.arg2;
                if (username != null) {
                    // The active tab is the webTabs entry for the current bucket; if there is no
                    // entry, nothing else happens.
                    WebSessionState vm = (WebSessionState) uploader.webTabs.get(uploader.getBucket());
                    if (vm != null) {
                        if (vm.ready) {
                            // The logout event is sent only to a ready page; an unready page leads
                            // to a user message instead, and nothing is queued for later.
                            uploader.bumpTabVersion(null);
                            HybridViewModel.postEventEmpty(uploader, vm, "account.logout");
                        } else {
                            uploader.showMessage("\u0635\u0641\u062d\u0647 \u0647\u0646\u0648\u0632 \u0622\u0645\u0627\u062f\u0647 \u0646\u06cc\u0633\u062a\u061b \u0686\u0646\u062f \u0644\u062d\u0638\u0647\u0654 \u062f\u06cc\u06af\u0631 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646.");
                        }
                    }
                } else {
                    // With no userId the action routes to the login path instead of sending an
                    // event.
                    uploader.navigate("/login");
                }
                obj = Unit.INSTANCE;
                break;
            default:
                String previousValue = (String) ((MutableState) this.arg3).getValue();
                SessionRepository store = (SessionRepository) this.arg1;

                store.getClass();
                String owner = (String) this.arg2;
                // The owner from arg2 and the state's current string are run as a SessionAction of
                // kind 1 inside a transaction; the returned record is not used.
                OfflineStudyRecord token = (OfflineStudyRecord) store.runInTransaction(new SessionAction(store, owner, previousValue, 1));

                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
