/*
 * Turns the outcome of a biometric authentication into HybridViewModel updates for one
 * MainActivity. O clears the suspended flag, abandons a started enrollment in enabling mode, and
 * sets a status text. P only sets a status text. Q takes the Cipher carried by its argument and
 * uses it either to enable biometric sign-in for the expected account or to unlock the repository,
 * then refreshes view-model state on success. The enableBiometric field chooses between the two
 * modes in both O and Q, and every path through O and Q clears the suspended flag.
 */
package app.callbacks;

import T2.y_2;

import app.offline.HybridViewModel;


import android.os.Bundle;

import ir.melvator.app.MainActivity;
import ir.melvator.app.widgets.PersonalTimerWidgetProvider;

import javax.crypto.Cipher;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import p.q_2;

/**
 * Handles biometric prompt results: with [enableBiometric] the authenticated
 * cipher turns on biometric sign-in for [expectedAccount], otherwise it
 * unlocks the stored session.
 */
public final class BiometricAuthCallback extends U3.d_2 {
    public final MainActivity activity;
    /**
     * When true, Q enrolls biometric sign-in and O cancels that enrollment on error; when false, Q
     * only unlocks with the cipher.
     */
    public final boolean enableBiometric;
    /**
     * Only read in enabling mode. It must equal the view model's current userId, and a null value
     * makes enabling fail.
     */
    public final String expectedAccount;

    public BiometricAuthCallback(MainActivity activity, boolean enableBiometric, String expectedAccount)
    {
        this.activity = activity;
        this.enableBiometric = enableBiometric;
        this.expectedAccount = expectedAccount;
    }

    @Override
    public final void O(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        activity.getViewModel().setSuspended(false);
        if (enableBiometric) activity.getViewModel().repository.cancelEnrollment();
        // Error codes 7 and 9 share one status text, and every other code gets the second text.
        activity.getViewModel().setStatusText((errorCode == 7 || errorCode == 9)
                ? "\u062d\u0633\u06af\u0631 \u0645\u0648\u0642\u062a\u0627\u064b \u0642\u0641\u0644 \u0627\u0633\u062a\u061b \u06a9\u0645\u06cc \u0628\u0639\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646 \u06cc\u0627 \u0628\u0627 \u0631\u0645\u0632 \u062d\u0633\u0627\u0628 \u0648\u0627\u0631\u062f \u0634\u0648."
                : "\u062a\u0623\u06cc\u06cc\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u061b \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc.");
    }

    @Override
    public final void P() {
        activity.getViewModel().setStatusText("\u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a \u0634\u0646\u0627\u062e\u062a\u0647 \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062d\u0633\u06af\u0631 \u0631\u0627 \u0644\u0645\u0633 \u06a9\u0646.");
    }

    @Override
    public final void Q(q_2 auth) {
        Intrinsics.checkNotNullParameter(auth, "result");
        y_2 cryptoObject = auth.a;
        // A missing crypto object and a missing cipher both end up as a null cipher, which the
        // else branch below turns into a failure.
        Cipher cipher = cryptoObject != null ? cryptoObject.f : null;
        Object j;
        try {
            if (cipher != null) {
                if (enableBiometric) {
                    String expectedAccount = this.expectedAccount;
                    // Enrollment goes ahead only for the user the shell currently shows. A null or
                    // different account throws, and the catch below turns that into the failure
                    // branch.
                    if (expectedAccount == null || !expectedAccount.equals(activity.getViewModel().getShellState().userId))
                        throw new IllegalArgumentException("Failed requirement.");
                    activity.getViewModel().repository.enableBiometric(cipher, expectedAccount);
                }
                else {
                    activity.getViewModel().repository.unlock(cipher);
                }
                j = Unit.INSTANCE;
            }
            else throw new IllegalArgumentException("Failed requirement.");
        }catch(Throwable th){
            // Throws from the account guard, enableBiometric or unlock are caught here as well, so
            // the failure branch runs instead of the exception propagating.
            j = ResultKt.createFailure(th);
        }
        if (!(j instanceof Result.Failure)) {
            HybridViewModel viewModel = activity.getViewModel();
            viewModel.setSuspended(false);
            viewModel.setStatusText(null);
            Boolean bool = viewModel.repository.hasBiometricKey();
            // After either mode, connected reflects whether the repository now holds a biometric
            // key, and busy is cleared.
            viewModel.connected.setValue(bool);
            Boolean bool2 = Boolean.FALSE;
            viewModel.busy.setValue(bool2); {
                // Widgets are refreshed after both enabling and unlocking.
                PersonalTimerWidgetProvider.updateAll(viewModel.getApplication());
                if (this.enableBiometric) {
                    viewModel.showMessage("\u0648\u0631\u0648\u062f \u0628\u0627 \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a \u0641\u0639\u0627\u0644 \u0634\u062f\u061b \u062f\u0641\u0639\u0647\u0654 \u0628\u0639\u062f \u0628\u0627 \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a \u0648\u0627\u0631\u062f \u0634\u0648.");
                }else{
                    String q;
                    Bundle r = viewModel.savedState;
                    if (r != null) {
                        // savedState is nulled before restoreState runs, so a later unlock does
                        // not apply the same bundle a second time.
                        viewModel.savedState = null;
                        viewModel.restoreState(r);
                    }
                    q = viewModel.pendingUrl;
                    // The pending URL is used only once: it is taken and then cleared.
                    viewModel.pendingUrl = null;
                    // Without cookies the session is started with the URL, even when the URL is
                    // null. With cookies, navigation happens only when a URL was pending.
                    if (!viewModel.cookiesReady) {
                        viewModel.startSession(q);
                    }else if (q != null) {
                        viewModel.navigate(q);
                    }
                    viewModel.onResumed();
                }
            }
        }else{
            activity.getViewModel().setSuspended(false);
            // As in the error callback, a failed enabling abandons the started enrollment.
            if (enableBiometric) activity.getViewModel().repository.cancelEnrollment();
            // A single failure text covers both modes, including a null cipher and an account
            // mismatch.
            activity.getViewModel().setStatusText("\u0628\u0627\u0632\u06a9\u0631\u062f\u0646 \u0646\u0634\u0633\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u061b \u0628\u0627 \u0631\u0645\u0632 \u062d\u0633\u0627\u0628 \u0648\u0627\u0631\u062f \u0634\u0648 \u0648 \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0641\u0639\u0627\u0644 \u06a9\u0646.");
        }
    }
}
