/*
 * Packs fourteen numbered actions and a fallback into one no-argument Kotlin function object. The
 * constructor stores a kind. invoke switches on that kind, casts the receiver held by the function
 * reference to the type the branch needs, and runs that branch. The branches cover content-capture
 * session lookup for a view, clearing focus, handling the notification permission for
 * MainActivity, and several HybridViewModel actions: reset with cookie removal, reload or session
 * restore, going back, clearing the loading flag, and posting timer events. Another branch
 * reassigns states to the pending event nodes held by a g0.g_2. Cases 0 and 2 return a value, and
 * every other branch returns Unit.INSTANCE.
 */
package app.adapters;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;
import android.webkit.CookieManager;

import app.callbacks.BiometricCancelOrViewModel;
import app.offline.CookieValueCallback;
import app.offline.HybridUiState;
import app.offline.HybridViewModel;
import app.offline.HybridViewModelCallbacks;
import app.offline.WebSessionState;
import app.session.AuthSession;
import app.session.SessionStore;
import app.session.SupabaseClient;
import app.AppServices;
import ir.melvator.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callable whose behaviour is picked by kind: 0 to 13 each have their own branch, and any
 * other value falls through to the default branch. The meaning of receiver depends on kind, and each
 * branch casts it to the type it expects.
 */
public final class DispatchTask extends FunctionReferenceImpl implements Function0 {
    /**
     * Chosen once at construction and never changed, so every call to invoke on one instance runs
     * the same branch.
     */
    public final int kind;

    /**
     * The caller must pass a receiver whose runtime type matches what the branch for kind casts
     * to; a mismatch only surfaces as a ClassCastException when invoke runs.
     */
    public DispatchTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // The super constructor takes the first six arguments in the same order (arity, receiver,
        // owner, name, signature, flags); kind is kept here.
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Reads kind on every call and does no work outside the chosen branch.
     */
    @Override
    public final Object invoke() {
        // Stays null unless case 0 finds a content-capture session, so that case returns null when
        // none exists.
        E0.b_2 sessionCompat = null;
        switch (this.kind) {
            case 0:
                View view = (View) this.receiver;
                // On API 30 and above, E0.c_2.f is run on the view before the session lookup.
                if (Build.VERSION.SDK_INT >= 30) {
                    E0.c_2.f(view);
                }
                // Content capture sessions exist only from API 29, so older devices get null
                // without the lookup.
                if (Build.VERSION.SDK_INT < 29) {
                    return null;
                }
                ContentCaptureSession session = E0.a_2.a(view);
                if (session != null) {
                    sessionCompat = new E0.b_2(session, view);
                }
                return sessionCompat;
            case 1:
                B0.C_2 focusHostView = (B0.C_2) this.receiver;
                // If the host view is itself focused or holds focus in a child, clearFocus is
                // called on the host view.
                if (focusHostView.isFocused() || focusHostView.hasFocus()) {
                    focusHostView.clearFocus();
                } else if (focusHostView.hasFocus()) {
                    View viewFindFocus = focusHostView.findFocus();
                    if (viewFindFocus != null) {
                        viewFindFocus.clearFocus();
                    }
                    focusHostView.clearFocus();
                }
                return Unit.INSTANCE;
            case 2:
                // Returns whatever y() gives back, with no processing.
                return ((B0.C_2) this.receiver).y();
            case 3:
                MainActivity mainActivity = (MainActivity) this.receiver;
                // Any non-zero result from checkSelfPermission means the permission is not
                // granted, so this branch runs only on API 33 and above when notifications are not
                // allowed.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(mainActivity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("notification_permission", 0);
                    // The first ask, or any ask where the system still wants a rationale, goes
                    // through the permission launcher and records "requested" first. Once it has
                    // been asked and no rationale is due, the only way left is the app's
                    // notification settings screen.
                    if (!sharedPreferences.getBoolean("requested", false) || mainActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        sharedPreferences.edit().putBoolean("requested", true).apply();
                        mainActivity.permissionLauncher.O("android.permission.POST_NOTIFICATIONS");
                    } else {
                        mainActivity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName()));
                    }
                    return Unit.INSTANCE;
                }
                // Reached when no runtime request is needed, either because the API is below 33 or
                // because permission is granted. onResumed runs before the settings screen is
                // opened.
                mainActivity.getViewModel().onResumed();
                mainActivity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName()));
                return Unit.INSTANCE;
            case 4:
                HybridViewModel hybridViewModel = (HybridViewModel) this.receiver;
                // A pending biometric prompt is cancelled first, if one exists, so it cannot
                // complete after the reset below.
                BiometricCancelOrViewModel biometricCancelOrViewModel = hybridViewModel.biometricCancel;
                if (biometricCancelOrViewModel != null) {
                    biometricCancelOrViewModel.invoke();
                }
                // Clears the suspended flag, suspends the tabs and resets the view model, in that
                // order. Cookie removal runs last and reports back through CookieValueCallback
                // with the view model and 1.
                hybridViewModel.setSuspended(false);
                hybridViewModel.suspendTabs();
                hybridViewModel.reset(null);
                CookieManager.getInstance().removeAllCookies(new CookieValueCallback(hybridViewModel, 1));
                return Unit.INSTANCE;
            case 5:
                ((HybridViewModel) this.receiver).markLoadingIfIdle();
                return Unit.INSTANCE;
            case 6:
                HybridViewModel hybridViewModel2 = (HybridViewModel) this.receiver;
                SupabaseClient supabaseClient = AppServices.client;
                // throwUninitializedPropertyAccessException always throws; the following throw
                // null only satisfies the compiler. The same pattern repeats at each later read of
                // AppServices.client.
                if (supabaseClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("client");
                    throw null;
                }
                SessionStore sessionStore = supabaseClient.store;
                // A biometric-wrapped key exists but is still locked: ask for biometric unlock first
                if (sessionStore.preferences.getBoolean("biometric", false) && sessionStore.preferences.contains("wrapped_key") && sessionStore.cachedKey == null
                        && !hybridViewModel2.preferences.getBoolean("web_session", false) && !HybridViewModel.hasWebSession()) {
                    // If no prompt host is set, nothing happens and the branch still returns
                    // Unit.INSTANCE.
                    ActivityActionAdapter biometricPromptHost = hybridViewModel2.biometricPrompt;
                    if (biometricPromptHost != null) {
                        biometricPromptHost.invoke(new HybridViewModelCallbacks(hybridViewModel2, 2));
                    }
                } else {
                    // With an error showing, a stored session and no web session, the session is
                    // restored for its user id and no reload happens.
                    if (hybridViewModel2.getShellState().error != null) {
                        SupabaseClient supabaseClient2 = AppServices.client;
                        if (supabaseClient2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("client");
                            throw null;
                        }
                        if (supabaseClient2.session != null && !hybridViewModel2.preferences.getBoolean("web_session", false) && !HybridViewModel.hasWebSession()) {
                            SupabaseClient supabaseClient3 = AppServices.client;
                            if (supabaseClient3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("client");
                                throw null;
                            }
                            AuthSession authSession = supabaseClient3.session;
                            Intrinsics.checkNotNull(authSession);
                            hybridViewModel2.restoreSession(authSession.userId);
                            return Unit.INSTANCE;
                        }
                    }
                    // Writes back a copy of the shell state whose third argument is true. The
                    // trailing 65523 tells copy which fields to keep from the current state.
                    hybridViewModel2.setShellState(HybridUiState.copy(hybridViewModel2.getShellState(), null, null, true, null, 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65523));
                    // A WebView that has never loaded has no URL, so the state's href is resolved
                    // and loaded instead of reloaded.
                    if (hybridViewModel2.getWebView().getUrl() == null) {
                        hybridViewModel2.getWebView().loadUrl(hybridViewModel2.urlRouter.resolveUrl(hybridViewModel2.getShellState().href));
                    } else {
                        hybridViewModel2.getWebView().reload();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                ((HybridViewModel) this.receiver).goBack();
                return Unit.INSTANCE;
            case 8:
                ((HybridViewModel) this.receiver).setLoading(false);
                return Unit.INSTANCE;
            case 9:
                HybridViewModel hybridViewModel3 = (HybridViewModel) this.receiver;
                // Looks up the tab state for the current bucket; a missing entry is null and leads
                // to the message below.
                WebSessionState webSessionState = (WebSessionState) hybridViewModel3.webTabs.get(hybridViewModel3.getBucket());
                // A busy or suspended view model ignores the request silently.
                if (hybridViewModel3.isBusy() || hybridViewModel3.isSuspended()) {
                    return Unit.INSTANCE;
                }
                // Pending timer events are posted only when the tab is ready, a user id is set and
                // no error is shown. In every other case a fixed message is shown instead.
                if (webSessionState != null && webSessionState.ready && hybridViewModel3.getShellState().userId != null && hybridViewModel3.getShellState().error == null) {
                    hybridViewModel3.postPendingTimerEvents(webSessionState);
                    return Unit.INSTANCE;
                }
                hybridViewModel3.showMessage("\u0645\u0637\u0627\u0644\u0639\u0647 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0645\u062d\u0641\u0648\u0638 \u0627\u0633\u062a\u061b \u0628\u0631\u0627\u06cc \u0647\u0645\u06af\u0627\u0645\u200c\u0633\u0627\u0632\u06cc\u060c \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u0648\u0631\u0648\u062f \u0647\u0645\u06cc\u0646 \u062d\u0633\u0627\u0628 \u0628\u0627\u06cc\u062f \u0628\u0631\u0642\u0631\u0627\u0631 \u0628\u0627\u0634\u062f.");
                return Unit.INSTANCE;
            case 10:
                ((HybridViewModel) this.receiver).setLoading(false);
                return Unit.INSTANCE;
            case 11:
                ((c.x_2) this.receiver).e();
                return Unit.INSTANCE;
            case 12:
                ((c.x_2) this.receiver).e();
                return Unit.INSTANCE;
            case 13: {
                g0.g_2 invalidationManager = (g0.g_2) this.receiver;
                // Reads the value held in c; null means there is no target and every pending event
                // node below is set to Inactive.
                g0.s_2 activeTarget = (g0.s_2) invalidationManager.c.get();
                g0.r_2 inactiveState = g0.r_2.Inactive;
                r.J invalidatedTargets = invalidationManager.d;
                r.J invalidatedEvents = invalidationManager.e;
                if (activeTarget == null) {
                    // No focused target: every pending event node becomes inactive
                    Object[] elements = invalidatedEvents.b;
                    long[] metadata = invalidatedEvents.a;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Scans metadata one long per group of eight slot bytes. The element
                            // at index group*8+slot is visited only when the slot's low byte is
                            // below 128.
                            if ((((~slots) << 7) & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Worked example: on the last group, ~(0)>>>31 is 1, so slotCount
                                // is 7. On earlier groups, group-lastGroup is negative, its
                                // complement is non-negative and the shift gives 0, so slotCount
                                // is 8.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((g0.e_2) elements[(group << 3) + slot]).l(inactiveState);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.r_3) {
                    // The target is processed with M0 only if it is still in the pending target
                    // set.
                    if (invalidatedTargets.c(activeTarget)) {
                        activeTarget.M0();
                    }
                    // The target's state, read once, is what event nodes at or below the first
                    // counted target receive.
                    g0.r_2 targetState = activeTarget.L0();
                    if (!activeTarget.e.r_3) {
                        x0.a_2.b("visitAncestors called on an unattached node");
                    }
                    // Walk up from the focused target; event nodes get its state, or ActiveParent above a further target
                    b0.o_2 node = activeTarget.e;
                    A0.L_2 layoutNode = A0.m_2.u(activeTarget);
                    int targetCount = 0;
                    while (layoutNode != null) {
                        // Layout nodes whose J.e.h has none of the 0x1400 bits are skipped without
                        // walking their node chain.
                        if ((layoutNode.J.e.h & 0x1400) != 0) {
                            for (; node != null; node = node.i) {
                                int kindSet = node.g;
                                if ((kindSet & 0x1400) != 0) {
                                    // Each node with the 0x400 bit raises targetCount. Once a
                                    // second such node has been passed, matching event nodes get
                                    // ActiveParent instead of targetState.
                                    if ((kindSet & 0x400) != 0) {
                                        targetCount++;
                                    }
                                    if (node instanceof g0.e_2 && invalidatedEvents.c(node)) {
                                        if (targetCount <= 1) {
                                            ((g0.e_2) node).l(targetState);
                                        } else {
                                            ((g0.e_2) node).l(g0.r_2.ActiveParent);
                                        }
                                        // Removing the node from the pending set keeps the
                                        // Inactive pass below from overwriting the state just
                                        // given.
                                        invalidatedEvents.j(node);
                                    }
                                }
                            }
                        }
                        // The walk moves to the layout node from t() and restarts at its chain
                        // head d. When t() returns null, the loop ends.
                        layoutNode = layoutNode.t();
                        if (layoutNode != null) {
                            A0.g0_2 nodeChain = layoutNode.J;
                            if (nodeChain != null) {
                                node = nodeChain.d;
                                continue;
                            }
                        }
                        // Reached only when t() gives no layout node, which also ends the while
                        // loop.
                        node = null;
                    }
                    // Event nodes not reached above the target become inactive
                    Object[] elements = invalidatedEvents.b;
                    long[] metadata = invalidatedEvents.a;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((((~slots) << 7) & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((g0.e_2) elements[(group << 3) + slot]).l(inactiveState);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Cleanup runs on every path, including when the target is not marked r_3: b.a()
                // is called, both pending sets are emptied and f is cleared.
                invalidationManager.b.a();
                invalidatedTargets.b();
                invalidatedEvents.b();
                invalidationManager.f = false;
                return Unit.INSTANCE;
            }
            default: {
                g0.j_2 focusOwner = (g0.j_2) this.receiver;
                // If l is set and f is in any state other than Inactive, nothing is done.
                if (focusOwner.l != null && focusOwner.f.L0() != g0.r_2.Inactive) {
                    return Unit.INSTANCE;
                }
                // Otherwise c.a() is called.
                focusOwner.c.a();
                return Unit.INSTANCE;
            }
        }
    }
}
