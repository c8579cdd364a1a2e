// Stand-in for AndroidX biometric's BiometricPrompt.AuthenticationResult (R8 name p.q_2): a = the crypto object
// the prompt was given, b = the authentication type (2 = biometric).
package p;

public final class q_2 {
    public final T2.y_2 a;
    public final int b;

    public q_2(T2.y_2 cryptoObject, int authenticationType) {
        this.a = cryptoObject;
        this.b = authenticationType;
    }
}
