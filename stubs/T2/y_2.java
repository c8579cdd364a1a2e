// Stand-in for AndroidX biometric's BiometricPrompt.CryptoObject (R8 name T2.y_2): f = the cipher.
package T2;

import javax.crypto.Cipher;

public final class y_2 {
    public final Cipher f;

    public y_2(Cipher cipher) {
        this.f = cipher;
    }
}
