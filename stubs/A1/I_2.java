// Stand-in for AndroidX biometric's BiometricPrompt (R8 name A1.I_2). The sensor is a device, so a run plays it:
// b(promptInfo, cryptoObject) puts the prompt's BiometricFragment in the activity's fragment manager (field b)
// and, when the run has set an outcome with setOutcome, reports it through the executor to the callback
// (SUCCEEDED: Q with the crypto object; ERROR: O(code, message); FAILED: P, the prompt stays up). With no outcome
// set the prompt waits for answer(...) on the prompt (last holds the newest one). A cancelled prompt answers nothing.
package A1;

import android.util.Log;

import java.util.concurrent.Executor;

import ir.melvator.app.MainActivity;

public final class I_2 {
    public static final String FRAGMENT_TAG = "androidx.biometric.BiometricFragment";
    public static final int NONE = 0, SUCCEEDED = 1, ERROR = 2, FAILED = 3;

    private static int outcome = NONE;
    private static int outcomeCode;
    private static CharSequence outcomeMessage;
    public static volatile I_2 last;

    public static void setOutcome(int kind, int errorCode, CharSequence errString) {
        outcome = kind;
        outcomeCode = errorCode;
        outcomeMessage = errString;
    }

    public final T_2 b;
    public final Executor executor;
    public final U3.d_2 callback;
    public p.r_2.PromptInfo promptInfo;
    public T2.y_2 cryptoObject;
    private p.n_2 fragment;

    public I_2(MainActivity activity, Executor executor, U3.d_2 callback) {
        this.b = activity.fragmentController.f.q;
        this.executor = executor;
        this.callback = callback;
    }

    public void b(p.r_2.PromptInfo info, T2.y_2 crypto) {
        if (b == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        if (b.H) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        // A null info is accepted as is; androidx's BiometricPrompt throws
        // IllegalArgumentException when PromptInfo is null.
        promptInfo = info;
        cryptoObject = crypto;
        p.n_2 shown = (p.n_2) b.D(FRAGMENT_TAG);
        if (shown == null) {
            shown = new p.n_2();
            b.add(shown, FRAGMENT_TAG);
        }
        shown.prompt = this;
        shown.canceled = false;
        fragment = shown;
        last = this;
        if (outcome != NONE) {
            answer(outcome, outcomeCode, outcomeMessage);
        }
    }

    public void answer(int kind, int errorCode, CharSequence errString) {
        p.n_2 shown = fragment;
        if (shown == null || shown.canceled || shown.prompt != this) return;
        if (kind != FAILED) {
            fragment = null;
            b.remove(shown);
        }
        T2.y_2 crypto = cryptoObject;
        executor.execute(() -> {
            if (kind == SUCCEEDED) {
                callback.Q(new p.q_2(crypto, 2));
            } else if (kind == ERROR) {
                callback.O(errorCode, errString);
            } else if (kind == FAILED) {
                callback.P();
            }
        });
    }
}
