// Stand-in for an R8-merged class U3.d_2. Here: AndroidX biometric's BiometricPrompt.AuthenticationCallback
// (O = onAuthenticationError, P = onAuthenticationFailed, Q = onAuthenticationSucceeded) and AndroidX core's
// WindowInsetsControllerCompat.Impl (a0/b0 = light navigation/status bars, c0 = transient bars by swipe,
// d0 = show the system bars, H = hide), both doing nothing unless a subclass overrides them; A/z = icons.
package U3;

public abstract class d_2 {
    public static o0.f_2 a_3; // an icon cache slot the project fills

    public static o0.f_2 A() {
        // A new vector is built on each call, where the Material icon getter caches it.
        return new o0.e_2("Rounded.Campaign", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).b();
    }

    public static o0.f_2 z() {
        return new o0.e_2("Rounded.Apps", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).b();
    }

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
