/*
 * Exposes one of two actions as a Function0, and kind picks which one. Kind 0 returns the
 * activity's HybridViewModel. Any other kind reaches the activity's biometricPrompt holder, looks
 * up the fragment tagged "androidx.biometric.BiometricFragment", and calls I(3) on it. It logs an
 * error when the lookup cannot proceed.
 */
package app.callbacks;

import A1.I_2;
import A1.T_2;

import app.offline.HybridViewModel;

import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import p.n_2;

import kotlin.jvm.functions.Function0;

import ir.melvator.app.MainActivity;

public final class BiometricCancelOrViewModel implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public BiometricCancelOrViewModel(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                // ViewModelProvider keyed on the activity returns the same HybridViewModel
                // instance on each call while the activity's ViewModelStore lives.
                return new ViewModelProvider(mainActivity).get(HybridViewModel.class);
            default:
                I_2 biometricPromptHost = mainActivity.biometricPrompt;
                // When the activity has no prompt holder, nothing is logged and nothing is called.
                if (!(biometricPromptHost == null)) {
                    T_2 fragmentManagerCompat = biometricPromptHost.b;
                    if (fragmentManagerCompat == null) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                    } else {
                        n_2 biometricFragmentCompat = (n_2) fragmentManagerCompat.D("androidx.biometric.BiometricFragment");
                        if (biometricFragmentCompat == null) {
                            Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
                        } else {
                            biometricFragmentCompat.I(3);
                        }
                    }
                }
                // This branch returns Unit whether it acted, logged, or did nothing.
                return Unit.INSTANCE;
        }
    }
}
