/*
 * Relays outcomes from the superclass's two hooks to two function objects. O, which takes an int
 * and a message, runs the no-argument callback. Q hands the Cipher found on its result to the
 * listener.
 */
package app.callbacks;

import javax.crypto.Cipher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards authentication outcomes. O always calls callback.invoke(), whatever the code.
 */
public final class BiometricCallback extends U3.d_2 {
    public final Function0 callback;
    public final MixedFunction1 listener;

    public BiometricCallback(Function0 callback, MixedFunction1 listener) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void O(int i, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "errString");
        callback.invoke();
    }

    @Override
    public final void Q(p.q_2 authenticationResult) {
        Intrinsics.checkNotNullParameter(authenticationResult, "result");
        T2.y_2 cryptoObject = authenticationResult.a;
        // A result with no crypto object, or one whose cipher is null, is dropped, and neither
        // callback nor listener runs.
        if (cryptoObject == null) return;
        Cipher cipher = cryptoObject.f;
        if (cipher == null) return;
        listener.invoke(cipher);
    }
}
