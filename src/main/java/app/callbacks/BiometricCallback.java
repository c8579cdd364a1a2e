package app.callbacks;

import javax.crypto.Cipher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards authentication outcomes. O always calls callback.a(), whatever the code.
 */
public final class BiometricCallback extends U3.d_2 {
    public final B3.l_2 callback;
    public final MixedFunction1 listener;

    public BiometricCallback(B3.l_2 callback, MixedFunction1 listener) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void O(int i, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "errString");
        callback.a();
    }

    @Override
    public final void Q(p.q_2 authenticationResult) {
        Intrinsics.checkNotNullParameter(authenticationResult, "result");
        T2.y_2 cryptoObject = authenticationResult.a;
        // With no crypto object or no cipher, the listener is never called.
        if (cryptoObject == null) return;
        Cipher cipher = (Cipher) cryptoObject.f;
        if (cipher == null) return;
        listener.onAuthenticated(cipher);
    }
}
