// Stand-in for an R8-merged class U3.d_2. Here: AndroidX biometric's BiometricPrompt.AuthenticationCallback
// (O = onAuthenticationError, P = onAuthenticationFailed, Q = onAuthenticationSucceeded) and AndroidX core's
// WindowInsetsControllerCompat.Impl (a0/b0 = light navigation/status bars, c0 = transient bars by swipe,
// d0 = show the system bars, H = hide), both doing nothing unless a subclass overrides them.
package U3;

public abstract class d_2 {
    public void O(int errorCode, CharSequence errString) {
    }

    public void P() {
    }

    public void Q(p.q_2 result) {
    }

    public void a0(boolean light) {
    }

    public void b0(boolean light) {
    }

    public void c0() {
    }

    public void d0() {
    }

    public void H(int types) {
    }
}
