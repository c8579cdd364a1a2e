package app.callbacks;

import prompt.BiometricPromptHost;
import prompt.FragmentManagerCompat;

import app.offline.HybridViewModel;

import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import base.Unit;

import biometric.BiometricFragmentCompat;

import functions.Function0;

import ir.melvator.app.MainActivity;

/**
 * Dispatches on kind. Kind 0 returns the activity's HybridViewModel. Every other kind cancels a
 * running biometric prompt and returns Unit.
 */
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
                int i4 = MainActivity.defaultFlags;
                // ViewModelProvider keyed on the activity hands back the same instance for as long
                // as that activity's ViewModel store lives.
                return (HybridViewModel) new ViewModelProvider(mainActivity).get(HybridViewModel.class);
            default:
                // A null prompt host means nothing to cancel, so this returns Unit without
                // logging.
                BiometricPromptHost biometricPromptHost = mainActivity.biometricPrompt;
                if (!(biometricPromptHost == null)) {
                    FragmentManagerCompat fragmentManagerCompat = biometricPromptHost.fragmentManager;
                    // A missing fragment manager or fragment is only logged. Cancelling never
                    // throws here, so it can be called when no prompt is showing.
                    if (fragmentManagerCompat == null) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                    } else {
                        BiometricFragmentCompat biometricFragmentCompat = (BiometricFragmentCompat) fragmentManagerCompat.findFragmentByTag("androidx.biometric.BiometricFragment");
                        if (biometricFragmentCompat == null) {
                            Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
                        } else {
                            biometricFragmentCompat.cancelAuthentication(3);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
